/*
 * Sends synthetic touch events to the BounceScrollView of the inflated fix screen. It checks the
 * child's offset while pulling past the top edge, and its return on release or cancel. It also
 * checks that DetermineTextSize.determineTextSize picks the largest whole size whose font height,
 * as calculateHeight measures it, fits the given height.
 */
package com.rennetix.fixforplayservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewHelpersTest {

    private static void touch(View view, int action, float y) {
        // Each event is taken at x = 100 from a shared pool, so it is recycled after dispatch.
        MotionEvent event = MotionEvent.obtain(0, 0, action, 100, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The fix screen's BounceScrollView, laid out 480 px wide and height px high. */
    private static BounceScrollView fixScreenScroll(int height) {
        // The cast needs the root of activity_fix_play_services to be a BounceScrollView; with a
        // null parent, the view is inflated unattached.
        BounceScrollView scroll = (BounceScrollView) LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.activity_fix_play_services, null);
        scroll.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 480, height);
        return scroll;
    }

    @Test
    public void bounceScrollViewStretchesAtItsEdgeAndSpringsBack() {
        BounceScrollView scroll = fixScreenScroll(800);
        View child = scroll.getChildAt(0);
        int restingTop = child.getTop();
        int restingBottom = child.getBottom();

        touch(scroll, MotionEvent.ACTION_DOWN, 100);
        touch(scroll, MotionEvent.ACTION_MOVE, 100);
        // Dragging from y = 100 to y = 140 at the top edge moves the child by 10 px, not by the
        // full 40 px.
        touch(scroll, MotionEvent.ACTION_MOVE, 140);
        assertTrue(scroll.isStretched());
        assertEquals(restingTop + 10, child.getTop());
        assertEquals(restingBottom + 10, child.getBottom());

        // Lifting the finger clears the stretch and puts top and bottom back at their laid-out
        // values.
        touch(scroll, MotionEvent.ACTION_UP, 140);
        assertFalse(scroll.isStretched());
        assertEquals(restingTop, child.getTop());
        assertEquals(restingBottom, child.getBottom());
    }

    @Test
    public void bounceScrollViewEndsEveryGesture() {
        BounceScrollView scroll = fixScreenScroll(100);
        View child = scroll.getChildAt(0);
        int restingTop = child.getTop();

        // A scroll in the middle of the content ends without a stretch.
        scroll.scrollTo(0, 10);
        touch(scroll, MotionEvent.ACTION_DOWN, 300);
        touch(scroll, MotionEvent.ACTION_MOVE, 300);
        touch(scroll, MotionEvent.ACTION_UP, 300);
        assertFalse(scroll.isStretched());

        // The next gesture's first move at the edge adds no offset.
        scroll.scrollTo(0, 0);
        touch(scroll, MotionEvent.ACTION_DOWN, 100);
        touch(scroll, MotionEvent.ACTION_MOVE, 100);
        assertEquals(restingTop, child.getTop());

        // A cancelled stretch springs back as a released one does.
        touch(scroll, MotionEvent.ACTION_MOVE, 140);
        assertEquals(restingTop + 10, child.getTop());
        touch(scroll, MotionEvent.ACTION_CANCEL, 140);
        assertFalse(scroll.isStretched());
        assertEquals(restingTop, child.getTop());
    }

    @Test
    public void determineTextSizeFitsTheFontIntoTheHeight() {
        Paint paint = new Paint();
        paint.setTextSize(40);
        // At text size 40 the font's full height is more than 40 px, so the fitting size must be
        // smaller than 40.
        assertTrue(DetermineTextSize.calculateHeight(paint.getFontMetrics()) > 40);

        int size = DetermineTextSize.determineTextSize(Typeface.DEFAULT, 40);
        paint.setTextSize(size);
        assertTrue(size > 0 && size < 40);
        assertTrue(DetermineTextSize.calculateHeight(paint.getFontMetrics()) <= 40);
        // It is the largest size that fits.
        paint.setTextSize(size + 1);
        assertTrue(DetermineTextSize.calculateHeight(paint.getFontMetrics()) > 40);
    }
}
