/*
 * Pairs the preview screen with its presenter. The Presenter methods start network requests, and
 * the View methods receive each result on the screen. FilePreviewActivity implements View and
 * FilePreviewPresenter implements Presenter.
 */
package com.pelrolia.gaokaoexam.ui.file;

import com.pelrolia.gaokaoexam.bean.ArticleResponses;
import com.pelrolia.gaokaoexam.bean.EmptyData;
import com.pelrolia.gaokaoexam.ui.base.improve.IBasePresenter;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseView;

import okhttp3.RequestBody;

public interface FilePreviewContact {
    interface View extends IBaseView<Presenter> {

        void showArticleDetail(ArticleResponses data);

        void showCartSave(EmptyData data);

        void showCollectAdd(EmptyData data);

        void showPointsWay();

        void showCollectCancel(EmptyData data);

        void showRead(String msg);
    }

    interface Presenter extends IBasePresenter {

        void articleDetailExam(Integer fileId);

        void cartSave(RequestBody requestBody);

        void collectAdd(RequestBody requestBody);

        void cancelProId(Integer fileId);

        void infoRead(Integer fileId, Integer userUid, String type);
    }
}
