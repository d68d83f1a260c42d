/*
 * Keeps the running Application in sApp for code that has no Context.
 */
package com.lanvatra.tjzx;

import android.app.Application;

public class App extends Application {

    public static App sApp;

    @Override
    public void onCreate() {
        super.onCreate();
        sApp = this;
    }
}
