/*
 * Presenter base that holds the view it reports to and hands out Retrofit services for the two API
 * interfaces.
 */
package com.pelrolia.gaokaoexam.ui.base.improve;

import com.pelrolia.gaokaoexam.http.RetrofitFactory;
import com.pelrolia.gaokaoexam.http.api.APIService;
import com.pelrolia.gaokaoexam.http.api.UserAPIService;

public abstract class IPresenter<T extends IBaseView> {

    protected T mView;

    public IPresenter(T view) {
        mView = view;
    }

    protected APIService getApiService() {
        // Calls create on each use, so every call returns a new service proxy rather than a cached
        // one.
        return RetrofitFactory.getRetrofit().create(APIService.class);
    }

    protected UserAPIService getUserApiService() {
        return RetrofitFactory.getRetrofit().create(UserAPIService.class);
    }
}
