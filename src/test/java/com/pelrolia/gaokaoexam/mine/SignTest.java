package com.pelrolia.gaokaoexam.mine;

import static org.robolectric.Shadows.shadowOf;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.ui.mine.sign.UserSignActivity;
import com.pelrolia.gaokaoexam.ui.mine.total.UserTotalActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SignTest extends MineTestBase {

    @Test
    public void signInIsRecordedOnceADay() {
        login("13900000921");
        UserTotalActivity total = open(UserTotalActivity.class);
        await(() -> "10".equals(text(total, R.id.user_total_number)));
        click(total, R.id.user_sign);
        UserSignActivity sign = Robolectric.buildActivity(UserSignActivity.class,
                shadowOf(total).getNextStartedActivityForResult().intent).setup().get();
        // the calendar's own month request may answer before or after the sign-in answer, and its
        // toast may follow this one
        await(() -> "本月您已签到1天啦".equals(text(sign, R.id.sign_days))
                && ShadowToast.showedToast("签到成功,获得5积分!"));

        UserSignActivity again = open(UserSignActivity.class);
        await(() -> "今日已签到，明天再来吧".equals(toast()) && "本月您已签到1天啦".equals(text(again, R.id.sign_days)));

        UserTotalActivity after = open(UserTotalActivity.class);
        await(() -> "15".equals(text(after, R.id.user_total_number)) && shows(after, "每日签到"));
    }

    @Test
    public void signInAnsweredBeforeTheCalendarShowsItsMonthCountsThisMonth() {
        login("13900000922");
        // not yet attached, so the calendar has not reported its month when the sign-in answers
        UserSignActivity sign = Robolectric.buildActivity(UserSignActivity.class).create().start().resume().get();
        await(() -> "本月您已签到1天啦".equals(text(sign, R.id.sign_days)));
    }
}
