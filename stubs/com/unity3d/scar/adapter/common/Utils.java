// Stand-in for Unity Ads' SCAR adapter (com.unity3d.scar.adapter, not served; an ad SDK).
package com.unity3d.scar.adapter.common;

import android.os.Handler;
import android.os.Looper;

public class Utils {
    public static void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
