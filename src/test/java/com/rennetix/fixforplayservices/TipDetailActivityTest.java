/*
 * Opens TipDetailActivity the way the list does, with an EXTRA_POSITION extra. It checks the title
 * taken from tips_for_android, and that the visible title/info pairs match the counts in
 * Util.hashMapTipParts.
 */
package com.rennetix.fixforplayservices;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TipDetailActivityTest {
    /**
     * TITLES[i] and INFOS[i] form pair i, so both arrays must keep the same order and length.
     */
    private static final int[] TITLES = {R.id.tv_title1, R.id.tv_title2, R.id.tv_title3, R.id.tv_title4,
            R.id.tv_title5, R.id.tv_title6, R.id.tv_title7, R.id.tv_title8};
    private static final int[] INFOS = {R.id.tv_info1, R.id.tv_info2, R.id.tv_info3, R.id.tv_info4,
            R.id.tv_info5, R.id.tv_info6, R.id.tv_info7, R.id.tv_info8};

    /** Starts the screen as TipsForAndroidActivity does. */
    private static TipDetailActivity open(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TipDetailActivity.class);
        intent.putExtra("EXTRA_POSITION", position);
        return Robolectric.buildActivity(TipDetailActivity.class, intent).setup().get();
    }

    /**
     * Counts the visible pairs. It asserts that each title and info share one visibility, and that
     * the visible pairs form an unbroken run from the first. For example, if the first and third
     * were shown, index 2 would meet visible = 1 and fail.
     */
    private static int visiblePairs(TipDetailActivity activity) {
        int visible = 0;
        for (int i = 0; i < TITLES.length; i++) {
            int title = activity.findViewById(TITLES[i]).getVisibility();
            assertEquals(title, activity.findViewById(INFOS[i]).getVisibility());
            if (title == View.VISIBLE) {
                assertEquals(i, visible);
                visible++;
            }
        }
        return visible;
    }

    private static String text(TipDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheTitleAndExactlyTheFilledPairs() {
        TipDetailActivity activity = open(2);

        assertEquals(activity.getResources().getStringArray(R.array.tips_for_android)[2], activity.getTitle());
        assertEquals(2, visiblePairs(activity));
        assertEquals(activity.getString(R.string.indicator1), text(activity, R.id.tv_title1));
        // One info field can join several detail strings; the first pair of tip 2 holds two.
        assertEquals(activity.getString(R.string.indicator1_detail1) + activity.getString(R.string.indicator1_detail2),
                text(activity, R.id.tv_info1));
        assertEquals(activity.getString(R.string.indicator2), text(activity, R.id.tv_title2));
    }

    @Test
    public void countsMatchTheFilledPairsAtBothEnds() {
        // Position 10 has the largest count, 8, so it fills every pair up to tv_info8; position
        // 16, the last, fills only one.
        TipDetailActivity all = open(10);
        assertEquals(8, visiblePairs(all));
        assertEquals(all.getString(R.string.speed_up8_detail1), text(all, R.id.tv_info8));

        assertEquals(1, visiblePairs(open(16)));
    }
}
