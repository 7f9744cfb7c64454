/*
 * Checks MainActivity against a package manager that holds either a minimal Play services package
 * or none. It checks the version and dates shown, and the intent each button starts, read from
 * Robolectric's record of started activities. The intent from the fix button is then used to build
 * FixPlayServicesActivity, and each step text must be found there exactly once.
 */
package com.rennetix.fixforplayservices;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * performClick runs the handler at once, and getNextStartedActivity removes and returns the
     * oldest recorded intent, or null if nothing started. Reading right after each click pairs
     * every button with its own intent.
     */
    private static Intent click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsInstalledPlayServicesAndStartsEachAction() {
        // Only the fields the screen shows are set, plus an applicationInfo with the same package
        // name.
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.versionName = "24.49.33";
        gms.firstInstallTime = 1_600_000_000_000L;
        gms.lastUpdateTime = 1_700_000_000_000L;
        gms.applicationInfo = new ApplicationInfo();
        gms.applicationInfo.packageName = gms.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);

        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        assertEquals("24.49.33", text(activity, R.id.version));
        // The expected dates come from DateUtils with the same flags, so they follow the test's
        // locale and time zone instead of fixed text.
        assertEquals(DateUtils.formatDateTime(activity, gms.firstInstallTime, DateUtils.FORMAT_SHOW_DATE),
                text(activity, R.id.install));
        assertEquals(DateUtils.formatDateTime(activity, gms.lastUpdateTime, DateUtils.FORMAT_SHOW_DATE),
                text(activity, R.id.date));

        Intent details = click(activity, R.id.details);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.google.android.gms", details.getDataString());
        assertEquals("https://developers.google.com/android/guides/overview",
                click(activity, R.id.overview).getDataString());
        // The rate button points at this app's own listing, while open and playVideo both point at
        // Play services.
        assertEquals("market://details?id=com.rennetix.fixforplayservices",
                click(activity, R.id.rate).getDataString());
        assertEquals("market://details?id=com.google.android.gms",
                click(activity, R.id.open).getDataString());
        assertEquals("market://details?id=com.google.android.gms",
                click(activity, R.id.playVideo).getDataString());
    }

    @Test
    public void leavesLayoutTextWhenPlayServicesIsMissing() {
        // No package is installed here, so all three fields must keep the not_installed text when
        // the lookup finds nothing.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        String notInstalled = activity.getString(R.string.not_installed);
        assertEquals(notInstalled, text(activity, R.id.version));
        assertEquals(notInstalled, text(activity, R.id.date));
        assertEquals(notInstalled, text(activity, R.id.install));
    }

    @Test
    public void fixOpensTheFixScreenWithItsSteps() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        // The intent is only recorded, not started, so the fix screen is built from it explicitly.
        Intent fix = click(activity, R.id.fix);
        assertEquals(FixPlayServicesActivity.class.getName(), fix.getComponent().getClassName());

        FixPlayServicesActivity fixScreen = Robolectric.buildActivity(FixPlayServicesActivity.class, fix).setup().get();
        View screen = fixScreen.getWindow().getDecorView();
        int[] steps = {R.string.fix_step1, R.string.fix_step1_detail, R.string.fix_step2, R.string.fix_step2_detail,
                R.string.fix_step3, R.string.fix_step3_detail, R.string.fix_step4, R.string.fix_step4_detail};
        for (int step : steps) {
            ArrayList<View> found = new ArrayList<>();
            // findViewsWithText matches any text that contains the string, ignoring case. A count
            // of one therefore also shows that no other view's text contains this step's text.
            screen.findViewsWithText(found, fixScreen.getString(step), View.FIND_VIEWS_WITH_TEXT);
            // The step's text is the assertion message, so a failure names the step that was
            // missing or repeated.
            assertEquals(fixScreen.getString(step), 1, found.size());
        }
    }
}
