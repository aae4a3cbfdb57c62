/*
 * Theme store screen: it downloads theme categories on a background thread and shows them as tabs
 * in a ViewPager. From there the user can search, open a theme's details, or open the more-apps
 * gift screen. onPostCreate starts the load, and loadThemes fills categories and then posts
 * updateThemeList to the UI thread, which hides the spinner and copies the list into the pager
 * adapter. Picking a theme first gives PopupAdManager a chance to show a popup. onResume and the
 * search toggle refresh the more-apps badge, which pulses through the Pulse and Shrink listeners.
 */
package com.ralrefen.openlauncher.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.theme.ThemeCategory;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import app.base.BaseApplication;
import adapters.ThemePagerAdapter;
import app.adapter.ThemeSelectionListener;
import app.binding.TabsScreenBinding;
import app.core.AppLauncher;
import app.popup.PopupAdManager;
import app.popup.PopupListener;

import util.BackgroundExecutor;
import util.Logger;

import java.util.ArrayList;

import base.BaseActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.Request;
import okhttp3.Response;

public class ThemeActivity extends BaseActivity {
    TabsScreenBinding binding;
    private ArrayList<ThemeCategory> categories = new ArrayList<>();
    private ThemePagerAdapter pagerAdapter;

    /**
     * Runs on the UI thread after each load attempt, whether it worked or not. An empty list shows
     * the retry text and a toast; otherwise the base activity's extra content, if any, is
     * refreshed.
     */
    private void updateThemeList() {
        binding.loading.setVisibility(View.GONE);

        if (categories.size() == 0) {
            binding.textView13.setVisibility(View.VISIBLE);
            Toast.makeText(this, getResources().getString(R.string.text_no_theme_found), Toast.LENGTH_SHORT).show();
        } else {
            binding.textView13.setVisibility(View.GONE);
            if (getExtraContent() != null) getExtraContent().refresh();
        }
        pagerAdapter.items.clear();
        pagerAdapter.items.addAll(categories);
        pagerAdapter.notifyDataSetChanged();

    }

    /**
     * Runs on a background thread because the OkHttp call blocks. The body is a JSON array; each
     * element holds a "category" string that is itself JSON, which Gson decodes into a
     * ThemeCategory.
     */
    private void loadThemes() {
        try {
            String url = BaseApplication.host("theme.storeHost", "https://sdk.launcher.example") + "/android/apps/launcher_themes.php";
            Logger.log("url theme: " + url);
            Request request = new Request.Builder().url(url).build();
            // try-with-resources closes the response. A failed status adds nothing. A network or
            // parse error is swallowed and keeps any categories added before it.
            try (Response response = BaseApplication.getInstance().getHttpClient().newCall(request).execute()) {
            if (response.isSuccessful()) {
                String body = response.body().string();
                JSONArray jsonArray = new JSONArray(body);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject category = jsonArray.getJSONObject(i);
                    categories.add(new Gson().fromJson(category.getString("category"), ThemeCategory.class));
                }
            }
            }
        } catch (Exception e) {
        }
        runOnUiThread(() -> updateThemeList());
    }

    private void onRetryClick(View view) {
        startLoading();
    }

    /**
     * Grows the badge to 1.6. PulseAnimatorListener then shrinks it to 0.4, and
     * ShrinkAnimatorListener brings it back to 1.
     */
    private void pulseMoreButton() {
        binding.frameLayout.animate().scaleX(1.6f).scaleY(1.6f).setListener(new PulseAnimatorListener(this)).start();
    }

    private void onMoreClick(View v) {
        startActivity(new Intent(this, ThemeGiftActivity.class));
    }

    /**
     * Shows the spinner and hides the retry text before the background load; the retry text's
     * click handler also calls this.
     */
    private void startLoading() {
        binding.loading.setVisibility(View.VISIBLE);
        binding.textView13.setVisibility(View.GONE);

        BackgroundExecutor.execute(() -> loadThemes());
    }

    /**
     * Re-reads the more-apps config and shows the sum of more apps and more tools, e.g. 3 apps and
     * 2 tools show 5. Zero hides the badge. Scale is reset to 1 so an interrupted pulse cannot
     * leave it shrunk, and with hasAnimate the pulse starts 100 ms later.
     */
    private void updateMoreAppsBadge(boolean hasAnimate) {
        BaseApplication.getInstance().getBaseConfig().initMoreApps(ThemeActivity.this);
        int totalApps = BaseApplication.getInstance().getBaseConfig().getMore_apps().size() + BaseApplication.getInstance().getBaseConfig().getMore_tool().size();
        if (totalApps > 0) {
            binding.no.setText(totalApps + "");
            binding.frameLayout.setVisibility(View.VISIBLE);
            binding.frameLayout.setScaleX(1f);
            binding.frameLayout.setScaleY(1f);

            if (hasAnimate)
                binding.frameLayout.postDelayed(() -> pulseMoreButton(), 100);
            binding.frameLayout.setOnClickListener(v -> onMoreClick(v));
        } else binding.frameLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 1221 is reported to PopupAdManager as the popup closing.
        if (requestCode == 1221) {
            PopupAdManager.getInstance().notifyPopupClosed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TabsScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        pagerAdapter = new ThemePagerAdapter(getSupportFragmentManager());
        pagerAdapter.setThemeSelectionListener(new ThemeSelectionListener() {
            @Override
            public void onThemeSelected(int position) {
                AppLauncher.hideKeyboard(ThemeActivity.this, binding.appSearch);
                // When showThemesPopup returns false, the detail screen opens at once with the
                // position as its id. Otherwise opening is left to the PopupListener registered
                // below, which acts only when the close data is an Integer.
                if (!PopupAdManager.getInstance().showThemesPopup(ThemeActivity.this, position)) {
                    Intent intent = new Intent(ThemeActivity.this, ThemeDetailActivity.class);
                    intent.putExtra("id", position);
                    startActivity(intent);
                }
            }

            @Override
            public void onListTouched() {
                AppLauncher.hideKeyboard(ThemeActivity.this, binding.appSearch);
            }
        });
        binding.viewPager.setAdapter(pagerAdapter);

        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        getWindow().setStatusBarColor(Color.parseColor("#28a8ea"));
        binding.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search icon toggles modes. From title mode it shows the search field, hides
                // the badge and switches to a close icon. In search mode a tap first clears any
                // text, and only a tap on an empty field returns to title mode and re-shows the
                // badge without a pulse.
                if (binding.textView.getVisibility() == View.VISIBLE) {
                    binding.appSearch.setVisibility(View.VISIBLE);
                    binding.textView.setVisibility(View.GONE);
                    binding.frameLayout.setVisibility(View.GONE);
                    AppLauncher.showKeyboard(ThemeActivity.this, binding.appSearch);
                    binding.icon.setImageResource(R.drawable.ic_close);
                } else {
                    if (TextUtils.isEmpty(binding.appSearch.getText())) {
                        binding.textView.setVisibility(View.VISIBLE);
                        binding.appSearch.setVisibility(View.GONE);
                        updateMoreAppsBadge(false);
                        binding.icon.setImageResource(R.drawable.ic_search);
                        AppLauncher.hideKeyboard(ThemeActivity.this, binding.appSearch);
                    } else {
                        binding.appSearch.setText("");
                    }
                }
            }
        });
        binding.appSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Each edit passes the full current text to the pager adapter's filter.
            @Override
            public void afterTextChanged(Editable s) {
                String text = binding.appSearch.getText().toString();
                pagerAdapter.filter(text);
            }
        });
        binding.textView13.setOnClickListener(v -> onRetryClick(v));
        PopupAdManager.getInstance().init(this, new PopupListener() {
            @Override
            public void onPopupClosed(Object data) {
                if (data instanceof Integer) {
                    Intent intent = new Intent(ThemeActivity.this, ThemeDetailActivity.class);
                    intent.putExtra("id", (int) data);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PopupAdManager.getInstance().setListener2(null);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        startLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The count check is repeated here so the badge pulses only when there is something to
        // show; updateMoreAppsBadge re-reads the config itself.
        BaseApplication.getInstance().getBaseConfig().initMoreApps(this);
        int totalApps = BaseApplication.getInstance().getBaseConfig().getMore_apps().size() + BaseApplication.getInstance().getBaseConfig().getMore_tool().size();
        if (totalApps > 0) updateMoreAppsBadge(true);
        else binding.frameLayout.setVisibility(View.GONE);
    }
}
