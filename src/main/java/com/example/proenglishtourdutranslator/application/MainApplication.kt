/*
 * Starts the Mobile Ads SDK once, when the application object is created.
 */
package com.example.proenglishtourdutranslator.application

import android.app.Application

import com.google.android.gms.ads.MobileAds

class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        MobileAds.initialize(this)
    }
}
