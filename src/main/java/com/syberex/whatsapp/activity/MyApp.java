/*
 * Application class that sets up multidex and the utility library, then registers itself with the
 * process lifecycle so that, when the whole app goes to the background, the three static status
 * lists held by SplashActivity are emptied.
 */
package com.syberex.whatsapp.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.syberex.afzal.utils.utilcode.Utils;

public class MyApp extends MultiDexApplication implements LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public static void onAppBackgrounded() {
        // All three lists are emptied, so a MainActivity created later copies an empty list unless
        // SplashActivity fills statusItems again.
        SplashActivity.pendingItems.clear();
        SplashActivity.cachedItems.clear();
        SplashActivity.statusItems.clear();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        // App in foreground
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        Utils.init(this);
        // ProcessLifecycleOwner sends ON_STOP once no activity of the app is started, and ON_START
        // when one starts again.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }
}
