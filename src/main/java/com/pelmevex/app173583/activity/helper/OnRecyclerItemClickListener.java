/*
 * Turns raw touches on a RecyclerView into item taps and long presses by feeding every event to a
 * gesture detector and resolving the row under the touch point. onItemClick and onItemLongPress
 * are empty, so nothing happens unless a subclass overrides them.
 */
package com.pelmevex.app173583.activity.helper;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.wedgit.GestureSimpleListener;

public class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    public GestureDetectorCompat gestureDetector;

    public RecyclerView recyclerView;

    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureListener());
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        // Returning false leaves the event to the RecyclerView and its children; the detector only
        // observes.
        gestureDetector.onTouchEvent(e);
        return false;
    }

    public void onItemClick(RecyclerView.ViewHolder viewHolder) {

    }

    public void onItemLongPress(RecyclerView.ViewHolder viewHolder) {

    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        gestureDetector.onTouchEvent(motionEvent);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }

    /**
     * Declared as an inner class so it can reach the list and the two hooks of the enclosing
     * listener.
     */
    public class GestureListener extends GestureSimpleListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // findChildViewUnder returns null for a touch on empty space, and then no hook is
            // called, although the tap is still reported as handled.
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(child);
                onItemClick(viewHolder);
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(child);
                onItemLongPress(viewHolder);
            }
        }
    }
}
