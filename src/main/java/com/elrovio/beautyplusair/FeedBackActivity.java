package com.elrovio.beautyplusair;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.elrovio.utils.AppConfig;
import com.elrovio.utils.CommonUtils;
import com.elrovio.widget.DismissGuardDialog;

/**
 * Activity of feedback.
 */
public class FeedBackActivity extends BaseActivity {
    /**
     * Result code given to who started this activity while sending is done.
     */
    public static final int RESULT_SENT = 0x1430;
    /**
     * Back and send views; their listeners are attached in onCreate.
     */
    private View backView, sendView;
    EditText contentInput, contactInput;
    String contentText, contactText;
    /**
     * Task of posting request.
     */
    SendFeedbackTask sendTask;
    /**
     * Whether it is sending feedback.
     */
    boolean isSending = false;
    /**
     * True while it is allowed to finish this activity.
     */
    boolean isFinishAllowed = false;

    /**
     * Progress dialog used while sending feedback.
     */
    DismissGuardDialog progressDialog = null;

    /**
     * Feedback url.
     */
    protected String FEEDBACK_URL = "https://feedback.photoapp.example/feedbacks/create.json";
    /**
     * Handler that receives the result of the send task.
     */
    Handler handler = new FeedbackHandler(this);

    @Override
    public void finish() {
        // Once sending is done and the flag is set, finish skips the unsent-text prompt.
        if (isFinishAllowed) {
            super.finish();
        } else {
            contentText = contentInput.getText().toString();
            contactText = contactInput.getText().toString();
            // Whitespace-only fields count as empty, so the screen closes without asking for
            // confirmation.
            if (TextUtils.isEmpty(contactText.trim()) && TextUtils.isEmpty(contentText.trim())) {
                super.finish();
            } else {
                // Confirming the dialog goes to the exit listener; cancel leaves the user on the
                // screen.
                CommonUtils.showDialog(this, R.string.feedback, R.string.feeback_not_send,
                        R.string.cancel, null, R.string.confirm,
                        new FeedbackExitDialogListener(this));
            }
        }
    }

    /**
     * The user chose to leave with the text unsent.
     */
    final void onExitConfirmed() {
        isFinishAllowed = true;
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_feedback);
        backView = findViewById(R.id.rl_feedback_back);
        sendView = findViewById(R.id.rl_feedback_send);
        contentInput = findViewById(R.id.edit_feedback_content);
        contactInput = findViewById(R.id.edit_feedback_contact);
        // The contact field is filled in with the saved mail, so a screen with only that field
        // filled still prompts on exit.
        contactText = AppConfig.getFeedbackMail(this);
        contactInput.setText(contactText);

        sendView.setOnClickListener(new FeedbackSendClickListener(this));
        backView.setOnClickListener(new FeedbackBackClickListener(this));

        // Focus goes to the content field so typing starts there.
        contentInput.requestFocus();

        // The task is created once here and reused by the send click listener.
        sendTask = new SendFeedbackTask(this);

    }
}
