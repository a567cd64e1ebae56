package me.pelsatix.android.core;

import android.app.Application;

import me.pelsatix.android.i.TradeManager;

/**
 * Sets up the library's services once, from the Application's onCreate (main process only).
 */
public final class AppInitializer {

    private AppInitializer() {
    }

    public static void init(Application app) {
        TradeManager.initTrade(app);
    }
}
