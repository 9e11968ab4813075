/*
 * Opens a web page for a logistics link inside the app, using an AgentWeb browser view. show()
 * stores the link in the intent under "logistics_url". Once the view fields are bound, initEvent()
 * reads that same key and loads it, so both places must use the same key.
 */
package com.pelrolia.gaokaoexam.ui.print.logistics;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.ui.base.BaseActivity;
import com.just.agentweb.AgentWeb;

public class LogisticsActivity extends BaseActivity {

    @BindView(R.id.web_container)
    FrameLayout webContainer;

    public static void show(Context context, String logisticsUrl) {
        Intent intent = new Intent(context, LogisticsActivity.class);
        intent.putExtra("logistics_url", logisticsUrl);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The MATCH_PARENT layout parameters make the browser fill the bound container.
        // If the extra is missing, go() receives null.
        AgentWeb.with(this)
                .setAgentWebParent(webContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra("logistics_url"));
    }
}
