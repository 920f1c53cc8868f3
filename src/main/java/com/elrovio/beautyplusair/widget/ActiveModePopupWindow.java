/*
 * Builds the popup once in the constructor and reuses it: show places it beside the tapped view,
 * and a tap on either of its two buttons writes the open-to-camera setting, passes that button's
 * label to the listener and dismisses the popup.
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

/**
 * Popup letting the user pick the screen the app opens to, the camera or home; a choice is stored,
 * reported to the listener and then closes the popup.
 */
public class ActiveModePopupWindow implements View.OnClickListener {

    private PopupWindow popupWindow;

    private View popupView;

    private ActiveToTextSetter listener;

    private Activity activity;

    public ActiveModePopupWindow(Activity activity, ActiveToTextSetter listener) {
        this.activity = activity;
        this.listener = listener;
        popupView = activity.getLayoutInflater().inflate(R.layout.setting_choose_active_to, null);
        popupWindow = new PopupWindow(popupView, activity.getResources().getDimensionPixelSize(R.dimen.quality_window_width), ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that, together with setOutsideTouchable, a touch outside
        // the popup closes it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.pop_window_anim_style);
        popupView.findViewById(R.id.btn_to_camera).setOnClickListener(this);
        popupView.findViewById(R.id.btn_go_to_home).setOnClickListener(this);
    }

    public void show(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // With NO_GRAVITY the x and y are the popup's top-left on screen: x is 12 dp in from the
        // left edge and y is the anchor's top, so the popup covers the anchor's row rather than
        // opening below it.
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, DimenUtils.dpToPx(activity, 12.0F), location[1]);
    }

    @Override
    public void onClick(View v) {
        // Any view other than btn_to_camera counts as the home choice, since only the two buttons
        // get this listener.
        boolean toCamera = v.getId() == R.id.btn_to_camera;
        AppConfig.setOpenToCamera(activity, toCamera);
        // Both buttons must be TextViews for this cast; the listener gets the tapped button's own
        // label, so it can show that text as it is.
        listener.onActiveToChanged(((TextView) v).getText().toString());
        popupWindow.dismiss();
    }
}
