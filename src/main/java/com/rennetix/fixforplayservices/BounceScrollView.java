/*
 * Adds an overscroll bounce to a ScrollView that has a single child. Each touch event reaches
 * handleBounce before the normal scroll handling. While the scroll position is at the top or
 * bottom, a drag shifts the child by a quarter of the finger's movement. The child's resting
 * bounds are saved in rect the first time it is shifted. On release or cancel, springBack animates
 * the child back and clears rect. An empty rect therefore means the child is not stretched.
 */
package com.rennetix.fixforplayservices;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class BounceScrollView extends ScrollView {
    /**
     * First child, set in onFinishInflate; if it stays null, onTouchEvent skips the bounce logic.
     */
    private View childView;
    private Rect rect = new Rect();
    private boolean isDragging = false;
    private float lastY;

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void springBack() {
        // The child's current top is read here, before the layout call below moves the child back.
        Animation tranAnim = new TranslateAnimation(0, 0, childView.getTop(), rect.top);
        tranAnim.setDuration(200);
        childView.startAnimation(tranAnim);
        childView.layout(rect.left, rect.top, rect.right, rect.bottom);
        // Clearing rect makes isStretched false, so the next edge drag saves fresh bounds.
        rect.setEmpty();
    }

    public void handleBounce(MotionEvent ev) {
        int diffY = 0;
        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                // Positive when the finger moves up: lastY 100 and y 140 give -40, which moves the
                // child down by 40 / 4 = 10 px.
                diffY = (int) (lastY - y);
                // lastY still holds the previous gesture's value on the first move, so that move
                // is not applied.
                if (!isDragging) {
                    diffY = 0;
                }
                lastY = y;
                if (isAtEdge()) {
                    // Bounds are saved only once per stretch, so rect keeps the resting position
                    // and not a shifted one.
                    if (rect.isEmpty()) {
                        rect.set(childView.getLeft(), childView.getTop(), childView.getRight(), childView.getBottom());
                    }
                    // Move the child by a quarter of the finger movement for the bounce effect
                    childView.layout(childView.getLeft(), childView.getTop() - diffY / 4, childView.getRight(), childView.getBottom() - diffY / 4);
                }
                isDragging = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isStretched()) {
                    springBack();
                }
                isDragging = false;
                break;
        }
    }


    public boolean isStretched() {
        return !rect.isEmpty();
    }

    public boolean isAtEdge() {
        // The largest scroll value, where the child's bottom meets the view's bottom.
        int offset = childView.getMeasuredHeight() - getHeight();
        int scrollY = getScrollY();
        return (scrollY == 0 || scrollY == offset);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            childView = getChildAt(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (childView != null)
            handleBounce(ev);
        return super.onTouchEvent(ev);
    }

}
