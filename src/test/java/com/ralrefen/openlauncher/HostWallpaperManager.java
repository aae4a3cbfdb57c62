package com.ralrefen.openlauncher;

import android.app.WallpaperManager;
import android.graphics.drawable.Drawable;

import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * The host's WallpaperManager for every test (robolectric.properties): Robolectric 4.18.1's own
 * shadow names android.app.wallpaper.WallpaperDescription (API 36), which the SDK 35 android-all
 * jar lacks, so the first use of WallpaperManager would fail with NoClassDefFoundError. This one
 * answers as a device with no wallpaper file and records the resource set for home and lock;
 * with refuse set, it fails to set any as a device that refuses it.
 */
@Implements(WallpaperManager.class)
public class HostWallpaperManager {
    public static int homeResId;
    public static int lockResId;
    public static boolean refuse;

    @Implementation
    protected int setResource(int resid, int which) throws IOException {
        if (refuse) throw new IOException("wallpaper refused");
        if ((which & WallpaperManager.FLAG_SYSTEM) != 0) homeResId = resid;
        if ((which & WallpaperManager.FLAG_LOCK) != 0) lockResId = resid;
        return 1;
    }

    @Implementation
    protected void setWallpaperOffsetSteps(float xStep, float yStep) {
    }

    @Implementation
    protected void suggestDesiredDimensions(int minimumWidth, int minimumHeight) {
    }

    @Implementation
    protected int getWallpaperId(int which) {
        return 0;
    }

    @Implementation
    protected Drawable getDrawable() {
        return null;
    }

    @Resetter
    public static void reset() {
        homeResId = 0;
        lockResId = 0;
    }
}
