/*
 * Shows a contact page in an AgentWeb browser under the theme header. show() puts the page link in
 * the intent under "contact_url"; initEvent reads that key back and loads it, and the browser is
 * paused, resumed and destroyed with the activity.
 */
package com.pelrolia.gaokaoexam.ui.mine.contact;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.ui.base.BaseActivity;
import com.pelrolia.gaokaoexam.view.ThemeHeaderView;
import com.just.agentweb.AgentWeb;

public class ContactActivity extends BaseActivity {

    @BindView(R.id.theme_header)
    ThemeHeaderView themeHeader;
    @BindView(R.id.web_container)
    FrameLayout webContainer;

    /**
     * Null until initEvent has loaded a link; the lifecycle calls below skip it while null.
     */
    private AgentWeb mAgentWeb;

    public static void show(Context context, String contactUrl) {
        Intent intent = new Intent(context, ContactActivity.class);
        intent.putExtra("contact_url", contactUrl);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact;
    }

    @Override
    protected void initView() {
        super.initView();
        themeHeader.setTitleText(getString(R.string.contact_title));
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        String contactUrl = getIntent().getStringExtra("contact_url");
        // Without a link there is nothing to show, so the browser is not created.
        if (TextUtils.isEmpty(contactUrl)) {
            showMessage(getString(R.string.contact_url_missing));
            return;
        }
        // MATCH_PARENT both ways, so the browser fills the container.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(webContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(contactUrl);
    }

    @Override
    public void onBackPressed() {
        // Steps back in the page history first; only a page with no history closes the screen.
        if (mAgentWeb != null && mAgentWeb.back()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }
}
