/*
 * Checks the tips list screen: every title appears as a row in order, and a tap starts
 * TipDetailActivity with that row's position. AdView answers no fill on a later main-looper
 * message, and both banners must then be GONE. Back must finish the activity.
 */
package com.rennetix.fixforplayservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TipsForAndroidActivityTest {

    @Test
    public void listsEveryTipAndOpensTheTappedOne() {
        TipsForAndroidActivity activity = Robolectric.setupActivity(TipsForAndroidActivity.class);
        String[] titles = activity.getResources().getStringArray(R.array.tips_for_android);
        RecyclerView list = activity.findViewById(R.id.rv_tips_for_android);
        // A 10000 px tall layout lets the RecyclerView create a child for every row at once, since
        // it only lays out rows that fit its height.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 10000);

        // 17 is the length of tips_for_android. The cast works only while the root of the row
        // layout is a TextView.
        assertEquals(17, list.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) list.getChildAt(i)).getText().toString());
        }

        list.getChildAt(5).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(TipDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(5, detail.getIntExtra("EXTRA_POSITION", -1));
    }

    @Test
    public void hidesBannersThatGetNoAdAndClosesOnBack() {
        ActivityController<TipsForAndroidActivity> controller = Robolectric.buildActivity(TipsForAndroidActivity.class).setup();
        TipsForAndroidActivity activity = controller.get();
        // Running the queued main-looper tasks delivers the posted onAdFailedToLoad callbacks
        // before visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.adView1).getVisibility());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
