/*
 * Runs the timed-shot countdown on the fragment's handler. Each tick shows the number, plays a
 * sound if sound effects are on, animates it and reposts itself one second later. At zero the
 * image is hidden and startShutter is called.
 */
package com.elrovio.camera;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.elrovio.beautyplusair.R;
import com.elrovio.utils.AppConfig;

class CountdownRunnable implements Runnable {
    final CameraFragment fragment;
    /**
     * Starting tick count. The constructor always replaces the default of 3. It drops by one per
     * run and ends at -1.
     */
    private int countdown=3;
    private Animation animation;

    public CountdownRunnable(CameraFragment fragment, int countdown) {
        super();
        this.fragment = fragment;
        // One animation instance is loaded up front and restarted on every tick.
        animation = AnimationUtils.loadAnimation(fragment.activity, R.anim.timing_anim);
        this.countdown = countdown;
    }

    public int getCountdown() {
        return countdown;
    }

    public void startCountdown() {
        // The first tick runs with no delay.
        fragment.handler.post(this);
    }

    /**
     * Only hides the number image; ticks already posted stay scheduled.
     */
    public void hideCountdown() {
        fragment.timingTextImage.clearAnimation();
        fragment.timingTextImage.setVisibility(View.GONE);
    }

    @Override
    public void run() {
        if (countdown > 0) {
            if (fragment.timingTextImage.getVisibility() != View.VISIBLE) {
                fragment.timingTextImage.setVisibility(View.VISIBLE);
            }

            if (AppConfig.isSoundEffect(fragment.activity)) {
                fragment.timingSound.play(R.raw.timing);
            }

            // Only 1 to 6 have images; any other count keeps the previous image.
            switch (countdown) {
                case 6:
                    fragment.timingTextImage.setImageResource(R.drawable.icon_timing_text_6);
                    break;
                case 5:
                    fragment.timingTextImage.setImageResource(R.drawable.icon_timing_text_5);
                    break;
                case 4:
                    fragment.timingTextImage.setImageResource(R.drawable.icon_timing_text_4);
                    break;
                case 3:
                    fragment.timingTextImage.setImageResource(R.drawable.icon_timing_text_3);
                    break;
                case 2:
                    fragment.timingTextImage.setImageResource(R.drawable.icon_timing_text_2);
                    break;
                case 1:
                    fragment.timingTextImage.setImageResource(R.drawable.icon_timing_text_1);
                    break;
            }
            fragment.timingTextImage.clearAnimation();
            fragment.timingTextImage.startAnimation(animation);

            fragment.handler.postDelayed(this, 1000);
        } else if (countdown == 0) {
            fragment.timingTextImage.clearAnimation();
            fragment.timingTextImage.setVisibility(View.GONE);
            fragment.startShutter();
        }
        // Example with 3: the runs at 0, 1 and 2 s show 3, 2 and 1. The run at 3 s sees 0 and
        // fires the shutter. The count then becomes -1 and nothing is reposted.
        countdown--;
    }
}
