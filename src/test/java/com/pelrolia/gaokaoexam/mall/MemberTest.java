/*
 * Drives the member screen first as a guest and then as a logged-in user, checking the first price
 * row and what the login button starts.
 */
package com.pelrolia.gaokaoexam.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.ui.login.other.LoginOtherActivity;
import com.pelrolia.gaokaoexam.ui.member.MemberDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The member screen shows rights and prices; its one button asks a guest to log in and buys nothing. */
public class MemberTest extends MallTestBase {

    @Test
    public void memberScreenShowsPricesAndOpenAsksOnlyGuestsToLogIn() {
        MemberDetailActivity member = Robolectric.buildActivity(MemberDetailActivity.class).setup().get();
        // row waits for the price list's first row to exist, so the title and price checks read
        // bound data.
        View plan = row(member.findViewById(R.id.price_recycler), 0);
        assertEquals("月度会员", ((TextView) plan.findViewById(R.id.tv_price_title)).getText().toString());
        assertEquals("18", ((TextView) plan.findViewById(R.id.tv_price_price)).getText().toString());
        // getNextStartedActivity also removes the intent from the queue, so the later assertNull
        // sees only what the second click started.
        click(member, R.id.tv_member_login);
        assertEquals(LoginOtherActivity.class.getName(),
                shadowOf(member).getNextStartedActivity().getComponent().getClassName());

        // The member screen stays open across the login, so the second click has to pick up the
        // new login state when it is clicked.
        login("13800000301");
        click(member, R.id.tv_member_login);
        assertNull(shadowOf(member).getNextStartedActivity());
    }
}
