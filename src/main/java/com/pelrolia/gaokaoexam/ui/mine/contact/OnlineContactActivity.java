/*
 * Shows a two-column grid of help topics with buttons for feedback and an online contact page.
 * initEvent asks the presenter for the topic list and stores the user id. The reply fills the grid
 * and saves the contact URL. The online-contact button opens that URL through an ACTION_VIEW
 * intent with the user id added as a query parameter, and it does nothing until the reply has set
 * the URL.
 */
package com.pelrolia.gaokaoexam.ui.mine.contact;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.ProblemItemInfo;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseActivity;
import com.pelrolia.gaokaoexam.ui.mine.feedback.UserFeedbackActivity;

public class OnlineContactActivity extends IBaseActivity<OnlineContactContact.Presenter>
        implements OnlineContactContact.View {

    @BindView(R.id.problem_recycler)
    RecyclerView problemRecycler;

    private ProblemAdapter problemAdapter;
    /**
     * Stays null until showProblemListInfo runs, which keeps the online-contact button inert.
     */
    private String onlineUrl;

    private Integer userId;

    /**
     * Starts the screen with no extras.
     */
    public static void show(Context context){
        context.startActivity(new Intent(context,OnlineContactActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_contact;
    }

    @Override
    public void setPresenter(OnlineContactContact.Presenter presenter) {
        if (presenter == null) mPresenter = new OnlineContactPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Two columns per row; ProblemAdapter relies on this to show the divider only on even
        // positions.
        problemRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        problemAdapter = new ProblemAdapter(this);
        problemRecycler.setAdapter(problemAdapter);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The user id is read right after the request is sent, well before the asynchronous reply
        // can arrive.
        mPresenter.getProblemListInfo();
        userId = getUserUid();
    }

    @OnClick({R.id.enter_feedback, R.id.online_contact})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.enter_feedback:
                UserFeedbackActivity.show(this);
                break;
            case R.id.online_contact:
                // An empty or unset URL skips the launch without any message to the user.
                if (!TextUtils.isEmpty(onlineUrl)){
                    // With onlineUrl "page" and userId 7, the opened address is "page?user_id=7".
                    Uri uri = Uri.parse(onlineUrl+"?user_id="+userId);
                    startActivity(new Intent(Intent.ACTION_VIEW,uri));
                }
                break;
        }
    }

    @Override
    public void showProblemListInfo(ProblemItemInfo problemItemInfo) {
        // The topics are appended, and the URL from the same reply is stored for the contact
        // button.
        problemAdapter.addAll(problemItemInfo.getQuestions_list());
        onlineUrl = problemItemInfo.getOnline_url();
    }
}
