/*
 * Main screen: it shows the install date, last update date and version name of the package named
 * by PLAY_SERVICES, and routes taps to links and other screens. In onCreate the layout is set
 * first, then the views are bound, then the package info is read. The banner ad is shown and
 * loaded only when Constant.IS_SHOW_TOP_AD is true. The ad SDK is initialised before any ad is
 * loaded. Each clickable view shares the single onClick listener, which picks the action by view
 * id.
 */
package com.rennetix.fixforplayservices;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.rennetix.fixforplayservices.util.Constant;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    private ImageView icon, playVideo;
    private TextView fix, overview, note, rate, open, details, tvTipsForAndroid, playTxt, version, version1, date, date1, install, install1;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Runs before findid and before loadAd, so the SDK is ready when a request is made.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        // Must follow setContentView, because findViewById only finds views in the layout that has
        // been set.
        findid();
        try {


            // If the package cannot be found, the exception is caught and the three text views
            // keep their layout values.
            PackageInfo pack = getPackageManager().getPackageInfo(PLAY_SERVICES, PackageManager.GET_ACTIVITIES);
            version.setText("" + pack.versionName);
            install.setText(dateFormat(pack.firstInstallTime));
            date.setText(dateFormat(pack.lastUpdateTime));
        } catch (Exception ex) {
        }
        mAdView = findViewById(R.id.adView);
        // Uses the same flag as the load below, so the banner is never shown without a request or
        // hidden while one is made.
        adVisibility();
        if (Constant.IS_SHOW_TOP_AD) {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            mAdView.loadAd(adRequest);
        }


    }


    private void adVisibility() {
        if (Constant.IS_SHOW_TOP_AD) {
            mAdView.setVisibility(View.VISIBLE);
        } else {
            mAdView.setVisibility(View.GONE);
        }
    }

    /**
     * Formats a millisecond timestamp, such as firstInstallTime, as a date only, with no time, in
     * the device locale.
     */
    private String dateFormat(long millis) {
        return DateUtils.formatDateTime(this, millis,
                DateUtils.FORMAT_SHOW_DATE);
    }


    private void findid() {
        open = findViewById(R.id.open);
        details = findViewById(R.id.details);
        playTxt = findViewById(R.id.playTxt);
        version = findViewById(R.id.version);
        date = findViewById(R.id.date);
        install = findViewById(R.id.install);
        version1 = findViewById(R.id.version1);
        date1 = findViewById(R.id.date1);
        install1 = findViewById(R.id.install1);
        icon = findViewById(R.id.icon);
        fix = findViewById(R.id.fix);
        overview = findViewById(R.id.overview);
        note = findViewById(R.id.note);
        rate = findViewById(R.id.rate);
        playVideo = findViewById(R.id.playVideo);
        tvTipsForAndroid = findViewById(R.id.tv_tips_for_android);
        open.setOnClickListener(this);
        icon.setOnClickListener(this);
        fix.setOnClickListener(this);
        overview.setOnClickListener(this);
        note.setOnClickListener(this);
        rate.setOnClickListener(this);
        playTxt.setOnClickListener(this);
        playVideo.setOnClickListener(this);
        details.setOnClickListener(this);
        tvTipsForAndroid.setOnClickListener(this);


    }


    @Override
    public void onClick(View v) {
        // open, icon, playTxt and playVideo all lead to the same action.
        switch (v.getId()) {
            case R.id.overview:
                overviewCall();
                break;

            case R.id.note:
                releasesNote();
                break;

            case R.id.open:
                openPlay();
                break;
            case R.id.icon:
                openPlay();
                break;
            case R.id.playTxt:
                openPlay();
                break;
            case R.id.playVideo:
                openPlay();
                break;

            case R.id.details:
                appPlayService();
                break;

            case R.id.rate:
                rate();
                break;

            case R.id.fix:
                // context is inherited from BaseActivity.
                startActivity(new Intent(context, FixPlayServicesActivity.class));
                break;
            case R.id.tv_tips_for_android:
                tipsForAndroid();
                break;

        }

    }

    private void tipsForAndroid() {
        startActivity(new Intent(this, TipsForAndroidActivity.class));
    }

    private void releasesNote() {
        // Any exception is caught, so having no app that can open the link does not crash the
        // screen.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("https://developers.google.com/android/guides/releases")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void overviewCall() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("https://developers.google.com/android/guides/overview")));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void rate() {
        // The app's own package name, which becomes the store listing id.
        final String appPackageName = context.getPackageName();

        try {
            // Opens the store app's market scheme first; if no activity handles it, the web
            // listing is opened instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            // This fallback is not wrapped in a try, so it can still throw if nothing handles http
            // links.
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id="
                            + appPackageName)));
        }

    }

}
