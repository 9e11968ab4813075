/*
 * Declares Retrofit endpoints for account work: password, QQ and WeChat login, password change and
 * reset, recording an invitation download path, and fetching contract details. Each call returns
 * an RxJava Observable wrapping the server's BaseData envelope, and the request is made only when
 * that Observable is subscribed to. Most calls post a RequestBody built by the caller, while
 * WeChat login sends its authorization code as a query parameter instead.
 */
package com.pelrolia.gaokaoexam.http.api;

import com.pelrolia.gaokaoexam.bean.BaseData;
import com.pelrolia.gaokaoexam.bean.ContractInfo;
import com.pelrolia.gaokaoexam.bean.EmptyData;
import com.pelrolia.gaokaoexam.bean.ProblemItemInfo;
import com.pelrolia.gaokaoexam.bean.UserInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths are relative, so the Retrofit instance that creates this interface supplies the base URL.
 */
public interface UserAPIService {

    /**
     * 密码登录
     */
    @POST("login")
    Observable<BaseData<UserInfo>> frontLogin(@Body RequestBody param);

    /**
     * 修改用户密码
     */
    @POST("Usermanage/changePassword")
    Observable<BaseData<EmptyData>> modifyUserPwd(@Body RequestBody param);

    /**
     * 个人中心-->记录下载路径
     */
    @POST("user/downloadInvitation")
    Observable<BaseData<EmptyData>> downloadInvitation(@Body RequestBody param);

    /**
     * qq登录
     */
    @POST("qqLogin")
    Observable<BaseData<UserInfo>> qqLogin(@Body RequestBody param);

    /**注册或忘记密码重置*/
    @POST("register/reset")
    Observable<BaseData<EmptyData>> resetUserPwd(@Body RequestBody param);

    /**会员证/退学证*/
    @POST("Usermanage/contractDetails")
    Observable<BaseData<ContractInfo>> getContractInfo(@Body RequestBody param);

    /**
     * 微信授权登陆
     */
    @POST("wechat/authorize/login")
    Observable<BaseData<UserInfo>> authorizeLogin(@Query("code") String code);


    /**
     * 查询支付列表
     */
    @POST("index/get/problem")
    Observable<BaseData<ProblemItemInfo>> getProblemListInfo();
}
