/*
 * A coordinator behavior that follows the vertical nested scrolls of a list, adds them up by
 * direction, and animates its view's translationY to push it past the edge given by gravity or
 * bring it back to 0. from finds or attaches the behavior on a view, and the setters return this
 * so calls can be chained. It never consumes scroll, so the list scrolls as usual.
 */
package com.pelmevex.app173583.wedgit.behavior;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * Slides a bar out of sight (towards its gravity) while the list under it scrolls on by more than
 * minOffset, and back in when the list scrolls back.
 */
public class CommonBehavior extends CoordinatorLayout.Behavior<View> {
    public View view;
    public boolean inChannel;
    public int gravity = Gravity.BOTTOM;
    public int minOffset;
    public int duration = 300;
    public Interpolator interpolator;
    /**
     * Signed sum of the current run of scroll steps in one direction; show resets it to 0, hide
     * does not.
     */
    public int scrolled;

    /**
     * The behavior of view, set on it when it is in a CoordinatorLayout.
     */
    public static CommonBehavior from(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A behavior of this class already on the view is reused, so repeated calls share one
        // instance.
        if (params instanceof CoordinatorLayout.LayoutParams
                && ((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof CommonBehavior) {
            return (CommonBehavior) ((CoordinatorLayout.LayoutParams) params).getBehavior();
        }
        CommonBehavior behavior = new CommonBehavior();
        behavior.view = view;
        // With any other layout params the new behavior is returned unattached: show and hide
        // still move the view, but no scroll events reach the behavior.
        if (params instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) params).setBehavior(behavior);
        }
        return behavior;
    }

    public CommonBehavior setInChannel(boolean inChannel) {
        this.inChannel = inChannel;
        return this;
    }

    public CommonBehavior setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public CommonBehavior setMinOffset(int minOffset) {
        this.minOffset = minOffset;
        return this;
    }

    public CommonBehavior setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public CommonBehavior setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public void show() {
        scrolled = 0;
        view.animate().translationY(0).setDuration(duration).setInterpolator(interpolator).start();
    }

    public void hide() {
        // With bottom gravity the view moves down by its height; with any other gravity it moves
        // up by its height.
        int distance = gravity == Gravity.BOTTOM ? view.getHeight() : -view.getHeight();
        view.animate().translationY(distance).setDuration(duration).setInterpolator(interpolator).start();
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild,
                                       @NonNull View target, int axes, int type) {
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target,
                                  int dx, int dy, @NonNull int[] consumed, int type) {
        // Steps in the same direction add up, and a change of direction restarts the sum at dy.
        // With minOffset 20, steps of 8, 8, 8 give 8, 16, 24 and hide runs; then -5, -10, -25 give
        // -5, -15, -40 and show runs. Because hide leaves the sum in place, each further step that
        // way calls hide again.
        scrolled = (scrolled > 0) == (dy > 0) ? scrolled + dy : dy;
        if (scrolled > minOffset) {
            hide();
        } else if (scrolled < -minOffset) {
            show();
        }
    }
}
