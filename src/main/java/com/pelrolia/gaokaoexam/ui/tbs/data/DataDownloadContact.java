/*
 * Sets the contract between the download screen and its presenter. The view is a paged list of
 * download items that can also show server categories. The presenter takes request bodies to fetch
 * pages and post statistics, and loads categories with a call that takes no arguments.
 */
package com.pelrolia.gaokaoexam.ui.tbs.data;

import com.pelrolia.gaokaoexam.bean.DataType;
import com.pelrolia.gaokaoexam.bean.DownloadData;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseListView;
import com.pelrolia.gaokaoexam.ui.base.improve.IBasePresenter;

import okhttp3.RequestBody;

public interface DataDownloadContact {

    interface View extends IBaseListView<Presenter, DownloadData.DataInfo> {


        /**
         * 展示服务器中的数据类型
         * @param dataType 数据类型
         */
        void showDataType(DataType dataType);

    }

    interface Presenter extends IBasePresenter {


        /**
         * 获取资料下载数据
         */
        void getDownloadData(RequestBody body);

        /**
         * 更新统计数据
         * @param body 统计数据
         */
        void statisticsView(RequestBody body);

        /**
         * 获取数据类型
         */
        void getDataType();
    }
}
