// Stand-in for the Facebook Audience Network AdSettings; here it only holds the test fill switch.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public class AdSettings {
    private static volatile boolean testFill;

    /** Tests only: when true, loads succeed instead of reporting NO_FILL. */
    public static void setTestFill(boolean fill) { testFill = fill; }

    static boolean fill() { return testFill; }

    static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
}
