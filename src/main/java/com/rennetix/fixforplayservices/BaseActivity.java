/*
 * Shared base for the app's screens: onCreate stores the activity in context, and two helpers
 * start outside screens for the package in PLAY_SERVICES, either its store listing (with a web
 * fallback) or the system app details page.
 */
package com.rennetix.fixforplayservices;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the screens that act on Google Play services. context is the activity itself.
 */
public class BaseActivity extends AppCompatActivity {
    protected static final String PLAY_SERVICES = "com.google.android.gms";

    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses must call super.onCreate before they use context, which stays null until
        // then.
        context = this;
    }

    /**
     * Opens the store listing of Google Play services, or its web listing when no app handles the
     * market scheme.
     */
    public void openPlay() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("market://details?id=" + PLAY_SERVICES)));
        } catch (ActivityNotFoundException anfe) {
            // ActivityNotFoundException means no installed app handles the market scheme, so the
            // same listing opens as an https link, normally in a browser.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("https://play.google.com/store/apps/details?id=" + PLAY_SERVICES)));
        }
    }

    /**
     * Opens the system's app details screen for Google Play services, where its cache and data
     * are cleared.
     */
    public void appPlayService() {
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri
                .parse("package:" + PLAY_SERVICES)));
    }
}
