/*
 * Runs the preview screen's network calls through getApiService and hands each result to the
 * matching View method. Each call subscribes on the io scheduler, is observed on the Android main
 * thread and is passed through the view's bindAutoDispose converter. Four calls use
 * ICommonSubscriber and react only in onSuccess. infoRead instead reads the response code itself.
 */
package com.pelrolia.gaokaoexam.ui.file;

import com.pelrolia.gaokaoexam.bean.ArticleResponses;
import com.pelrolia.gaokaoexam.bean.BaseData;
import com.pelrolia.gaokaoexam.bean.EmptyData;
import com.pelrolia.gaokaoexam.http.ICommonSubscriber;
import com.pelrolia.gaokaoexam.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class FilePreviewPresenter extends IPresenter<FilePreviewContact.View> implements FilePreviewContact.Presenter {
    /**
     * Package-private; the activity creates it in setPresenter when none is supplied.
     */
    FilePreviewPresenter(FilePreviewContact.View view) {
        super(view);
    }

    @Override
    public void articleDetailExam(Integer fileId) {
        // A non-null result shows the detail; showArticleDetail itself ignores null.
        getApiService().articleDetailExam(fileId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose()).subscribe(new ICommonSubscriber<ArticleResponses>(mView) {
            @Override
            protected void onSuccess(ArticleResponses data) {
                mView.showArticleDetail(data);
            }
        });
    }

    @Override
    public void cartSave(RequestBody requestBody) {
        getApiService().cartSave(requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose()).subscribe(new ICommonSubscriber<EmptyData>(mView) {
            @Override
            protected void onSuccess(EmptyData data) {
                mView.showCartSave(data);
            }
        });
    }

    @Override
    public void collectAdd(RequestBody requestBody) {
        // The body is the JSON built in collectList with category and id.
        getApiService().collectAdd(requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose()).subscribe(new ICommonSubscriber<EmptyData>(mView) {
            @Override
            protected void onSuccess(EmptyData data) {
                mView.showCollectAdd(data);
            }
        });
    }

    @Override
    public void cancelProId(Integer fileId) {
        getApiService().cancelProId(fileId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose()).subscribe(new ICommonSubscriber<EmptyData>(mView) {
            @Override
            protected void onSuccess(EmptyData data) {
                mView.showCollectCancel(data);
            }
        });
    }

    @Override
    public void infoRead(Integer fileId, Integer userUid, String fileType) {
        getApiService().infoRead(fileId, userUid, fileType)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose()).subscribe(new ICommonSubscriber<String>(mView) {
            @Override
            protected void onSuccess(String data) {

            }

            @Override
            public void onNext(BaseData<String> listBaseData) {
                // Code 500 sends the user to earn points and closes the preview.
                if (listBaseData.getCode() == 500) {
                    mView.showPointsWay();
                }
                if(listBaseData.getCode() == 200) { //除了原文,其他都要提示扣分
                    // fileType is the literal chosen in selectExam or initData and passed on by
                    // dealDeducted, so these strings must match those tags exactly.
                    if (fileType.equals("parsing") || fileType.equals("all")) {
                        mView.showRead(listBaseData.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }
}
