/*
 * Static helpers that start view animations, either XML tween animations loaded from resources or
 * property animators on translationY, alpha or scale. Each helper attaches a listener built around
 * the affected views, starts the animation at once and returns. Work at the start or end of an
 * animation is left to those listeners.
 */
package com.elrovio.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;

import com.elrovio.beautyplusair.R;

public class ViewAnimator {

    /**
     * Loads R.anim.edit_progress_anim through the view's context and runs it on the view.
     */
    public static void startProgressAnimation(View view) {

        Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.edit_progress_anim);
        view.startAnimation(animation);
    }

    /**
     * Animates translationY, which is in pixels, from 'from' to 'to' over 300 ms, with a
     * ShowViewOnStartListener built on the view.
     */
    public static void moveVertically(View view, float from, float to) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("translationY", from, to));
        animator.setDuration(300);
        animator.addListener(new ShowViewOnStartListener(view));
        animator.start();
    }

    /**
     * Both views grow from zero to full scale over 500 ms with deceleration, but 'from' starts 150
     * ms later, so 'to' leads. The set's listener is built around the set itself, and from's
     * animator has its own listener built on from.
     */
    public static void scaleBetween(View from, View to) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofPropertyValuesHolder(to, PropertyValuesHolder.ofFloat("scaleX", 0.0F, 1.0F), PropertyValuesHolder.ofFloat("scaleY", 0.0F, 1.0F));
        objectAnimator1.setInterpolator(new DecelerateInterpolator());
        objectAnimator1.setDuration(500L);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofPropertyValuesHolder(from, PropertyValuesHolder.ofFloat("scaleX", 0.0F, 1.0F), PropertyValuesHolder.ofFloat("scaleY", 0.0F, 1.0F));
        objectAnimator2.setInterpolator(new DecelerateInterpolator());
        objectAnimator2.setDuration(500L);
        objectAnimator2.setStartDelay(150);
        objectAnimator2.addListener(new ViewVisibilityAnimatorListener(from));
        set.playTogether(objectAnimator1, objectAnimator2);
        set.addListener(new AnimatorSetRestartListener(set));
        set.start();
    }

    /**
     * The caller's listener is passed straight to the animation, so the caller is told when
     * R.anim.process_finish starts, repeats and ends.
     */
    public static void playFinishAnimation(View view, Animation.AnimationListener listener) {
        Animation finishAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.process_finish);
        finishAnimation.setAnimationListener(listener);
        view.startAnimation(finishAnimation);
    }

    /**
     * Alpha runs from 0 to 1 over 300 ms, so the view starts fully transparent even if it was
     * visible before.
     */
    public static void fadeIn(View view) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("alpha", 0.0F, 1.0F));
        animator.setDuration(300);
        animator.addListener(new ShowViewOnStartListener(view));
        animator.start();
    }

    /**
     * Uses the same 300 ms translationY motion as moveVertically, but with a
     * HideGoneAnimatorListener instead of a show listener.
     */
    public static void moveVerticallyOut(View view, float from, float to) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("translationY", from, to));
        animator.setDuration(300);
        animator.addListener(new HideGoneAnimatorListener(view));
        animator.start();
    }

    /**
     * Only current is started here. nextAnimation is handed to SwapViewsAnimationListener, so next
     * animates only if that listener starts it.
     */
    public static void transitionVertical(View current, View next) {
        Animation currentAnimation = AnimationUtils.loadAnimation(current.getContext(), R.anim.translation_vertical_out);
        Animation nextAnimation = AnimationUtils.loadAnimation(next.getContext(), R.anim.translation_vertical_in);
        currentAnimation.setAnimationListener(new SwapViewsAnimationListener(current, next, nextAnimation));
        current.startAnimation(currentAnimation);
    }

    /**
     * Mirrors fadeIn, running alpha from 1 to 0 over 300 ms with a HideInvisibleAnimatorListener
     * on the view.
     */
    public static void fadeOut(View view) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("alpha", 1.0F, 0.0F));
        animator.setDuration(300);
        animator.addListener(new HideInvisibleAnimatorListener(view));
        animator.start();
    }

    /**
     * Plays R.anim.translation_vertical_out on the view with a HideViewAnimationListener attached.
     */
    public static void slideOutVertical(final View view) {
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.translation_vertical_out);
        animation.setAnimationListener(new HideViewAnimationListener(view));
        view.startAnimation(animation);
    }

    /**
     * Plays R.anim.translation_vertical_in on the view with a SlideInListener attached.
     */
    public static void slideInVertical(View view) {
        Animation nextAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.translation_vertical_in);
        nextAnimation.setAnimationListener(new SlideInListener(view));
        view.startAnimation(nextAnimation);
    }
}
