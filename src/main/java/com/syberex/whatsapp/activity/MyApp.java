package com.syberex.whatsapp.activity;

import g.p.e;
import g.p.h_2;
import g.p.q;
import g.p.r;
import g.r.a;
import g.r.b;

import h.a.a.a.d.z;

public class MyApp extends b implements h_2 {
    /**
     * Empties all three shared SplashActivity lists on ON_STOP; MainActivity's own sorted copy is
     * separate.
     */
    @q(e.b.ON_STOP)
    public static void onAppBackgrounded() {
        SplashActivity.pendingItems.clear();
        SplashActivity.cachedItems.clear();
        SplashActivity.statusItems.clear();
    }

    @q(e.b.ON_START)
    public void onAppForegrounded() {
        // App in foreground
    }

    @Override
    public void onCreate() {
        super.onCreate();
        a.l(this);
        z.b(this);
        r.k().a().a(this);
    }
}
