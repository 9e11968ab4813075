/*
 * Shows a list screen of Demo items that is wired to a presenter and appends or replaces rows as
 * pages arrive.
 */
package com.pelrolia.gaokaoexam.ui.demo;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.Demo;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseListActivity;

import java.util.List;

public class DemoActivity extends IBaseListActivity<DemoContact.Presenter, Demo>
        implements DemoContact.View {

    public static void show(Context context) {
        Intent intent = new Intent(context, DemoActivity.class);
        context.startActivity(intent);
    }

    /**
     * A DemoPresenter is created here only when the argument is null; a non-null argument is not
     * stored.
     */
    @Override
    public void setPresenter(DemoContact.Presenter presenter) {
        if (presenter == null) {
            mPresenter = new DemoPresenter(this);
        }
    }

    private DemoAdapter demoAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_demo;
    }

    /**
     * The RecyclerView comes from the base class, so super.initView must run before it is
     * configured.
     */
    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        demoAdapter = new DemoAdapter(this);
        recyclerView.setAdapter(demoAdapter);
    }

    @Override
    public void onLoadData() {
    }

    /**
     * On a refresh the old rows are cleared so the new page replaces them; otherwise the page is
     * appended. The empty view then follows the resulting count.
     */
    @Override
    public void onSetAdapter(List<Demo> list) {
        super.onSetAdapter(list);
        if (isRefresh) {
            demoAdapter.clear();
        }
        demoAdapter.addAll(list);
        onShowEmpty(demoAdapter.getCount(), R.string.carriage_record_empty_tip, R.mipmap.empty_order_icon);
    }
}
