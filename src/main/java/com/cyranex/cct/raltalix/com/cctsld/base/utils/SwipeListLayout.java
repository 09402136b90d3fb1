/*
 * Turns a list row into a slide-open row. The last child is the front view and the first child is
 * the action. `onLayout` moves the action to the right edge. `onInterceptTouchEvent` claims a
 * mostly-horizontal drag past the touch slop. `onTouchEvent` then moves the front by translationX,
 * held between minus the action width and 0. On release, `setStatus` snaps the row open or closed
 * and reports the result to the listener.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A list row that slides left to show the action behind it. Its first child is the action
 * (e.g. delete), laid at the right end; its second child is the row shown over it.
 */
public class SwipeListLayout extends FrameLayout {

    public enum Status {
        Open, Close
    }

    public interface OnSwipeStatusListener {
        void onStatusChanged(Status status);

        void onStartOpenAnimation();

        void onStartCloseAnimation();
    }

    /**
     * Changed only by `setStatus`. A drag alone moves the view but leaves this field as it was
     * until the release.
     */
    private Status status = Status.Close;
    private OnSwipeStatusListener listener;
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * Front offset at finger-down, so a drag on an open row continues from -range instead of
     * jumping back to 0.
     */
    private float startTranslation;
    private boolean dragging;

    public SwipeListLayout(Context context) {
        this(context, null);
    }

    public SwipeListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSwipeStatusListener(OnSwipeStatusListener listener) {
        this.listener = listener;
    }

    /**
     * Null when the row has no children. With one child, that child is the front and nothing can
     * slide.
     */
    private View front() {
        return getChildAt(getChildCount() - 1);
    }

    /**
     * The slide distance equals the action view's current width. It is 0 with fewer than two
     * children, which turns off dragging in `onTouchEvent`.
     */
    private int range() {
        return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
    }

    /**
     * The start-animation callback fires on every call, even when the status is already
     * `newStatus`. `onStatusChanged` fires only on a real change.
     */
    public void setStatus(Status newStatus, boolean smooth) {
        View front = front();
        if (front == null) {
            return;
        }
        // With an action 180 px wide, Open moves the front to -180 and Close moves it back to 0.
        float target = newStatus == Status.Open ? -range() : 0;
        if (listener != null) {
            if (newStatus == Status.Open) {
                listener.onStartOpenAnimation();
            } else {
                listener.onStartCloseAnimation();
            }
        }
        if (smooth) {
            front.animate().translationX(target).setDuration(200).start();
        } else {
            front.setTranslationX(target);
        }
        if (status != newStatus) {
            status = newStatus;
            if (listener != null) {
                listener.onStatusChanged(newStatus);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The frame lays out every child from the left. This shifts the action to the row's right
        // end in local coordinates, keeping its top and bottom.
        if (getChildCount() >= 2) {
            View action = getChildAt(0);
            int w = action.getMeasuredWidth();
            action.layout(right - left - w, action.getTop(), right - left, action.getBottom());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startTranslation = front() == null ? 0 : front().getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // A move counts as a drag only when it is past the slop and more horizontal than
                // vertical. With a slop of 8, dx 20 and dy 5 is a drag, while dx 20 and dy 30 is
                // left to the list so it can scroll.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    // Keeps the scrolling parent from taking the gesture back once the row has
                    // claimed it.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View front = front();
        if (front == null || range() == 0) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // With range 180 and a start of -180, moving the finger +50 gives -130. Moving it
                // -50 gives -230, which is held at -180.
                float t = Math.max(-range(), Math.min(0, startTranslation + ev.getX() - downX));
                front.setTranslationX(t);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The row opens once it is more than half-way: -130 is below -90, so it opens,
                // while -60 closes.
                setStatus(front.getTranslationX() < -range() / 2f ? Status.Open : Status.Close, true);
                dragging = false;
                return true;
            default:
                // Returning true for the down event keeps the later move and up events coming when
                // the row itself takes the touch.
                return true;
        }
    }
}
