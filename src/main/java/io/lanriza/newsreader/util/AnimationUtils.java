/*
 * Runs two chained view animations of DURATION ms per phase. One shrinks a floating button to
 * nothing, swaps its icon and grows it back. The other fades one view in from transparent while
 * fading another out, then removes that one from layout. Each chain's second step starts from the
 * first step's end listener.
 */
package io.lanriza.newsreader.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

/**
 * Small view animations.
 */
public class AnimationUtils {

    /**
     * This is milliseconds per phase, so a full icon swap takes 2 × 200 = 400 ms.
     */
    public static final int DURATION = 200;

    /**
     * Shrinks the button, swaps its icon and grows it back.
     */
    public static void animateFab(final FloatingActionButton fab, final int drawable) {
        fab.animate().scaleX(0).scaleY(0).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                fab.setImageResource(drawable);
                // Clearing the listener matters because a view's property animator is reused.
                // Otherwise the shrink's end listener would fire again when the grow ends.
                fab.animate().scaleX(1).scaleY(1).setDuration(DURATION).setListener(null);
            }
        });
    }

    /**
     * Fades the first view out and the second in.
     */
    public static void crossFadeViews(final View from, View to) {
        // Starting at alpha 0 keeps the incoming view from flashing fully opaque before its fade
        // begins.
        to.setAlpha(0);
        to.setVisibility(View.VISIBLE);
        to.animate().alpha(1).setDuration(DURATION).setListener(null);
        from.animate().alpha(0).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                from.setVisibility(View.GONE);
            }
        });
    }

    private AnimationUtils() {
    }
}
