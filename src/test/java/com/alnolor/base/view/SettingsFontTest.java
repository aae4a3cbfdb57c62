package com.alnolor.base.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.alnolor.base.dao.BaseTypeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


import app.binding.ScrollBannerBinding;
import util.AppPrefs;

/**
 * A settings screen's layout (SettingsWeather's) inflates with its TextViewExt views in the font
 * chosen in the font settings, and its banner stays hidden when no ad fills it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SettingsFontTest {
    @Test
    public void settingsLayoutTakesTheChosenFont() {
        AppPrefs.getInstance().setFontName(BaseTypeface.STYLE.DejaVuSerif.name());
        BaseTypeface.reset();

        ScrollBannerBinding binding = ScrollBannerBinding.inflate(LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)));

        assertSame(BaseTypeface.STYLE.DejaVuSerif.getRegular(), binding.titleOne.getTypeface());
        assertEquals(View.GONE, binding.banner.getVisibility());
    }
}
