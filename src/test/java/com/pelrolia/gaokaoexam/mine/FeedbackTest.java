/*
 * Follows feedback from the contact screen to its list and edit screens, and checks that the edit
 * screen refuses blank input. The edit screen is started for a result, so the test hands its
 * RESULT_OK back to the list by hand with receiveResult. That result is what makes the list show
 * the new entry.
 */
package com.pelrolia.gaokaoexam.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.ui.mine.contact.OnlineContactActivity;
import com.pelrolia.gaokaoexam.ui.mine.feedback.EditFeedbackActivity;
import com.pelrolia.gaokaoexam.ui.mine.feedback.UserFeedbackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class FeedbackTest extends MineTestBase {

    @Test
    public void newFeedbackIsSavedAndListed() {
        login("13900000911");
        OnlineContactActivity contact = open(OnlineContactActivity.class);
        click(contact, R.id.enter_feedback);
        UserFeedbackActivity list = Robolectric.buildActivity(UserFeedbackActivity.class,
                shadowOf(contact).getNextStartedActivity()).setup().get();
        await(() -> shows(list, "还没有任何反馈内容!"));
        click(list, R.id.enter_feedback);
        // The intent is kept so the same one can later carry the result back to the list.
        ShadowActivity.IntentForResult sent = shadowOf(list).getNextStartedActivityForResult();
        EditFeedbackActivity edit = Robolectric.buildActivity(EditFeedbackActivity.class, sent.intent).setup().get();
        // The list later shows the text without its surrounding spaces, so the content is trimmed
        // on the way.
        type(edit, R.id.feedback_content, "  题目解析有错别字  ");
        click(edit, R.id.feedback_submit);
        await(edit::isFinishing);
        assertEquals("投诉成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        shadowOf(list).receiveResult(sent.intent, Activity.RESULT_OK, new Intent());
        await(() -> shows(list, "题目解析有错别字"));
        assertTrue(shows(list, "请等待平台回复！"));
    }

    @Test
    public void emptyFeedbackIsRefused() {
        // No login is needed, because the refusal toast is read straight after the click without
        // await and the screen stays open.
        EditFeedbackActivity edit = open(EditFeedbackActivity.class);
        type(edit, R.id.feedback_content, "   ");
        click(edit, R.id.feedback_submit);
        assertEquals("请输入投诉建议", toast());
        assertFalse(edit.isFinishing());
    }
}
