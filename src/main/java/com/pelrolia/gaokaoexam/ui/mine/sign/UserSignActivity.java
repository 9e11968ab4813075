/*
 * Shows a calendar of the user's sign-in days and signs the user in as soon as the screen starts.
 * initEvent asks the presenter to sign in, and a successful reply reaches signSuccess, which shows
 * the points earned, sets the return flag and requests that month's sign-in info. Each calendar
 * month change stores curYear and curMonth and requests the info for that month. showSignInfo
 * turns the returned day numbers into marked dates built from curYear and curMonth, so those
 * fields must hold the month that was requested. On leaving, RESULT_OK is set only after a sign-in
 * has succeeded.
 */
package com.pelrolia.gaokaoexam.ui.mine.sign;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.DataSignConfigVo;
import com.pelrolia.gaokaoexam.bean.SignInfo;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseActivity;
import com.pelrolia.gaokaoexam.ui.mine.way.WayIntegralActivity;
import com.pelrolia.gaokaoexam.util.NetUtil;
import com.pelrolia.gaokaoexam.util.StateUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserSignActivity extends IBaseActivity<UserSignContact.Presenter> implements UserSignContact.View {

    @BindView(R.id.select_month)
    TextView selectMonth;
    @BindView(R.id.sign_view)
    CalendarView signView;
    @BindView(R.id.sign_days)
    TextView signDays;

    /**
     * Marked dates keyed by each Calendar's toString(); it is cleared and rebuilt on every
     * showSignInfo call.
     */
    Map<String, Calendar> signMap = new HashMap<>();

    /**
     * Start at the calendar's current month and follow the month-change listener; used both to
     * build the request month and to date the marks in the reply.
     */
    private int curYear, curMonth;
    /**
     * Becomes true after a successful sign-in and decides whether the screen exits with RESULT_OK.
     */
    private boolean isBackRefresh;

    public static void show(Context context) {
        context.startActivity(new Intent(context, UserSignActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_sign;
    }

    /**
     * Builds a UserSignPresenter bound to this view when called with null.
     */
    @Override
    public void setPresenter(UserSignContact.Presenter presenter) {
        if (presenter == null) {
            mPresenter = new UserSignPresenter(this);
        }
    }

    @Override
    protected void setCurrentState() {
        StateUtils.setStatusBar(this, false, true);
    }

    @Override
    protected void initView() {
        super.initView();
        curYear = signView.getCurYear();
        curMonth = signView.getCurMonth();
        signView.setOnMonthChangeListener((year, month) -> {
            Log.d("YearMonth", year + "-------" + month);
            curYear = year;
            curMonth = month;
            selectMonth.setText(year + "年" + month + "月");
            getSignInfo();
        });
    }

    @Override
    protected void initEvent() {
        mPresenter.userSign();
    }

    private void getSignInfo() {
        // Pads months below 10 with a zero so the value matches yyyy-MM: year 2024 with month 3
        // gives "2024-03", and month 11 gives "2024-11".
        getSignInfo(curYear + "-" + (curMonth <= 9 ? "0" + curMonth : curMonth));
    }

    /**
     * @param year_month year and month, formatted as yyyy-MM
     */
    private void getSignInfo(String year_month) {
        JSONObject params = new JSONObject();
        try {
            params.put("year_and_month", year_month);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // NetUtil.parseJson turns the JSON into the request body the presenter sends.
        mPresenter.getSignInfo(NetUtil.parseJson(params));
    }

    @OnClick({R.id.previous_month, R.id.next_month, R.id.cancel_action, R.id.tv_integral_way})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.previous_month:
                signView.scrollToPre();
                break;
            case R.id.next_month:
                signView.scrollToNext();
                break;
            case R.id.cancel_action:
                // The on-screen close button follows the same rule as onBackPressed: RESULT_OK
                // only after a sign-in, then a fade-out exit.
                if (isBackRefresh) {
                    this.setResult(Activity.RESULT_OK);
                }
                finish();
                overridePendingTransition(0, R.anim.anim_activity_exit_alpha);
                break;
            case R.id.tv_integral_way:
                WayIntegralActivity.show(this);
                break;
        }
    }

    @Override
    public void signSuccess(DataSignConfigVo result) {
        showMessage("签到成功,获得" + result.getIntegral() + "积分!");
        isBackRefresh = true;
        // Reloads the current month so that today's new sign-in shows on the calendar.
        getSignInfo();
    }

    @Override
    public void showSignInfo(SignInfo signInfo) {
        if (signInfo == null) return;
        signDays.setText("本月您已签到" + signInfo.getContinue_number_days() + "天啦");
        // Both the map and the calendar's marks are cleared first, so days from a previously shown
        // month don't remain marked.
        signMap.clear();
        signView.clearSchemeDate();
        for (Integer day : signInfo.getList()) {
            // Each day becomes a date in curYear/curMonth labelled "签". Because the key is the
            // date's string form, a day listed twice yields a single entry.
            signMap.put(getSchemeCalendar(day, "签").toString(), getSchemeCalendar(day, "签"));
        }
        signView.setSchemeDate(signMap);
    }

    private Calendar getSchemeCalendar(int day, String desc) {
        Calendar calendar = new Calendar();
        calendar.setYear(curYear);
        calendar.setMonth(curMonth);
        calendar.setDay(day);
        calendar.setSchemeColor(ContextCompat.getColor(this, R.color.red_500));
        calendar.setScheme(desc);
        return calendar;
    }

    @Override
    public void onBackPressed() {
        // After a sign-in, the activity finishes with RESULT_OK instead of taking the default back
        // action. The fade exit animation is applied in both branches.
        if (isBackRefresh) {
            this.setResult(Activity.RESULT_OK);
            finish();
        } else {
            super.onBackPressed();
        }
        overridePendingTransition(0, R.anim.anim_activity_exit_alpha);
    }
}
