/*
 * Lists tip titles from the tips_for_android string array in a vertically stacked RecyclerView and
 * opens TipDetailActivity with the tapped row's index. onCreate looks up the views, loads the
 * titles, builds the adapter and then registers this activity as its click listener, and each of
 * these steps needs the one before it. Top and bottom banners and an interstitial on back press
 * are controlled by Constant flags, and each banner hides itself if its load fails.
 */
package com.rennetix.fixforplayservices;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.rennetix.fixforplayservices.adapter.TipsForAndroidAdapter;
import com.rennetix.fixforplayservices.callbacks.ClickListener;
import com.rennetix.fixforplayservices.util.Constant;

import java.util.Arrays;
import java.util.List;

public class TipsForAndroidActivity extends AppCompatActivity implements ClickListener {

    private List<String> listTipsForAndroid;
    private RecyclerView rvTips;
    private TipsForAndroidAdapter tipsForAndroidAdapter;

    private AdView mAdView;
    /**
     * Bottom banner, bound to adView1 and governed by IS_SHOW_BOTTOM_AD.
     */
    private AdView mAdView1;

    /**
     * Null unless IS_SHOW_INTER_AD was true at onCreate. onBackPressed reads it only under the
     * same flag.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips_for_android);

        initObjs();
        // Views must be found and the list loaded before setupAdapter, and the adapter must exist
        // before clickListeners registers on it. Reordering these calls would hit null fields.
        findViewByIds();
        getTipData();
        setupAdapter();
        clickListeners();
        topAdVisibility();
        bottomAdVisibility();

        if (Constant.IS_SHOW_INTER_AD) {
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getString(R.string.full_id));
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

    private void topAdVisibility() {
        if (Constant.IS_SHOW_TOP_AD) {
            mAdView.setVisibility(View.VISIBLE);
            final AdRequest request = new AdRequest.Builder().build();
            mAdView.loadAd(request);
            bannerAdsCheck();
        } else {
            mAdView.setVisibility(View.GONE);
        }
    }

    private void bottomAdVisibility() {
        if (Constant.IS_SHOW_BOTTOM_AD) {
            mAdView1.setVisibility(View.VISIBLE);
            final AdRequest request = new AdRequest.Builder().build();
            mAdView1.loadAd(request);
            largeAdsCheck();
        } else {
            mAdView1.setVisibility(View.GONE);
        }
    }

    private void clickListeners() {
        tipsForAndroidAdapter.setClickListener(this);
    }

    private void setupAdapter() {

        tipsForAndroidAdapter = new TipsForAndroidAdapter(listTipsForAndroid, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvTips.setLayoutManager(linearLayoutManager);
        rvTips.setItemAnimator(new DefaultItemAnimator());
        rvTips.setAdapter(tipsForAndroidAdapter);

    }

    private void getTipData() {
        // Arrays.asList returns a fixed-size list backed by the array, so the list cannot grow or
        // shrink. Row order is the array order, which TipDetailActivity relies on to map a
        // position back to a title.
        listTipsForAndroid = Arrays.asList(this.getResources().getStringArray(R.array.tips_for_android));
    }

    private void initObjs() {

    }

    private void findViewByIds() {
        rvTips = findViewById(R.id.rv_tips_for_android);
        mAdView = findViewById(R.id.adView);
        mAdView1 = findViewById(R.id.adView1);
    }

    @Override
    public void onClick(int position) {
        Intent intent = new Intent(this, TipDetailActivity.class);
        // The index is forwarded unchanged under the key TipDetailActivity reads. That screen uses
        // it both to index the same title array and to pick its detail case, so list order and
        // those cases must stay aligned.
        intent.putExtra("EXTRA_POSITION", position);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back navigation runs first. The interstitial is shown afterwards if it has loaded;
        // otherwise only a debug line is logged.
        super.onBackPressed();

        if (Constant.IS_SHOW_INTER_AD) {

            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }

        }

    }

    private void bannerAdsCheck() {
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                mAdView.setVisibility(View.GONE);
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLeftApplication() {

            }
        });
    }

    /**
     * Same pattern as bannerAdsCheck, applied to the bottom banner: a successful load keeps it
     * visible, and a failed one sets it GONE.
     */
    private void largeAdsCheck() {
        mAdView1.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdView1.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                mAdView1.setVisibility(View.GONE);
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLeftApplication() {

            }
        });
    }
}
