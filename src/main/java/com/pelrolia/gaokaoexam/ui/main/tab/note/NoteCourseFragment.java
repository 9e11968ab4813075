/*
 * Shows one subject's article groups inside the notes tab pager. The subject arrives in the
 * arguments bundle. onLoadData wraps it in a JSON body and asks NoteCoursePresenter to fetch, and
 * the presenter hands the result back to onSetAdapter, which fills NoteCourseAdapter. Loading
 * starts in initEvent with the loading indicator shown.
 */
package com.pelrolia.gaokaoexam.ui.main.tab.note;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.ArticleGroupBean;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseListFragment;
import com.pelrolia.gaokaoexam.util.NetUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NoteCourseFragment extends IBaseListFragment<NoteCourseContact.Presenter, ArticleGroupBean> implements NoteCourseContact.View {

    private NoteCourseAdapter audioCourseAdapter;
    private String subjectType = "1";
    private String searchInfo = "";
    private String subject;
    private String examType = "1";

    public static NoteCourseFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("exam_type", type);
        NoteCourseFragment fragment = new NoteCourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Reads the subject under the exam_type key that newInstance writes. The literal default
        // is used when the key is missing or holds null.
        subject = args.getString("exam_type", "语文");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_note_course;
    }

    @Override
    protected void fetchData() {
    }

    @Override
    public void setPresenter(NoteCourseContact.Presenter presenter) {
        if (presenter == null) {
            mPresenter = new NoteCoursePresenter(this);
        }
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        audioCourseAdapter = new NoteCourseAdapter(getActivity());
        recyclerView.setAdapter(audioCourseAdapter);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Shows the loading indicator, then sends the first request right away instead of waiting
        // for a refresh.
        showLoading();
        onLoadData();
    }

    /**
     * Stores the query and reloads the list through the base refreshData.
     */
    public void searchResult(String query) {
        this.searchInfo = query;
        refreshData();
    }


    @Override
    public void onLoadData() {
        // The body holds the subject and the search text, for example {"subject": "<tab title>",
        // "keyword": ""}. If put throws, the error is logged and the request is still sent with
        // the JSON built so far.
        JSONObject objs = new JSONObject();
        try {

            objs.put("subject", subject);
            objs.put("keyword", searchInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.getProductListInfo(NetUtil.parseJson(objs));
    }


    /**
     * 加载数据
     */
    @Override
    public void onSetAdapter(List<ArticleGroupBean> product) {
        super.onSetAdapter(product);
        // A refresh replaces the rows; otherwise the new groups are added after the existing ones.
        if (isRefresh) {
            audioCourseAdapter.clear();
        }
        audioCourseAdapter.addAll(product);
        // Passes the adapter's total row count, not the size of this batch, when deciding on the
        // empty tip and icon.
        onShowEmpty(audioCourseAdapter.getCount(), R.string.audio_course_empty_tip, R.mipmap.empty_order_icon);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Ends the share dialog's loading state when the fragment leaves the foreground.
        audioCourseAdapter.hideDialog();
    }
}
