/*
 * Shows one fixed web page inside this activity. `show` starts it with an explicit Intent that
 * carries no extras, and `initView` first runs the base class's setup and then attaches an
 * AgentWeb browser to `webContainer` and loads the page.
 */
package com.pelrolia.gaokaoexam.ui.mine.protocol;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.ui.base.BaseActivity;
import com.just.agentweb.AgentWeb;

/**
 * @desc:用户协议页面
 */
public class ProtocolContentActivity extends BaseActivity {
    @BindView(R.id.web_container)
    FrameLayout webContainer;

    /**
     * Only an explicit Intent is built, with no flags added, so a Context that is not an Activity
     * may be unable to start it.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, ProtocolContentActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();

        // The web view fills the container in both directions and shows the library's default
        // progress indicator while the page loads.
        AgentWeb.with(this)
                .setAgentWebParent(webContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go("https://cdn.example/protocol/070215532724.html");

    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_protocol_content;
    }
}
