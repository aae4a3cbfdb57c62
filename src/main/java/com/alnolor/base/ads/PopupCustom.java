/*
 * Builds the popup in code from one randomly chosen entry of the config's more_apps list, and
 * closes at once when the list is empty. The install button opens that entry's store page and
 * closes the popup; cancel only closes it.
 */
package com.alnolor.base.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alnolor.base.dao.BaseConfig;
import com.alnolor.base.view.TextViewExt;
import com.ralrefen.openlauncher.R;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Random;

import app.base.BaseApplication;

/**
 * The in-house popup: one app picked at random from the config's more_apps, with its icon, title
 * and description, a button to its store page and a close button. PopupAdManager starts it for
 * result (1221); the screen that started it tells PopupAdManager when it has closed.
 */
public class PopupCustom extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<BaseConfig.more_apps> apps = BaseApplication.getInstance().getBaseConfig().getMore_apps();
        // Must come before the random pick, because nextInt rejects a bound of zero.
        if (apps.isEmpty()) {
            finish();
            return;
        }
        // nextInt(size) gives an index from 0 to size - 1, for example 0 to 2 for three entries.
        BaseConfig.more_apps app = apps.get(new Random().nextInt(apps.size()));
        int pad = (int) (24 * getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        ImageView icon = new ImageView(this);
        // The icon is a square four times the padding, so 96dp per side.
        root.addView(icon, new LinearLayout.LayoutParams(pad * 4, pad * 4));
        // Without an icon URL the image view keeps its space but stays empty.
        if (!TextUtils.isEmpty(app.getIcon())) {
            Picasso.get().load(app.getIcon()).into(icon);
        }
        TextViewExt title = new TextViewExt(this);
        title.setTypeFaceInt(2);
        title.setTextSize(20);
        title.setTextColor(Color.BLACK);
        title.setText(app.getTitle());
        root.addView(title);
        TextViewExt description = new TextViewExt(this);
        description.setTextColor(Color.DKGRAY);
        description.setText(app.getDescription());
        root.addView(description);

        Button install = new Button(this);
        install.setText(R.string.text_install_app);
        // The popup closes as soon as the store has been started.
        install.setOnClickListener(v -> {
            openStore(app.getPackagename());
            finish();
        });
        root.addView(install);
        Button close = new Button(this);
        close.setText(android.R.string.cancel);
        close.setOnClickListener(v -> finish());
        root.addView(close);
        setContentView(root);
    }

    private void openStore(String packageName) {
        // Tries the store app's market scheme first; if no activity handles it, the
        // ActivityNotFoundException leads to the store's web page for the same package.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
