/*
 * Paged list of courses for one subject type and exam type, both read from its arguments. Loading
 * starts in fetchData or in the base class's paging and goes through onLoadData, which asks the
 * presenter for a page. The presenter then calls onSetAdapter, which replaces or extends the
 * adapter's rows and shows an empty hint when no rows remain.
 */
package com.pelrolia.gaokaoexam.ui.main.tab.data;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.ProductListBean;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseListFragment;

import java.util.List;

public class DataCourseFragment extends IBaseListFragment<DataCourseContact.Presenter, ProductListBean.ListDTO> implements DataCourseContact.View {

    private DataCourseAdapter audioCourseAdapter;
    /**
     * Both type fields default to "1" and are overwritten from the arguments bundle.
     */
    private String subjectType = "1";
    private String examType = "1";
    private String searchInfo = "";

    public static DataCourseFragment newInstance(String subjectType, String examType) {
        Bundle args = new Bundle();
        args.putString("subjectType", subjectType);
        args.putString("examType", examType);
        DataCourseFragment fragment = new DataCourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // args must be non-null here, and a missing key falls back to "1".
        subjectType = args.getString("subjectType", "1");
        examType = args.getString("examType", "1");
    }

    @Override
    public void setPresenter(DataCourseContact.Presenter presenter) {
        // When called with null, this builds its own presenter and wires it back to this view.
        if (presenter == null) {
            mPresenter = new DataCoursePresenter(this);
        }
    }

    @Override
    protected void initView(View view) {
        // recyclerView belongs to the base class, so it is configured only after super.initView.
        super.initView(view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        audioCourseAdapter = new DataCourseAdapter(getActivity());
        recyclerView.setAdapter(audioCourseAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_audio_course;
    }

    @Override
    protected void fetchData() {
        showLoading();
        onLoadData();
    }

    public void searchResult(String course) {
        // Records the query text, then restarts loading through the base class's refreshData.
        searchInfo = course;
        refreshData();
    }

    @Override
    public void onLoadData() {
        // Asks for 20 items matching the search text from the page number held by the base class.
        mPresenter.getProductListInfo(20, page, subjectType, examType, searchInfo);
    }

    @Override
    public void onSetAdapter(List<ProductListBean.ListDTO> itemList) {
        super.onSetAdapter(itemList);
        // On a refresh, the old rows are cleared first so that the new page replaces them;
        // otherwise the page is appended.
        if (isRefresh) {
            audioCourseAdapter.clear();
        }
        audioCourseAdapter.addAll(itemList);
        // The count is taken after adding, so the empty hint appears only when the whole list is
        // empty, not merely the latest page.
        onShowEmpty(audioCourseAdapter.getCount(), R.string.audio_course_empty_tip, R.mipmap.empty_order_icon);
    }

    @Override
    public void onPause() {
        super.onPause();
        audioCourseAdapter.hideDialog();
    }
}
