/*
 * Screen listing ways to earn points. Tapping the share row opens a share panel for WeChat, WeChat
 * Moments and QQ with a web link card. The isShareStatus flag tracks that flow: the share
 * listener's onStart sets it, and when the user comes back and the activity restarts, onRestart
 * sends the user id to the presenter to claim the points, then clears the flag. The result arrives
 * in showUserSharePoints as a toast naming the points earned. The comment-notice row opens the
 * promote code screen.
 */
package com.pelrolia.gaokaoexam.ui.mine.way;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.account.AccountInfo;
import com.pelrolia.gaokaoexam.bean.UserShareHistory;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseActivity;
import com.pelrolia.gaokaoexam.ui.mine.promote.PromoteCodeActivity;
import com.pelrolia.gaokaoexam.util.NetUtil;
import com.pelrolia.gaokaoexam.util.SPUtils;
import com.pelrolia.gaokaoexam.util.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.json.JSONException;
import org.json.JSONObject;

public class WayIntegralActivity extends IBaseActivity<WayContact.Presenter> implements WayContact.View {

    @BindView(R.id.system_notice_number)
    TextView systemNoticeNumber;
    @BindView(R.id.commend_notice_number)
    TextView commendNoticeNumber;
    @BindView(R.id.booking_notice_number)
    TextView bookingNoticeNumber;
    @BindView(R.id.rl_integral_share)
    RelativeLayout rlIntegralShare;
    /**
     * Set when a share starts, then read and cleared in onRestart, so one started share leads to
     * one points request.
     */
    private boolean isShareStatus=false;

    public static void show(Context context) {
        Intent intent = new Intent(context, WayIntegralActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setPresenter(WayContact.Presenter presenter) {
        // Creates a WayIntegralPresenter bound to this view when it is called with null.
        if (presenter == null) {
            mPresenter = new WayIntegralPresenter(this);
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.enter_system_notice, R.id.enter_comment_notice, R.id.enter_booking_notice,R.id.rl_integral_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_integral_share:
                share();
                break;
            case R.id.enter_system_notice:

                break;
            case R.id.enter_comment_notice:
                // Opens the promote code screen from this activity's context.
                PromoteCodeActivity.show(WayIntegralActivity.this);
                break;
            case R.id.enter_booking_notice:


                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_way_integral;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the user returns to this activity from the share target, so the
        // claim is sent then rather than from the share callback.
        if (isShareStatus){
         shareReq();
         isShareStatus=false;
        }

    }

    private void shareReq() {
        JSONObject jsonObject=new JSONObject();
        try {
            // The user id comes from the account info stored through SPUtils; the catch only logs,
            // so the request is still sent.
            jsonObject.put("userId", AccountInfo.getUserUid(SPUtils.getInstance(this)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.addUserSharePoints(NetUtil.parseJson(jsonObject));
    }

    private void share() {
        UMWeb web = new UMWeb("https://download.example");
        web.setTitle("高考试题");//标题
        web.setDescription("分享得积分");//描述
        web.setThumb(new UMImage(WayIntegralActivity.this, R.mipmap.img_icon_01));  //缩略图

        // setDisplayList limits the panel to these three platforms; open() then shows it with the
        // web card attached.
        new ShareAction(WayIntegralActivity.this).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                        // Only onStart sets the flag; the other callbacks leave it unchanged.
                        isShareStatus=true;
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                    }
                }).open();
    }

    @Override
    public void showUserSharePoints(UserShareHistory data) {
        // The toast text is built by joining the share points value into the message.
        ToastUtil.showToastMessage(this,"分享成功,获得"+data.getSharePoints()+"积分");
    }
}
