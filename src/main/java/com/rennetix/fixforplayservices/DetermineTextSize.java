/*
 * Finds the largest whole text size, from y down to 1, whose font height (bottom minus top) is at
 * most y. If no size fits, it returns y truncated.
 */
package com.rennetix.fixforplayservices;

import android.graphics.Paint;
import android.graphics.Typeface;

public class DetermineTextSize {

    public static int determineTextSize(Typeface tf, float y) {

        Paint fontPaint = new Paint();
        fontPaint.setTypeface(tf);
        int num = (int) y;

        fontPaint.setTextSize(num);

        Paint.FontMetrics fm = fontPaint.getFontMetrics();
        float textHeight = calculateHeight(fm);

        // Steps down one unit at a time and stops at the first size whose height fits.
        while (num != 0 && textHeight > y) {
            num--;
            fontPaint.setTextSize(num);
            fm = fontPaint.getFontMetrics();
            textHeight = calculateHeight(fm);
        }

        // Reached when even size 1 is too tall, or when y is below 1.
        if (num == 0) {
            num = (int) y;
        }

        return num;
    }

    public static float calculateHeight(Paint.FontMetrics fm) {
        return (fm.bottom - fm.top);
    }
}
