/*
 * Shows the user's own invitation code, copies it, and submits a friend's code. initView reads the
 * stored code through AccountInfo and SPUtils and displays it. btnCopy puts that same string on
 * the clipboard. btnPromote sends the user id, the user's own code and the entered code as JSON to
 * the presenter. Once the request succeeds, the presenter calls showInvitation, which shows a
 * toast and closes the screen.
 */
package com.pelrolia.gaokaoexam.ui.mine.promote;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.account.AccountInfo;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseActivity;
import com.pelrolia.gaokaoexam.util.NetUtil;
import com.pelrolia.gaokaoexam.util.SPUtils;
import com.pelrolia.gaokaoexam.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PromoteCodeActivity extends IBaseActivity<PromoteCodeContact.Presenter> implements PromoteCodeContact.View {

    @BindView(R.id.et_promote_code)
    EditText etPromoteCode;

    @BindView(R.id.tv_user_promote)
    TextView tvUserPromote;

    /**
     * Loaded once in initView and then used for display, for copying and as myInvitation in the
     * request.
     */
    private String userPromoted;

    public static void show(Context ctx) {
        Intent intent = new Intent(ctx, PromoteCodeActivity.class);
        ctx.startActivity(intent);
    }

    @Override
    public void setPresenter(PromoteCodeContact.Presenter presenter) {
        // A PromoteCodePresenter is built only when the argument is null; a non-null argument
        // leaves mPresenter unchanged.
        if (presenter == null)
            this.mPresenter = new PromoteCodePresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        userPromoted = AccountInfo.getUserPromoted(SPUtils.getInstance(this));
        tvUserPromote.setText(userPromoted);
    }

    @Override
    protected void initEvent() {
        super.initEvent();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promote_code;
    }

    public void btnCopy(View view) {
        ClipboardManager manager = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the stored code as plain text, under the clipboard label "label".
        manager.setPrimaryClip(ClipData.newPlainText("label", userPromoted));

        ToastUtil.showToastMessage(this, "邀请码已复制");
    }

    public void btnPromote(View view) {
        String strPromoteCode = etPromoteCode.getText().toString().trim();
        // The entry is trimmed, so an input of only spaces is rejected with a toast and nothing is
        // sent.
        if (TextUtils.isEmpty(strPromoteCode)) {
            ToastUtil.showToastMessage(this, "请输入好友邀请码!");
            return;
        }

        // The user id comes from the stored account preferences, the same store that initView
        // reads the code from.
        Integer UserUid = AccountInfo.getUserUid(SPUtils.getInstance(this));
        JSONObject json = new JSONObject();
        try {
            json.put("userId", UserUid);
            json.put("myInvitation", userPromoted);
            json.put("otherInvitation", strPromoteCode);
        } catch (JSONException e) {
            // If a put throws, the stack trace is printed and the partly built body is still sent.
            e.printStackTrace();
        }
        mPresenter.downloadInvitation(NetUtil.parseJson(json));
    }

    @Override
    public void showInvitation() {
        ToastUtil.showToastMessage(this, "邀请成功,获得100积分");
        finish();
    }
}
