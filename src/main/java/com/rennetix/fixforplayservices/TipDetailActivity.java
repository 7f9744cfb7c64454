/*
 * Shows one tip in detail. It reads the tip's index from the launching intent and uses it to set
 * the screen title from the tips_for_android array. It then shows and fills up to eight title/info
 * TextView pairs for that index. visibleParts decides how many pairs become visible from a count
 * looked up in Util.hashMapTipParts, while displayDetail writes each pair's text from string
 * resources, so the two must agree for every index. The position field and the view fields have to
 * be set before either runs, which fixes the call order in onCreate. Banner and interstitial ads
 * appear only when the matching Constant flags are set.
 */
package com.rennetix.fixforplayservices;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.rennetix.fixforplayservices.util.Constant;
import com.rennetix.fixforplayservices.util.Util;

public class TipDetailActivity extends AppCompatActivity {

    /**
     * Eight numbered title/info pairs from activity_tip_detail. Pair N is made visible by visibleN
     * and filled by displayDetail, so only numbers 1 to 8 exist and a tip can hold at most eight
     * sections.
     */
    private TextView tvTitle1, tvInfo1, tvTitle2, tvInfo2, tvTitle3, tvInfo3, tvTitle4, tvInfo4, tvTitle5, tvInfo5, tvTitle6, tvInfo6, tvTitle7, tvInfo7, tvTitle8, tvInfo8;
    private AdView mAdView;
    /**
     * Tip index taken from the intent, or -1 when the extra is absent, which displayDetail treats
     * as nothing to fill.
     */
    private int position;

    /**
     * Stays null unless Constant.IS_SHOW_INTER_AD is true at onCreate. onBackPressed checks the
     * same flag before touching it, so the two checks must change together.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tip_detail);

        // position has to be read first, because displayTitle indexes the title array with it.
        getFromIntent();
        displayTitle();
        // Views are looked up before every step that touches a TextView or mAdView. Moving this
        // call later would leave those fields null when visibleParts, displayDetail and
        // topAdVisibility run.
        findViewByIds();
        visibleParts();
        displayDetail();
        topAdVisibility();


        // The interstitial only starts loading here. It is shown later from onBackPressed, and
        // only if loading has finished by then.
        if (Constant.IS_SHOW_INTER_AD) {
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getString(R.string.full_id));
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

    /**
     * With the top-ad flag on, the banner is made visible, a request is sent, and then the
     * listener is attached to keep it visible on success or hide it on failure. With the flag off,
     * the banner is set GONE so it takes no layout space, and no request is made.
     */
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

    private void bannerAdsCheck() {
        // Only load success and failure change anything: a failed load sets the banner GONE so no
        // empty strip is left. The other callbacks are empty.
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

    private void displayTitle() {
        // Precondition: position must be a valid index into tips_for_android. The list screen
        // builds its rows from the same array, so tapping the fourth row (index 3) titles this
        // screen with the fourth entry.
        setTitle(getResources().getStringArray(R.array.tips_for_android)[position]);
    }

    private void visibleParts() {
        // The map gives, for each tip index, how many title/info pairs to show, and a count of N
        // makes pairs 1 through N visible. Example: a count of 3 calls visible1, visible2 and
        // visible3 and leaves pairs 4 to 8 as the layout defines them. Counts outside 1 to 8 match
        // no case and change nothing. The count should equal the number of pairs displayDetail
        // fills for the same index (3 for index 9). Otherwise filled pairs stay unshown, or
        // visible pairs keep unset text.
        switch (Util.hashMapTipParts().get(position)) {
            case 1:

                visible1();

                break;
            case 2:

                visible1();
                visible2();

                break;
            case 3:

                visible1();
                visible2();
                visible3();

                break;
            case 4:

                visible1();
                visible2();
                visible3();
                visible4();

                break;
            case 5:

                visible1();
                visible2();
                visible3();
                visible4();
                visible5();

                break;
            case 6:

                visible1();
                visible2();
                visible3();
                visible4();
                visible5();
                visible6();

                break;
            case 7:

                visible1();
                visible2();
                visible3();
                visible4();
                visible5();
                visible6();
                visible7();

                break;
            case 8:

                visible1();
                visible2();
                visible3();
                visible4();
                visible5();
                visible6();
                visible7();
                visible8();

                break;
        }
    }

    /**
     * Each visibleN sets both views of pair N to VISIBLE. None of them hides anything, so the
     * order in which they are called does not matter.
     */
    private void visible8() {
        tvTitle8.setVisibility(View.VISIBLE);
        tvInfo8.setVisibility(View.VISIBLE);
    }

    private void visible7() {
        tvTitle7.setVisibility(View.VISIBLE);
        tvInfo7.setVisibility(View.VISIBLE);
    }

    private void visible6() {
        tvTitle6.setVisibility(View.VISIBLE);
        tvInfo6.setVisibility(View.VISIBLE);
    }

    private void visible5() {
        tvTitle5.setVisibility(View.VISIBLE);
        tvInfo5.setVisibility(View.VISIBLE);
    }

    private void visible4() {
        tvTitle4.setVisibility(View.VISIBLE);
        tvInfo4.setVisibility(View.VISIBLE);
    }

    private void visible3() {
        tvTitle3.setVisibility(View.VISIBLE);
        tvInfo3.setVisibility(View.VISIBLE);
    }

    private void visible2() {
        tvTitle2.setVisibility(View.VISIBLE);
        tvInfo2.setVisibility(View.VISIBLE);
    }

    private void visible1() {
        tvTitle1.setVisibility(View.VISIBLE);
        tvInfo1.setVisibility(View.VISIBLE);
    }

    private void getFromIntent() {
        // The key must match the one TipsForAndroidActivity.onClick writes. -1 is returned when
        // the extra is missing.
        position = this.getIntent().getIntExtra("EXTRA_POSITION", -1);
    }

    private void displayDetail() {
        // -1 means no index was passed, so no text is set and the pairs keep their layout text.
        if (position != -1) {

            // Each case fills pairs from 1 upward without gaps, between one and eight pairs per
            // index. Indices above 16 match no case and leave every pair unset. Some info texts
            // are built from two to four string resources joined with no separator: case 2, for
            // example, sets tvInfo1 to indicator1_detail1 immediately followed by
            // indicator1_detail2.
            switch (position) {

                case 0:
                    tvTitle1.setText(getString(R.string.owner));
                    // Plain + concatenation gives the same joined text as the
                    // String.format("%s%s") calls in later cases.
                    tvInfo1.setText(getString(R.string.owner1) + getString(R.string.owner2));
                    break;

                case 1:
                    tvTitle1.setText(getString(R.string.useful_one));
                    tvInfo1.setText(getString(R.string.useful_one_detail));

                    tvTitle2.setText(getString(R.string.useful_two));
                    tvInfo2.setText(getString(R.string.useful_two_detail));

                    tvTitle3.setText(getString(R.string.useful_three));
                    tvInfo3.setText(getString(R.string.useful_three_detail));

                    tvTitle4.setText(getString(R.string.useful_four));
                    tvInfo4.setText(getString(R.string.useful_four_detail));

                    tvTitle5.setText(getString(R.string.useful_five));
                    tvInfo5.setText(getString(R.string.useful_five_detail));
                    break;

                case 2:
                    tvTitle1.setText(getString(R.string.indicator1));
                    tvInfo1.setText(String.format("%s%s", getString(R.string.indicator1_detail1), getString(R.string.indicator1_detail2)));

                    tvTitle2.setText(getString(R.string.indicator2));
                    tvInfo2.setText(String.format("%s%s", getString(R.string.indicator2_detail1), getString(R.string.indicator2_detail2)));
                    break;

                case 3:
                    tvTitle1.setText(getString(R.string.few_things1));
                    tvInfo1.setText(getString(R.string.few_things1_detail1));

                    tvTitle2.setText(getString(R.string.few_things2));
                    tvInfo2.setText(getString(R.string.few_things2_detail1));

                    tvTitle3.setText(getString(R.string.few_things3));
                    tvInfo3.setText(getString(R.string.few_things3_detail1));

                    tvTitle4.setText(getString(R.string.few_things4));
                    tvInfo4.setText(getString(R.string.few_things4_detail1));
                    break;

                case 4:
                    tvTitle1.setText(getString(R.string.now1));
                    tvInfo1.setText(getString(R.string.now1_detail1));

                    tvTitle2.setText(getString(R.string.now2));
                    tvInfo2.setText(getString(R.string.now2_detail1));

                    tvTitle3.setText(getString(R.string.now3));
                    tvInfo3.setText(getString(R.string.now3_detail1));

                    tvTitle4.setText(getString(R.string.now4));
                    tvInfo4.setText(getString(R.string.now4_detail1));
                    break;

                case 5:
                    tvTitle1.setText(getString(R.string.gesture1));
                    tvInfo1.setText(getString(R.string.gesture1_detail1));

                    tvTitle2.setText(getString(R.string.gesture2));
                    tvInfo2.setText(getString(R.string.gesture2_detail1));

                    tvTitle3.setText(getString(R.string.gesture3));
                    tvInfo3.setText(getString(R.string.gesture3_detail1));

                    tvTitle4.setText(getString(R.string.gesture4));
                    tvInfo4.setText(getString(R.string.gesture4_detail1));

                    tvTitle5.setText(getString(R.string.gesture5));
                    tvInfo5.setText(getString(R.string.gesture5_detail1));

                    tvTitle6.setText(getString(R.string.gesture6));
                    tvInfo6.setText(getString(R.string.gesture6_detail1));
                    break;

                case 6:
                    tvTitle1.setText(getString(R.string.memmory1));
                    tvInfo1.setText(getString(R.string.memmory1_detail1));

                    tvTitle2.setText(getString(R.string.memmory2));
                    tvInfo2.setText(getString(R.string.memmory2_detail1));

                    tvTitle3.setText(getString(R.string.memory3));
                    tvInfo3.setText(getString(R.string.memory3_detail1));

                    tvTitle4.setText(getString(R.string.memory4));
                    tvInfo4.setText(String.format("%s%s", getString(R.string.memory4_detail1), getString(R.string.memory4_detail2)));

                    tvTitle5.setText(getString(R.string.memory5));
                    tvInfo5.setText(getString(R.string.memory5_detail1));

                    tvTitle6.setText(getString(R.string.memory6));
                    tvInfo6.setText(getString(R.string.memory6_detail1));

                    tvTitle7.setText(getString(R.string.memory7));
                    tvInfo7.setText(getString(R.string.memory7_detail1));
                    break;

                case 7:
                    tvTitle1.setText(getString(R.string.other_general1));
                    tvInfo1.setText(String.format("%s%s", getString(R.string.other_general1_detail1), getString(R.string.other_general1_detail2)));

                    tvTitle2.setText(getString(R.string.other_general2));
                    tvInfo2.setText(getString(R.string.other_general2_detail1));

                    tvTitle3.setText(getString(R.string.other_general3));
                    tvInfo3.setText(getString(R.string.other_general3_detail1));

                    tvTitle4.setText(getString(R.string.other_general4));
                    tvInfo4.setText(String.format("%s%s", getString(R.string.other_general4_detail1), getString(R.string.other_general4_detail2)));

                    break;

                case 8:
                    tvTitle1.setText(getString(R.string.optimizing1));
                    tvInfo1.setText(getString(R.string.optimizing1_detail1));

                    tvTitle2.setText(getString(R.string.optimizing2));
                    tvInfo2.setText(getString(R.string.optimizing2_detail1));

                    tvTitle3.setText(getString(R.string.optimizing3));
                    tvInfo3.setText(getString(R.string.optimizing3_detail1));

                    tvTitle4.setText(getString(R.string.optimizing4));
                    tvInfo4.setText(getString(R.string.optimizing4_detail1));

                    tvTitle5.setText(getString(R.string.optimizing5));
                    tvInfo5.setText(getString(R.string.optimizing5_detail1));

                    tvTitle6.setText(getString(R.string.optimizing6));
                    tvInfo6.setText(getString(R.string.optimizing6_detail1));

                    tvTitle7.setText(getString(R.string.optimizing7));
                    tvInfo7.setText(getString(R.string.optimizing7_detail1));
                    break;

                case 9:
                    tvTitle1.setText(getString(R.string.privacy_security1));
                    tvInfo1.setText(getString(R.string.privacy_security1_detail1));

                    tvTitle2.setText(getString(R.string.privacy_security2));
                    // Three resources are joined in order, with nothing inserted between them.
                    tvInfo2.setText(String.format("%s%s%s", getString(R.string.privacy_security2_detail1), getString(R.string.privacy_security2_detail2), getString(R.string.privacy_security2_detail3)));

                    tvTitle3.setText(getString(R.string.privacy_security3));
                    tvInfo3.setText(getString(R.string.privacy_security3_detail1));
                    break;

                case 10:
                    tvTitle1.setText(getString(R.string.speed_up1));
                    tvInfo1.setText(String.format("%s%s", getString(R.string.speed_up1_detail1), getString(R.string.speed_up1_detail2)));

                    tvTitle2.setText(getString(R.string.speed_up2));
                    tvInfo2.setText(getString(R.string.speed_up2_detail1));

                    tvTitle3.setText(getString(R.string.speed_up3));
                    tvInfo3.setText(getString(R.string.speed_up3_detail1));

                    tvTitle4.setText(getString(R.string.speed_up4));
                    tvInfo4.setText(String.format("%s%s", getString(R.string.speed_up4_detail1), getString(R.string.speed_up4_detail2)));

                    tvTitle5.setText(getString(R.string.speed_up5));
                    tvInfo5.setText(getString(R.string.speed_up5_detail1));

                    tvTitle6.setText(getString(R.string.speed_up6));
                    tvInfo6.setText(getString(R.string.speed_up6_detail1));

                    tvTitle7.setText(getString(R.string.speed_up7));
                    tvInfo7.setText(getString(R.string.speed_up7_detail1));

                    // Index 10 is the only case that fills all eight pairs, so its part count must
                    // be 8 for the last pair to appear.
                    tvTitle8.setText(getString(R.string.speed_up8));
                    tvInfo8.setText(getString(R.string.speed_up8_detail1));
                    break;

                case 11:
                    tvTitle1.setText(getString(R.string.magical1));
                    tvInfo1.setText(getString(R.string.magical1_detail1));

                    tvTitle2.setText(getString(R.string.magical2));
                    tvInfo2.setText(getString(R.string.magical2_detail1));

                    tvTitle3.setText(getString(R.string.magical3));
                    tvInfo3.setText(getString(R.string.magical3_detail1));

                    tvTitle4.setText(getString(R.string.magical4));
                    tvInfo4.setText(getString(R.string.magical4_detail1));
                    break;

                case 12:
                    tvTitle1.setText(getString(R.string.remote_access1));
                    tvInfo1.setText(getString(R.string.remote_access1_detail1));

                    tvTitle2.setText(getString(R.string.remote_access2));
                    tvInfo2.setText(getString(R.string.remote_access2_detail1));

                    tvTitle3.setText(getString(R.string.remote_access3));
                    tvInfo3.setText(getString(R.string.remote_access3_detail1));

                    tvTitle4.setText(getString(R.string.remote_access4));
                    tvInfo4.setText(getString(R.string.remote_access4_detail1));

                    tvTitle5.setText(getString(R.string.remote_access5));
                    tvInfo5.setText(getString(R.string.remote_access5_detail1));
                    break;

                case 13:
                    tvTitle1.setText(getString(R.string.remote_delete1));
                    // Four resources are joined back to back, as in the first info texts of
                    // indices 14 and 16.
                    tvInfo1.setText(String.format("%s%s%s%s", getString(R.string.remote_delete1_detail1), getString(R.string.remote_delete1_detail2), getString(R.string.remote_delete1_detail3), getString(R.string.remote_delete1_detail4)));

                    tvTitle2.setText(getString(R.string.remote_delete2));
                    tvInfo2.setText(getString(R.string.remote_delete2_detail1));

                    tvTitle3.setText(getString(R.string.remote_delete3));
                    tvInfo3.setText(getString(R.string.remote_delete3_detail1));

                    tvTitle4.setText(getString(R.string.remote_delete4));
                    tvInfo4.setText(getString(R.string.remote_delete4_detail1));

                    tvTitle5.setText(getString(R.string.remote_delete5));
                    tvInfo5.setText(getString(R.string.remote_delete5_detail1));

                    tvTitle6.setText(getString(R.string.remote_delete6));
                    tvInfo6.setText(getString(R.string.remote_delete6_detail1));
                    break;

                case 14:
                    tvTitle1.setText(getString(R.string.using_now1));
                    tvInfo1.setText(String.format("%s%s%s%s", getString(R.string.using_now1_detail1), getString(R.string.using_now1_detail2), getString(R.string.using_now1_detail3), getString(R.string.using_now1_detail4)));

                    tvTitle2.setText(getString(R.string.using_now2));
                    tvInfo2.setText(getString(R.string.using_now2_detail1));

                    tvTitle3.setText(getString(R.string.using_now3));
                    tvInfo3.setText(getString(R.string.using_now3_detail1));

                    tvTitle4.setText(getString(R.string.using_now4));
                    tvInfo4.setText(getString(R.string.using_now4_detail1));

                    tvTitle5.setText(getString(R.string.using_now5));
                    tvInfo5.setText(getString(R.string.using_now5_detail1));

                    tvTitle6.setText(getString(R.string.using_now6));
                    tvInfo6.setText(getString(R.string.using_now6_detail1));

                    tvTitle7.setText(getString(R.string.using_now7));
                    tvInfo7.setText(getString(R.string.using_now7_detail1));
                    break;

                case 15:
                    tvTitle1.setText(getString(R.string.use_otg1));
                    tvInfo1.setText(getString(R.string.use_otg1_detail1));

                    tvTitle2.setText(getString(R.string.use_otg2));
                    tvInfo2.setText(String.format("%s%s", getString(R.string.use_otg2_detail1), getString(R.string.use_otg2_detail2)));

                    tvTitle3.setText(getString(R.string.use_otg3));
                    tvInfo3.setText(String.format("%s%s", getString(R.string.use_otg3_detail1), getString(R.string.use_otg3_detail2)));

                    tvTitle4.setText(getString(R.string.use_otg4));
                    tvInfo4.setText(getString(R.string.use_otg4_detail1));

                    tvTitle5.setText(getString(R.string.use_otg5));
                    tvInfo5.setText(String.format("%s%s%s", getString(R.string.use_otg5_detail1), getString(R.string.use_otg5_detail2), getString(R.string.use_otg5_detail3)));
                    break;

                case 16:
                    // Like index 0, this tip fills only the first pair, so a count of 1 for it in
                    // the parts map shows exactly what is set.
                    tvTitle1.setText(getString(R.string.save_battery1));
                    tvInfo1.setText(String.format("%s%s%s%s", getString(R.string.save_battery1_detail1), getString(R.string.save_battery1_detail2), getString(R.string.save_battery1_detail3), getString(R.string.save_battery1_detail4)));
                    break;
            }

        }
    }

    /**
     * Must run after setContentView, or findViewById finds none of these views. The fields assume
     * the ids in activity_tip_detail are TextViews and an AdView.
     */
    private void findViewByIds() {
        // Pair N must map tv_titleN to tvTitleN and tv_infoN to tvInfoN, because visibleN and
        // displayDetail rely on the numbers lining up.
        tvTitle1 = findViewById(R.id.tv_title1);
        tvInfo1 = findViewById(R.id.tv_info1);

        tvTitle2 = findViewById(R.id.tv_title2);
        tvInfo2 = findViewById(R.id.tv_info2);

        tvTitle3 = findViewById(R.id.tv_title3);
        tvInfo3 = findViewById(R.id.tv_info3);

        tvTitle4 = findViewById(R.id.tv_title4);
        tvInfo4 = findViewById(R.id.tv_info4);

        tvTitle5 = findViewById(R.id.tv_title5);
        tvInfo5 = findViewById(R.id.tv_info5);

        tvTitle6 = findViewById(R.id.tv_title6);
        tvInfo6 = findViewById(R.id.tv_info6);

        tvTitle7 = findViewById(R.id.tv_title7);
        tvInfo7 = findViewById(R.id.tv_info7);

        tvTitle8 = findViewById(R.id.tv_title8);
        tvInfo8 = findViewById(R.id.tv_info8);

        // mAdView is used only by topAdVisibility and the listener that bannerAdsCheck attaches.
        mAdView = findViewById(R.id.adView);
    }

    @Override
    public void onBackPressed() {
        // The superclass call comes first, so back navigation goes ahead whether or not an
        // interstitial is shown.
        super.onBackPressed();

        if (Constant.IS_SHOW_INTER_AD) {

            // If the ad has not finished loading, nothing is shown and the press only writes a
            // debug log line; no new load is requested.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }

        }
    }
}
