/*
 * Shows one subject's exam groups. The subject is read from the fragment arguments and sent as a
 * JSON body through the presenter's productListExam. The returned groups go into an
 * ExamCourseAdapter, with an empty-state tip when there are none. initView must build the adapter
 * before initEvent starts the first load, because onSetAdapter writes into that adapter.
 */
package com.pelrolia.gaokaoexam.ui.main.tab.exam;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.ArticleGroupBean;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseListFragment;
import com.pelrolia.gaokaoexam.util.NetUtil;
import com.pelrolia.gaokaoexam.view.dialog.VersionUpdateDialog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ExamCourseFragment extends IBaseListFragment<ExamCourseContact.Presenter, ArticleGroupBean> implements ExamCourseContact.View {

    private VersionUpdateDialog versionDialog;
    private ExamCourseAdapter audioCourseAdapter;
    private String subject;

    /**
     * The subject is stored under "exam_type", and the setArguments override below reads it back.
     */
    public static ExamCourseFragment newInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("exam_type",title);
        ExamCourseFragment fragment = new ExamCourseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // If the key is absent, the subject falls back to "语文".
        subject = args.getString("exam_type","语文");
    }

    @Override
    public void setPresenter(ExamCourseContact.Presenter presenter) {
        // A presenter is created here only when none is passed in, and it gets this fragment as
        // its view.
        if (presenter == null)
            mPresenter = new ExamCoursePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_audio_course;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        audioCourseAdapter = new ExamCourseAdapter(getActivity());
        recyclerView.setAdapter(audioCourseAdapter);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        showLoading();
        onLoadData();
    }

    @Override
    public void onLoadData() {
        // The body is a one-field JSON object, for example {"subject":"语文"}, turned into a request
        // body by NetUtil.parseJson.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subject",subject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mPresenter.productListExam(NetUtil.parseJson(jsonObject));
    }

    @Override
    public void onSetAdapter(List<ArticleGroupBean> list) {
        super.onSetAdapter(list);
        // When the base class's isRefresh flag is set, old groups are cleared first, so a refresh
        // replaces the list; otherwise new results are appended.
        if (isRefresh)
            audioCourseAdapter.clear();
        audioCourseAdapter.addAll(list);
        // The adapter's total count after adding is passed on, so an empty append to a list that
        // already has rows still counts those rows.
        onShowEmpty(audioCourseAdapter.getCount(), R.string.audio_course_empty_tip, R.mipmap.empty_order_icon);
    }

    @Override
    protected void fetchData() {

    }

}
