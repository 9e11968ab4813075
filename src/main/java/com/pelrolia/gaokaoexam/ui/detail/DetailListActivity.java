/*
 * Lists the papers in one article group, ten per page, with a tab pair that switches the sort
 * mode. show packs the group and a type into the Intent; initView reads them back and fills the
 * header, and initEvent attaches the adapter. Each load builds a JSON body from the base class's
 * page plus group, type and mode, and hands it to the presenter. The presenter feeds results back
 * through onSetAdapter. Tapping either tab sets mode and calls refreshData, which loads the list
 * again under the new mode.
 */
package com.pelrolia.gaokaoexam.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.ArticleGroupBean;
import com.pelrolia.gaokaoexam.bean.ArticleListBean;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseListActivity;
import com.pelrolia.gaokaoexam.util.NetUtil;
import com.pelrolia.gaokaoexam.view.ThemeHeaderView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailListActivity extends IBaseListActivity<DetailListContact.Presenter, ArticleListBean.ListDTO>
        implements DetailListContact.View {

    @BindView(R.id.theme_header)
    ThemeHeaderView themeHeader;
    @BindView(R.id.tv_cate_new)
    TextView tvCateNew;
    @BindView(R.id.tv_cate_hot)
    TextView tvCateHot;
    @BindView(R.id.tv_list_num)
    TextView tvListNum;
    DetailListAdapter detailListAdapter;
    private ArticleGroupBean articleGroupBean;
    /**
     * Sort mode sent with every request: 0 for the "new" tab, the default, and 1 for the "hot"
     * tab.
     */
    private Integer mode = 0;
    /**
     * Read from the Intent in initView; defaults to 0 when the extra is absent.
     */
    private Integer type;

    public static void show(Context context, ArticleGroupBean articleGroupBean, Integer type) {
        Intent intent = new Intent(context, DetailListActivity.class);
        intent.putExtra("articleGroupBean", articleGroupBean);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @Override
    protected void initView() {
        super.initView();
        // Both extras are written by show, so this activity expects to be started through it;
        // articleGroupBean is dereferenced right away.
        articleGroupBean = (ArticleGroupBean) getIntent().getSerializableExtra("articleGroupBean");
        type = getIntent().getIntExtra("type", 0);
        themeHeader.setTitleText(articleGroupBean.getName());
        // With a count of 12 the label reads "全部试卷/12".
        tvListNum.setText(String.format("全部试卷/%d", Integer.valueOf(articleGroupBean.getCount())));
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        detailListAdapter = new DetailListAdapter(this);
        // onSetAdapter dereferences detailListAdapter, so the adapter must exist before the first
        // response arrives.
        recyclerView.setAdapter(detailListAdapter);
    }

    @Override
    public void onLoadData() {
        // 网络请求
        examToPage();
    }

    /**
     * A JSONException is only printed, and the request is still sent with whichever fields were
     * put. With page 2 on the hot tab the body holds page 2, limit 10, the group's subject and id,
     * type, and mode 1.
     */
    private void examToPage() {
        JSONObject param = new JSONObject();
        try {
            param.put("page", page);
            param.put("limit", 10);
            param.put("subject", articleGroupBean.getSubject());
            param.put("categoryId", articleGroupBean.getId());
            param.put("type", type);
            param.put("mode", mode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.examToPage(NetUtil.parseJson(param));
    }

    @Override
    public void setPresenter(DetailListContact.Presenter presenter) {
        if (presenter == null) {
            mPresenter = new DetailListPresenter(this);
        }
    }

    /**
     * Each branch highlights the tapped tab, dims the other, stores the matching mode and reloads,
     * so mode and tab styling always change together.
     */
    @OnClick({R.id.tv_cate_new, R.id.tv_cate_hot})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cate_hot:
                tvCateHot.setTextColor(getResources().getColor(R.color.theme_text));
                tvCateHot.setBackgroundColor(getResources().getColor(R.color.white));
                tvCateNew.setTextColor(getResources().getColor(R.color.normal_text));
                tvCateNew.setBackgroundColor(getResources().getColor(R.color.translate));
                mode = 1;
                refreshData();
                break;
            case R.id.tv_cate_new:
                tvCateNew.setTextColor(getResources().getColor(R.color.theme_text));
                tvCateNew.setBackgroundColor(getResources().getColor(R.color.white));
                tvCateHot.setTextColor(getResources().getColor(R.color.normal_text));
                tvCateHot.setBackgroundColor(getResources().getColor(R.color.translate));
                mode = 0;
                refreshData();
                break;
        }
    }

    /**
     * A refresh clears the rows first so a mode switch replaces the old list instead of appending
     * to it.
     */
    @Override
    public void onSetAdapter(List<ArticleListBean.ListDTO> list) {
        super.onSetAdapter(list);
        if (isRefresh) {
            detailListAdapter.clear();
        }
        detailListAdapter.addAll(list);
        onShowEmpty(detailListAdapter.getCount(), R.string.audio_course_empty_tip, R.mipmap.empty_order_icon);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_list;
    }
}
