/*
 * Shows a focusable popup of three picture-quality choices and reports the one tapped. The
 * constructor builds the window, then routes each text button to the shared onClick handler. show
 * places the popup beside an anchor view. A tap passes that button's visible text to the listener,
 * saves a matching grade of 0, 1 or 2 through AppConfig, and closes the popup.
 */
package com.elrovio.beautyplusair.widget;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elrovio.beautyplusair.R;
import com.elrovio.utils.AppConfig;
import com.elrovio.utils.DimenUtils;

public class QualityPopup implements View.OnClickListener {

    private PopupWindow popupWindow;

    private int[] location = null;

    private View popupView;

    private QualityListener listener;

    TextView lowDefinitionButton;

    TextView highDefinitionButton;

    TextView fullHighDefinitionButton;

    private Activity activity;

    /**
     * initPopup must run first, because the button lookups below search popupView, which it
     * inflates.
     */
    public QualityPopup(Activity activity, QualityListener listener) {
        initPopup(activity);
        this.activity = activity;
        this.listener = listener;
        lowDefinitionButton = popupView.findViewById(R.id.btn_low_definition);
        lowDefinitionButton.setOnClickListener(this);
        highDefinitionButton = popupView.findViewById(R.id.btn_high_definition);
        highDefinitionButton.setOnClickListener(this);
        fullHighDefinitionButton = popupView.findViewById(R.id.btn_full_high_definition);
        fullHighDefinitionButton.setOnClickListener(this);
    }

    public void initPopup(Activity activity){
        popupView = activity.getLayoutInflater().inflate(R.layout.setting_choose_pic_quality, null);
        popupWindow = new PopupWindow(popupView, activity.getResources().getDimensionPixelSize(R.dimen.quality_window_width), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Focusable together with outside-touchable lets a tap outside the window dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.pop_window_anim_style);
    }

    public void show(View v) {
        // A new two-element array receives the anchor's screen x and y. Only y is used, so the
        // popup's top lines up with the anchor while its left edge is fixed at 12 dp.
        location = new int[2];
        v.getLocationOnScreen(location);
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, DimenUtils.dpToPx(activity, 12.0F), location[1]);
    }

    @Override
    public void onClick(View v) {
        // The label text, not a constant, is what the listener receives.
        switch (v.getId()) {
            case R.id.btn_low_definition:
                listener.onQualityChanged(lowDefinitionButton.getText().toString());
                AppConfig.setPicGrade(activity, 0);
                break;
            case R.id.btn_high_definition:
                listener.onQualityChanged(highDefinitionButton.getText().toString());
                AppConfig.setPicGrade(activity, 1);
                break;
            case R.id.btn_full_high_definition:
                listener.onQualityChanged(fullHighDefinitionButton.getText().toString());
                AppConfig.setPicGrade(activity, 2);
                break;
            default:
                break;
        }
        // Runs after every click, including unmatched ids, so the popup closes either way.
        popupWindow.dismiss();
    }
}
