/*
 * Shows a third-party login screen with WeChat and QQ buttons that work only after the user ticks
 * the agreement toggle, plus links to account login and the privacy policy. On first setup it also
 * measures the notch or status-bar height once and stores it in preferences for later screens.
 * WeChat login sends an auth request, and the result returns later as a MessageEventByWx over
 * EventBus, which is received only between onStart and onStop; on success its message goes to
 * presenter.authorizeLogin. QQ login runs through a Tencent login callback whose openid and token
 * are posted to presenter.qqLogin. Both paths end in loginResult, which saves the user and
 * switches to MainActivity.
 */
package com.pelrolia.gaokaoexam.ui.login.other;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.account.AccountInfo;
import com.pelrolia.gaokaoexam.bean.UserInfo;
import com.pelrolia.gaokaoexam.bean.event.MessageEventByWx;
import com.pelrolia.gaokaoexam.listener.BaseUiListener;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseActivity;
import com.pelrolia.gaokaoexam.ui.login.LoginActivity;
import com.pelrolia.gaokaoexam.ui.main.MainActivity;
import com.pelrolia.gaokaoexam.ui.mine.protocol.ProtocolContentActivity;
import com.pelrolia.gaokaoexam.util.NetUtil;
import com.pelrolia.gaokaoexam.util.NotchHelper;
import com.pelrolia.gaokaoexam.util.SPUtils;
import com.pelrolia.gaokaoexam.util.StateUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.umeng.socialize.UMShareAPI;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LoginOtherActivity extends IBaseActivity<LoginOtherContact.Presenter> implements LoginOtherContact.View {
  /**
   * Bound by the generated view binding; its background image serves as the checkbox state shown
   * to the user.
   */
  @BindView(R.id.tv_agree_agreement) TextView tvAgreeAgreement;
  /**
   * Gates both third-party logins; only agreeAgreement flips it after initView resets it to false.
   */
  private boolean isAgree = false;

  /**
   * Created in regToQQ during initEvent, so it is null until then; onViewQQLogin relies on it.
   */
  private Tencent mTencent;
  public static void show(Context context) {
    Intent intent = new Intent(context, LoginOtherActivity.class);
    context.startActivity(intent);
  }

  @Override public void setPresenter(LoginOtherContact.Presenter presenter) {
    if (presenter == null) {
      mPresenter = new LoginOtherPresenter(this);
    }
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_login_other;
  }

  @Override protected void initView() {
    super.initView();
    //隐藏actionbar
    if (getSupportActionBar() != null) {
      getSupportActionBar().hide();
    }
    //隐藏状态栏，设置状态侵透
    StateUtils.setStatusBar(this, false, false);
    //适配刘海屏
    if (!isGetHeight()) {
      initNotch();
    }
    //默认不选择
    tvAgreeAgreement.setBackgroundResource(R.mipmap.normal_unselect_icon);
    isAgree = false;
  }

  @Override protected void initEvent() {
    super.initEvent();
    //注册到微信
    regToWx();
    //注册到QQ
    regToQQ();
  }

  private void regToQQ() {
    mTencent = Tencent.createInstance("QQ_APP_ID_PLACEHOLDER", getApplicationContext(),
        "com.pelrolia.gaokaoexam.fileprovider");
  }

  /**
   * Hands the result to the Umeng share API before the normal activity handling.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Assigned in regToWx; onViewWxLogin uses it to check the install and send the auth request.
   */
  private IWXAPI api;
  //向微信注册
  private void regToWx() {
    //通过WXAPIFactory工厂获取IWXAPI的实例
    api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
    //将应用的appId注册到微信
    api.registerApp("WX_APP_ID_PLACEHOLDER");
  }

  /**
   * Reads the stored height with 0 as the default, so any nonzero value, including the -1 that
   * saveDefaultHeight can store, counts as already measured.
   */
  private boolean isGetHeight()  {
    int notchHeight = AccountInfo.getNotchHeight(SPUtils.getInstance(this), 0);
    return notchHeight != 0;
  }

  /**
   * On Android P and newer the system cutout API is used; older versions ask the vendor helper and
   * otherwise fall back to the status-bar height.
   */
  private void initNotch() {
    if (NotchHelper.isSupportVersionP()) {
      getNotchParams();
    } else {
      if (NotchHelper.has3rdNotch(this)) {
        saveNotchHeight(NotchHelper.get3rdSafeInsetHeight(this));
      } else {
        saveDefaultHeight();
      }
    }
  }

  private void saveDefaultHeight() {
    // Looks up the platform dimen; getIdentifier returns 0 when it is absent, which leaves -1 to
    // be saved.
    int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
    int statusHeight = -1;
    if (identifier > 0) {
      statusHeight = getResources().getDimensionPixelSize(identifier);
    }
    saveNotchHeight(statusHeight);
  }

  public void getNotchParams() {
    final View decorView = getWindow().getDecorView();
    // Posted to the decor view so the window insets are read after the view is attached, not
    // during initView.
    decorView.post(() -> {
      DisplayCutout displayCutout = decorView.getRootWindowInsets().getDisplayCutout();
      if (displayCutout == null) {
        saveDefaultHeight();
        return;
      }
      List<Rect> rects = displayCutout.getBoundingRects();
      // A cutout object with no bounding rects is treated like no notch and stores the status-bar
      // height instead of the safe inset.
      if (rects == null || rects.size() == 0) {
        saveDefaultHeight();
      } else {
        saveNotchHeight(displayCutout.getSafeInsetTop());
      }
    });
  }

  private void saveNotchHeight(int notchHeight) {
    AccountInfo.saveNotchHeight(SPUtils.getInstance(this), notchHeight);
  }

  @OnClick(R.id.user_login) public void onViewUserLogin() {
    userLogin();
  }

  @OnClick(R.id.wx_login) public void onViewWxLogin() {
    if (!isAgree) {
      showMessage("请先同意隐私协议和用户协议");
      return;
    }
    //先判断是否安装了微信
    if (api.isWXAppInstalled()) {
      SendAuth.Req req = new SendAuth.Req();
      // The request asks for the user-info scope; the response is not returned here but arrives
      // later through onMessageEvent.
      req.scope = "snsapi_userinfo";
      req.state = "wechat_login";
      api.sendReq(req);
    } else {
      Toast.makeText(this, "未安装微信", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Replaced with a fresh callback on each QQ login attempt made while the session is invalid.
   */
  private IUiListener listener;
  @OnClick(R.id.qq_login) public void onViewQQLogin() {
    if (!isAgree) {
      showMessage("请先同意隐私协议和用户协议");
      return;
    }
    // When the session is already valid the click does nothing.
    if (!mTencent.isSessionValid()) {
      listener = new BaseUiListener() {
        @Override
        protected void doComplete(JSONObject values) {
          Log.d("TAG", "doComplete");
          // optString yields an empty string for a missing key, so dealQQLogin can receive empty
          // values.
          String token = values.optString("access_token");
          String openId = values.optString("openid");
          dealQQLogin(openId, token);
        }
      };
      mTencent.login(this, "get_simple_userinfo", listener);
    }
  }

  private void dealQQLogin(String openId, String token) {
    // The loading dialog opened here is hidden in loginResult after a successful response.
    showLoadingDialog("登录中...");
    JSONObject params = new JSONObject();
    try {
      params.put("openId", openId);
      params.put("accessToken", token);
    } catch (Exception e) {
      e.printStackTrace();
    }
    mPresenter.qqLogin(NetUtil.parseJson(params));
  }

  @OnClick(R.id.tv_privacy_policy) public void privacyPolicy() {
    ProtocolContentActivity.show(LoginOtherActivity.this);
  }

  @OnClick(R.id.tv_agree_agreement) public void agreeAgreement() {
    if (isAgree) {
      tvAgreeAgreement.setBackgroundResource(R.mipmap.normal_unselect_icon);
      isAgree = false;
    } else {
      tvAgreeAgreement.setBackgroundResource(R.mipmap.normal_select_icon);
      isAgree = true;
    }
  }

  private void userLogin() {
    LoginActivity.show(LoginOtherActivity.this);
  }

  /**
   * Saves the user, opens MainActivity with the login_success_enter flag, then finishes so Back
   * does not return to this screen.
   */
  @Override public void loginResult(UserInfo userInfo) {
    hideLoadingDialog();
    showMessage("登录成功");
    AccountInfo.saveUserInfo(LoginOtherActivity.this, userInfo);
    Intent intent = new Intent(LoginOtherActivity.this, MainActivity.class);
    intent.putExtra("login_success_enter", true);
    startActivity(intent);
    finish();
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onMessageEvent(MessageEventByWx event) {
    // Only ERR_OK continues the login, using event.message as the auth code; codes not listed here
    // are ignored silently.
    switch (event.code) {
      case BaseResp.ErrCode.ERR_AUTH_DENIED:
        //授权被拒绝
        Toast.makeText(this, "授权被拒绝", Toast.LENGTH_SHORT).show();
        break;
      case BaseResp.ErrCode.ERR_OK:
        //授权成功
        showLoadingDialog("登录中...");
        mPresenter.authorizeLogin(event.message);
        break;
      case BaseResp.ErrCode.ERR_USER_CANCEL:
        //授权取消
        Toast.makeText(this, "用户取消登录", Toast.LENGTH_SHORT).show();
        break;
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Registration is tied to onStart and onStop, so WeChat results posted while the activity is
    // stopped never reach it.
    EventBus.getDefault().register(this);
  }

  @Override public void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }
}
