package com.elrovio.beautyplusair;

import static com.elrovio.beautyplusair.Phone.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.TextView;

import com.elrovio.utils.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Properties;

import stubs.server.LocalServer;

/**
 * Robolectric tests of the feedback form: what it posts to the local server, how it validates
 * input, and when it asks before leaving.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
    /**
     * Path under which the local server records posted forms. The failure test deletes the served
     * file with the same name.
     */
    private static final String POSTED = "/feedbacks/create.json";
    private final Context context = RuntimeEnvironment.getApplication();
    private File www;

    @Before
    public void setUp() throws Exception {
        www = Phone.setUp();
    }

    /** The screen as the drawer's feedback row opens it. */
    private FeedBackActivity open() {
        return Robolectric.buildActivity(FeedBackActivity.class, new Intent(context, FeedBackActivity.class)).setup().get();
    }

    private static void fill(FeedBackActivity screen, String contact, String content) {
        screen.contactInput.setText(contact);
        screen.contentInput.setText(content);
    }

    @Test
    public void sendPostsTheFormThanksKeepsTheContactAndReturnsSent() throws Exception {
        FeedBackActivity screen = open();
        fill(screen, "6281234567", "The filters are great");
        screen.findViewById(R.id.rl_feedback_send).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.feedback_send_sending),
                ((TextView) progress.findViewById(R.id.tv_progress)).getText().toString());
        // The screen finishes only once the server has answered.
        waitFor(screen, "sent", screen::isFinishing);

        assertFalse(progress.isShowing());
        assertEquals(screen.getString(R.string.feedback_thanks), ShadowToast.getTextOfLatestToast());
        assertEquals(FeedBackActivity.RESULT_SENT, shadowOf(screen).getResultCode());
        Properties form = LocalServer.lastPost(POSTED);
        // The form must go out over https.
        assertTrue(LocalServer.lastPostOverHttps(POSTED));
        assertEquals("beautyplusair_android", form.getProperty("soft"));
        // Only the prefix is fixed, matching the 0.9.1 shown in the drawer.
        assertTrue(form.getProperty("version").startsWith("0.9.1"));
        assertEquals(Build.MANUFACTURER + "_" + Build.MODEL, form.getProperty("hardware"));
        assertEquals("The filters are great", form.getProperty("content"));
        assertEquals(Build.VERSION.RELEASE, form.getProperty("os"));
        assertEquals("6281234567", form.getProperty("contact"));
        // A freshly opened screen is filled in with the contact sent last time.
        assertEquals("6281234567", open().contactInput.getText().toString());
    }

    @Test
    public void emptyContactOrContentIsNotSent() {
        FeedBackActivity screen = open();
        // A contact of only a space is rejected as empty. An empty content is rejected after it,
        // each with its own toast.
        fill(screen, " ", "The filters are great");
        screen.findViewById(R.id.rl_feedback_send).performClick();
        assertEquals(screen.getString(R.string.feedback_contact_empty), ShadowToast.getTextOfLatestToast());
        fill(screen, "user@example.com", "");
        screen.findViewById(R.id.rl_feedback_send).performClick();
        assertEquals(screen.getString(R.string.feedback_content_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isSending);
        // The form goes out only after the progress dialog shows.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void failedPostSaysSendFailedAndStays() throws Exception {
        // Removing the served file makes the post fail.
        new File(www, "feedbacks/create.json").delete();
        FeedBackActivity screen = open();
        fill(screen, "user@example.com", "The filters are great");
        screen.findViewById(R.id.rl_feedback_send).performClick();
        waitFor(screen, "answer", () -> ShadowToast.getLatestToast() != null);
        assertEquals(screen.getString(R.string.feedback_send_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.isSending);
        assertFalse(screen.isFinishing());
        // A failed send stores no contact for next time.
        assertNull(AppConfig.getFeedbackMail(context));
    }

    @Test
    public void leavingWithTextTypedAsksFirst() {
        // With both fields empty, back finishes at once without asking.
        FeedBackActivity empty = open();
        empty.findViewById(R.id.rl_feedback_back).performClick();
        assertTrue(empty.isFinishing());

        FeedBackActivity screen = open();
        // Text in either field is enough to ask; here only the content has some.
        fill(screen, "", "The filters are");
        screen.findViewById(R.id.rl_feedback_back).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.feeback_not_send),
                ((TextView) ask.findViewById(R.id.tv_dialog_message)).getText().toString());
        assertFalse(screen.isFinishing());
        // Positive dismisses the question and keeps the screen. Negative, below, leaves it.
        ask.findViewById(R.id.tv_dialog_positive).performClick();
        assertFalse(ask.isShowing());
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.rl_feedback_back).performClick();
        ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.tv_dialog_negative).performClick();
        assertTrue(screen.isFinishing());
    }
}
