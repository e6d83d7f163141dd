/*
 * Starts crash reporting and then mobile ads, using an app ID read from string resources, whenever
 * the application process is created.
 */
package com.teltarel.hcvermapart2

import android.app.Application

import com.crashlytics.android.Crashlytics
import com.google.android.gms.ads.MobileAds

import io.fabric.sdk.android.Fabric

class AppContext: Application() {

    override fun onCreate() {
        super.onCreate()
        Fabric.with(this, Crashlytics())
        MobileAds.initialize(this, resources.getString(R.string.ad_mob_id))
    }

}
