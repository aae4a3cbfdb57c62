package base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alnolor.base.ads.Banner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.ActionEvent;
import app.core.LauncherPrefs;
import util.AppPrefs;

/**
 * Base of the settings and theme screens. Once the screen's layout is set it applies the
 * launcher's dark mode (subclasses add their own colours in applyTheme / applyThemeColors) and
 * drives the layout's ad banner through the screen's lifecycle. A dark mode change posted on the
 * event bus recreates the screen.
 */
public class BaseActivity extends AppCompatActivity {
    private AdsHelper adsHelper;

    /** The layout's Banner, which loads its own ad and stays hidden for a purchased app. */
    public static class AdsHelper {
        private final Banner banner;

        AdsHelper(Banner banner) {
            this.banner = banner;
        }

        /** Starts the banner's ad refresh again, or drops it once the app is purchased. */
        public void refresh() {
            if (AppPrefs.getInstance().isPurchased()) {
                hideAds();
            } else {
                banner.resume();
            }
        }

        public void hideAds() {
            banner.destroy();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        applyTheme();
        Banner banner = findBanner(findViewById(android.R.id.content));
        if (banner != null) {
            adsHelper = new AdsHelper(banner);
        }
    }

    private static Banner findBanner(View view) {
        if (view instanceof Banner) {
            return (Banner) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Banner banner = findBanner(group.getChildAt(i));
                if (banner != null) {
                    return banner;
                }
            }
        }
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adsHelper != null) adsHelper.banner.resume();
    }

    @Override
    protected void onPause() {
        if (adsHelper != null) adsHelper.banner.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (adsHelper != null) adsHelper.banner.destroy();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActionEvent event) {
        if ("action_change_darkmode".equals(event.getAction())) {
            recreate();
        }
    }

    /** Null when the layout has no banner. */
    public AdsHelper getAdsHelper() {
        return adsHelper;
    }

    /** The extra content these screens carry is the ad banner. */
    public AdsHelper getExtraContent() {
        return adsHelper;
    }

    /**
     * In dark mode the system bars and the screen background turn dark; in light mode the
     * layout keeps its own colours. Then applyThemeColors.
     */
    public void applyTheme() {
        if (LauncherPrefs.getInstance().isDarkMode()) {
            getWindow().setStatusBarColor(getBackgroundColor());
            getWindow().setNavigationBarColor(getBackgroundColor());
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        applyThemeColors();
    }

    public void applyThemeColors() {
        if (LauncherPrefs.getInstance().isDarkMode()) {
            View content = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            if (content != null) content.setBackgroundColor(getBackgroundColor());
        }
    }

    private static boolean dark() {
        return LauncherPrefs.getInstance().isDarkMode();
    }

    /** The screen background. */
    public int getBackgroundColor() {
        return dark() ? Color.BLACK : 0xFFF2F2F7;
    }

    /** Cards and panels on the background. */
    public int getCardColor() {
        return dark() ? 0xFF1C1C1E : Color.WHITE;
    }

    public int getThemeColor() {
        return getCardColor();
    }

    public int getThemeBackgroundColor() {
        return getCardColor();
    }

    public int getDividerColor() {
        return dark() ? 0xFF38383A : 0xFFC6C6C8;
    }

    public int getIconColor() {
        return dark() ? 0xFFE0E0E0 : 0xFF616161;
    }

    public int getThemeTextColor() {
        return dark() ? Color.WHITE : Color.BLACK;
    }
}
