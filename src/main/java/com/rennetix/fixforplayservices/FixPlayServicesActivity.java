/*
 * Shows the fix-steps screen: after BaseActivity's onCreate sets context, it only inflates the
 * activity_fix_play_services layout.
 */
package com.rennetix.fixforplayservices;

import android.os.Bundle;

/**
 * The plain steps that fix Google Play services when it stops working.
 */
public class FixPlayServicesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fix_play_services);
    }
}
