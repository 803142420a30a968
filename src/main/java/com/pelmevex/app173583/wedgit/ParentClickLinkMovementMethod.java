/*
 * Link movement method that forwards a click to the text view's parent when link handling does not
 * consume a touch-up. Callers share one lazily created instance through getSharedInstance.
 */
package com.pelmevex.app173583.wedgit;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

public class ParentClickLinkMovementMethod extends LinkMovementMethod {
    public static ParentClickLinkMovementMethod sharedInstance;

    public static ParentClickLinkMovementMethod getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new ParentClickLinkMovementMethod();
        }
        return sharedInstance;
    }

    @Override
    public boolean onTouchEvent(TextView view, Spannable buffer, MotionEvent event) {
        boolean result = super.onTouchEvent(view, buffer, event);
        // Only an unconsumed ACTION_UP triggers the forward, so a tap on a link runs just the link
        // and other actions pass through unchanged. If the parent is not a ViewGroup, nothing is
        // forwarded and the unconsumed false result is returned.
        if (!result && event.getAction() == MotionEvent.ACTION_UP) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                return ((ViewGroup) parent).performClick();
            }
        }
        return result;
    }
}
