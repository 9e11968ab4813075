/*
 * A form screen where the user types feedback and submits it. A click checks the text, builds a
 * JSON body with the user token and passes it to the presenter. The presenter's success callback
 * then closes the screen with RESULT_OK.
 */
package com.pelrolia.gaokaoexam.ui.mine.feedback;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.FeedbackList;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseActivity;
import com.pelrolia.gaokaoexam.util.NetUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class EditFeedbackActivity extends IBaseActivity<FeedbackContact.Presenter> implements FeedbackContact.View {

    @BindView(R.id.feedback_content)
    EditText feedbackInput;


    @Override
    public void setPresenter(FeedbackContact.Presenter presenter) {
        // The presenter is created only when the argument is null, and it is tied to this activity
        // as its view.
        if (presenter == null) {
            mPresenter = new FeedbackPresenter(this);
        }
    }


    @Override
    public void showFeedbackList(FeedbackList list) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_feedback;
    }


    @OnClick(R.id.feedback_submit)
    public void onViewClicked() {
        String content = feedbackInput.getText().toString().trim();
        // The text is trimmed first, so input that is only whitespace is rejected here and no
        // request is sent.
        if (TextUtils.isEmpty(content)) {
            showMessage("请输入投诉建议");
            return;
        }
        showLoadingDialog("投诉中...");
        JSONObject object = new JSONObject();
        try {
            object.put("store_token", getUserToken());
            object.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.userFeedback(NetUtil.parseJson(object));
    }

    @Override
    public void feedbackSuccess() {
        hideLoadingDialog();
        showMessage("投诉成功");
        // RESULT_OK tells the list screen that started this one to reload its first page.
        setResult(RESULT_OK);
        finish();
    }

}
