package com.pelrolia.gaokaoexam.http.api;

import com.pelrolia.gaokaoexam.bean.AddMallOrder;
import com.pelrolia.gaokaoexam.bean.AddressList;
import com.pelrolia.gaokaoexam.bean.ArticleGroupBean;
import com.pelrolia.gaokaoexam.bean.ArticleListBean;
import com.pelrolia.gaokaoexam.bean.ArticleResponses;
import com.pelrolia.gaokaoexam.bean.BaseData;
import com.pelrolia.gaokaoexam.bean.CartList;
import com.pelrolia.gaokaoexam.bean.CategoryTreeBean;
import com.pelrolia.gaokaoexam.bean.CollectListBean;
import com.pelrolia.gaokaoexam.bean.DataSignConfigVo;
import com.pelrolia.gaokaoexam.bean.DataType;
import com.pelrolia.gaokaoexam.bean.DownloadData;
import com.pelrolia.gaokaoexam.bean.EmptyData;
import com.pelrolia.gaokaoexam.bean.FeedbackList;
import com.pelrolia.gaokaoexam.bean.IntegralUserBean;
import com.pelrolia.gaokaoexam.bean.MallOrder;
import com.pelrolia.gaokaoexam.bean.MallOrderDetail;
import com.pelrolia.gaokaoexam.bean.MemberInfo;
import com.pelrolia.gaokaoexam.bean.OrderConfirm;
import com.pelrolia.gaokaoexam.bean.PreOrderNoBean;
import com.pelrolia.gaokaoexam.bean.ProblemListInfo;
import com.pelrolia.gaokaoexam.bean.ProductListBean;
import com.pelrolia.gaokaoexam.bean.ProtocolBean;
import com.pelrolia.gaokaoexam.bean.PublishVersion;
import com.pelrolia.gaokaoexam.bean.ReplenishPayResult;
import com.pelrolia.gaokaoexam.bean.SignInfo;
import com.pelrolia.gaokaoexam.bean.UserIntegralRecord;
import com.pelrolia.gaokaoexam.bean.UserShareHistory;
import com.pelrolia.gaokaoexam.bean.UserSignBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * API接口service
 */

public interface APIService {

    /**
     * 注销账号
     */
    @POST("user/cancellation")
    Observable<BaseData<Boolean>> cancellation();

    /**
     * 获取验证码
     */
    @POST("sendCode")
    Observable<BaseData<EmptyData>> getVerifyCode(@Body RequestBody param);

    /**
     * 产品列表
     *
     * @return Observable
     */
    @GET("products")
    Observable<BaseData<ProductListBean>> products(@Query("limit") Integer limit, @Query("page") Integer page,
                                                   @Query("subjectType") String subjectType, @Query("examType") String examType,
                                                   @Query("keyword") String keyword);

    /**
     * 查询版本号
     */
    @GET("index/get/version")
    Observable<BaseData<PublishVersion>> getPublishVersion();

    /**
     * 运营配置的协议
     */
    @GET("index/get/protocol")
    Observable<BaseData<ProtocolBean>> getProtocol();

    /**==========================文章模块相关接口========================*/
    //文章-->模考列表
    @POST("article/exam")
    Observable<BaseData<List<ArticleGroupBean>>> productListExam(@Body RequestBody param);

    //文章-->笔记列表
    @POST("article/note")
    Observable<BaseData<List<ArticleGroupBean>>> productListNote(@Body RequestBody param);


    //查询是否购买
    @POST("article/examToPage")
    Observable<BaseData<ArticleListBean>> examToPage(@Body RequestBody param);

    //文章详情
    @GET("article/info")
    Observable<BaseData<ArticleResponses>> articleDetailExam(@Query("id") Integer id);

    /**==========================会员相关接口========================*/
    //购物车保存
    @POST("cart/save")
    Observable<BaseData<EmptyData>> cartSave(@Body RequestBody param);

    //获取预下单信息
    @POST("order/pre/order")
    Observable<BaseData<PreOrderNoBean>> orderPre(@Body RequestBody param);

    //删除购物车
    @POST("cart/delete")
    Observable<BaseData<EmptyData>> delCart(@Query("ids") String params);

    //加载下单页面
    @GET("order/load/pre/{preOrderNo}")
    Observable<BaseData<OrderConfirm>> getOrderConfirmData(@Path("preOrderNo") String preOrderNo);

    //创建结算订单
    @POST("order/create")
    Observable<BaseData<AddMallOrder>> addOrder(@Body RequestBody param);

    //外部平台支付
    @POST("pay/payment")
    Observable<BaseData<ReplenishPayResult>> immediatePay(@Body RequestBody param);

    //获取购物车列表
    @GET("cart/list")
    Observable<BaseData<CartList>> getCartList(@Query("isValid") boolean isValid,
                                               @Query("limit") int limit,
                                               @Query("page") int page);

    //收藏添加
    @POST("collect/add")
    Observable<BaseData<EmptyData>> collectAdd(@Body RequestBody param);

    //取消收藏
    @POST("collect/cancel/{proId}")
    Observable<BaseData<EmptyData>> cancelProId(@Path("proId") Integer proId);

    //收藏列表
    @GET("collect/user")
    Observable<BaseData<CollectListBean>> collectUser(@Query("limit") Integer limit,
                                                      @Query("page") Integer page);

    //添加用户积分记录
    @POST("share/add")
    Observable<BaseData<UserShareHistory>> addUserSharePoints(@Body RequestBody param);

    //获取用户积分
    @GET("integral/user")
    Observable<BaseData<IntegralUserBean>> integralUser();

    //兑换记录请求地址
    @POST("integral/list")
    Observable<BaseData<UserIntegralRecord>> getMemberConsumeTotal(@Body RequestBody param);

    /**==========================个人中心相关接口========================*/
    //获取用户详情
    @GET("userCenter")
    Observable<BaseData<MemberInfo>> getMemberInfo();

    //修改用户信息
    @POST("user/edit")
    Observable<BaseData<EmptyData>> modifyMemberInfo(@Body RequestBody param);

    //获取用户签到配置
    @GET("user/sign/integral")
    Observable<BaseData<DataSignConfigVo>> userSign();

    //获取用户签到记录
    @POST("user/sign/list")
    Observable<BaseData<UserSignBean>> getUserSignList(@Body RequestBody param);

    //获取用户签到积分信息
    @POST("user/sign/getSignScoreInfo")
    Observable<BaseData<SignInfo>> getSignInfo(@Body RequestBody param);

    /**
     * 线上商城订单
     */
    //获取商城列表
    @POST("order/list")
    Observable<BaseData<MallOrder>> getOnlineStoreOrdersList(@Body RequestBody nameValuePairs);

    //获取订单详情
    @POST("order/detail")
    Observable<BaseData<MallOrderDetail>> getOnlinestoreOrdersDetails(@Body RequestBody param);

    //确认收货
    @POST("order/take")
    Observable<BaseData<EmptyData>> confirmReceiptOrder(@Body RequestBody param);

    //取消订单
    @POST("order/cancel")
    Observable<BaseData<EmptyData>> cancelOrder(@Body RequestBody param);

    //删除订单
    @POST("order/del")
    Observable<BaseData<EmptyData>> deleteOrder(@Body RequestBody param);

    //获取商品分类
    @GET("category")
    Observable<BaseData<List<CategoryTreeBean>>> frontCategory();

    /**
     * 查询支付列表
     */
    @POST("pay/queryPayItem")
    Observable<BaseData<ProblemListInfo>> getProblemListInfo();

    /**
     * 获取用户地址列表
     */
    @GET("address/list")
    Observable<BaseData<AddressList>> getAddressList(@Query("limit") Integer limit,
                                                     @Query("page") Integer page);

    /**
     * 修改地址
     */
    @POST("address/edit")
    Observable<BaseData<EmptyData>> editAddress(@Body RequestBody param);

    /**
     * 删除地址
     */
    @POST("address/del")
    Observable<BaseData<EmptyData>> delAddress(@Body RequestBody param);

    //用户建议反馈
    @POST("feedback/add")
    Observable<BaseData<EmptyData>> userFeedback(@Body RequestBody param);

    //建议反馈列表
    @POST("feedback/list")
    Observable<BaseData<FeedbackList>> getFeedbackList(@Body RequestBody param);

    //信息读取转换
    @GET("article/infoRead")
    Observable<BaseData<String>> infoRead(@Query("id") int id, @Query("userId") int userId, @Query("fileType") String fileType);

    //用户数据统计
    @POST("statistics/view")
    Observable<BaseData<EmptyData>> statisticsView(@Body RequestBody param);

    //获取下载的数据
    @POST("download/list")
    Observable<BaseData<DownloadData>> getDownloadData(@Body RequestBody param);

    /**
     * 获取资料分类
     */
    @POST("download/type")
    Observable<BaseData<DataType>> getDataType();
}
