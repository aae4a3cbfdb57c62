/*
 * Covers both branches of the theme detail screen. The first test goes through the store: it waits
 * for tabs and a RecyclerView with an adapter inside the view pager, then clicks row 0. It follows
 * the started intent into ThemeDetailActivity, which must show the name, the download label, three
 * screenshots and a market link. The second test installs the theme's package first and opens the
 * detail directly with id 1. It expects the apply label, and a tap that leads to
 * ApplyThemeActivity showing the theme's name.
 */
package com.ralrefen.openlauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static com.ralrefen.openlauncher.activity.settings.SettingsTestSupport.waitUntil;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.R;

import com.ralrefen.openlauncher.StandInServers;
import com.ralrefen.openlauncher.activity.settings.SettingsTestSupport;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A theme tapped in the store: with no ad to show the gate lets it through, the detail screen
 * loads the theme and its screenshots from the stand-in store and, the theme not being installed,
 * offers the store; an installed theme is applied from its detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ThemeDetailActivityTest {
    /**
     * A class rule, so its servers start once and both tests share them.
     */
    @ClassRule
    public static final StandInServers SERVERS = new StandInServers("US");

    @Test
    public void tappedThemeOpensItsDetailWithScreenshotsAndTheStoreButton() {
        ThemeActivity store = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        // findList returns null until a RecyclerView with an adapter sits somewhere under the
        // pager, so the wait covers the page as well as the tabs.
        waitUntil(() -> store.binding.tabLayout.getTabCount() > 0 && findList(store.binding.viewPager) != null);
        RecyclerView list = findList(store.binding.viewPager);
        // Measured and laid out by hand at 800x2000 px so that row 0 gets a view holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 2000);
        // First theme of "Popular": Blue Night, id 1.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent open = shadowOf(store).getNextStartedActivity();
        assertEquals(ThemeDetailActivity.class.getName(), open.getComponent().getClassName());
        // -1 is only the fallback when the extra is missing, so a missing id fails here rather
        // than in the detail screen.
        assertEquals(1, open.getIntExtra("id", -1));

        ThemeDetailActivity detail = Robolectric.buildActivity(ThemeDetailActivity.class, open).setup().get();
        // progressBar turning GONE is used as the signal that loading has ended and the text
        // fields are filled.
        waitUntil(() -> detail.binding.progressBar.getVisibility() == View.GONE);
        assertEquals("Blue Night", detail.binding.footerText.getText().toString());
        // Nothing is installed in this test, so the subtitle must carry the download text, and
        // tapping it must open the market.
        assertEquals(detail.getString(R.string.text_download_themes), detail.binding.subtitleText.getText().toString());
        // Picasso loads each screenshot from the stand-in's /images/ on its own threads.
        waitUntil(() -> screenshot(detail, 0) instanceof BitmapDrawable);
        // The count is read only after the first screenshot holds a BitmapDrawable, so the adapter
        // has already been filled by then.
        assertEquals(3, detail.binding.recyclerList.getAdapter().getItemCount());

        detail.binding.subtitleText.performClick();
        Intent market = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The market URI is the details page for the theme's package name.
        assertEquals("market://details?id=org.example.theme.bluenight", market.getDataString());
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void installedThemeIsAppliedFromItsDetail() {
        // A PackageInfo with only packageName set is enough for the shadow package manager to list
        // the package as installed, which switches the subtitle to the apply text.
        PackageInfo theme = new PackageInfo();
        theme.packageName = "org.example.theme.bluenight";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(theme);
        // Opens the detail directly with the id extra, skipping the store list.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ThemeDetailActivity.class).putExtra("id", 1);
        ThemeDetailActivity detail = Robolectric.buildActivity(ThemeDetailActivity.class, open).setup().get();
        waitUntil(() -> detail.binding.progressBar.getVisibility() == View.GONE);
        assertEquals(detail.getString(R.string.text_apply_themes), detail.binding.subtitleText.getText().toString());

        SettingsTestSupport.tap(detail.binding.subtitleText);
        Intent apply = shadowOf(detail).getNextStartedActivity();
        // Built from the intent the tap started, so ApplyThemeActivity sees exactly the extras the
        // detail screen put in it.
        ApplyThemeActivity applying = Robolectric.buildActivity(ApplyThemeActivity.class, apply).setup().get();
        assertEquals("Blue Night", ((TextView) applying.findViewById(R.id.subtitleText_06bf)).getText().toString());
        // The package's own flags are applied; the four boxes, which nothing reads, don't show.
        for (int id : new int[]{R.id.checkBoxOne, R.id.checkBoxTwo, R.id.checkBoxThree, R.id.checkBoxFour}) {
            assertFalse(applying.findViewById(id).isShown());
        }
    }

    /**
     * Returns the image of the screenshot row at position, or null while that row has no view
     * holder yet, so waitUntil can poll it without throwing.
     */
    private static Drawable screenshot(ThemeDetailActivity detail, int position) {
        RecyclerView.ViewHolder shot = detail.binding.recyclerList.findViewHolderForAdapterPosition(position);
        return shot == null ? null : ((ImageView) shot.itemView.findViewById(R.id.icon_0360)).getDrawable();
    }

    /**
     * Depth-first search for the first RecyclerView that already has an adapter. A RecyclerView
     * without one is not returned, and null means none is attached yet.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
