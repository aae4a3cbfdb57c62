/*
 * Binds one more-apps entry to a list row: icon, label and description, with theme colours for
 * text, icon tint and divider. A tap on the row's centre launches the named package if it can be
 * resolved, and otherwise shows MoreAppActivity for the entry.
 */
package app.overlay.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.ralrefen.openlauncher.activity.MoreAppActivity;
import com.alnolor.base.dao.BaseConfig;
import com.squareup.picasso.Picasso;

import app.binding.AvatarItemBinding2;
import app.core.LauncherPrefs;

public class MoreAppDescItemView extends FrameLayout {

    public AvatarItemBinding2 binding;

    public MoreAppDescItemView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        binding = AvatarItemBinding2.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        addView(binding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Reads the dark-mode preference at call time and sets all three colours together, so the row
     * changes as a whole; setItem calls it last.
     */
    public void updateColors() {
        if (LauncherPrefs.getInstance().isDarkMode()) {
            binding.item4number.setTextColor(ContextCompat.getColor(getContext(), 2131099653));
            binding.item4icon.setColorFilter(ContextCompat.getColor(getContext(), 2131099651));
            binding.divider.setBackgroundColor(ContextCompat.getColor(getContext(), 2131100060));
        } else {
            binding.item4number.setTextColor(ContextCompat.getColor(getContext(), 2131099739));
            binding.item4icon.setColorFilter(ContextCompat.getColor(getContext(), 2131099658));
            binding.divider.setBackgroundColor(ContextCompat.getColor(getContext(), 2131099733));
        }
    }


    public void setItem(BaseConfig.more_apps moreApp) {
        // Returns with nothing bound when no entry is given.
        if (moreApp == null || binding == null) {
            return;
        }
        if (!TextUtils.isEmpty(moreApp.getIcon())) {
            // Picasso loads the image off the main thread and sets it on item4image when ready;
            // skipped for an empty icon string.
            Picasso.get().load(moreApp.getIcon()).into(binding.item4image);
        }
        binding.item4label.setText(moreApp.getTitle());
        binding.item4number.setText(moreApp.getDescription());
        binding.center.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent launchIntentForPackage = getContext().getPackageManager().getLaunchIntentForPackage(moreApp.getPackagename());
                // Both checks matter: the package may have no launch intent, or the intent may
                // resolve to no activity, and either case falls through to the detail page.
                if (launchIntentForPackage != null && launchIntentForPackage.resolveActivity(getContext().getPackageManager()) != null) {
                    launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(launchIntentForPackage);
                } else {
                    Intent intent = new Intent(getContext(), MoreAppActivity.class);
                    intent.putExtra("more_app", moreApp);
                    getContext().startActivity(intent);
                }
            }
        });
        updateColors();
    }
}
