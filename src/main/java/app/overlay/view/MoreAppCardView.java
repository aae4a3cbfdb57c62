/*
 * Fills a card from one more-apps config entry: icon, title and description, then colours for the
 * current theme. Tapping the card opens the app when it is installed and has a launchable
 * activity, and otherwise opens MoreAppActivity with the entry attached.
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

import binding.MoreAppCardBinding;
import app.core.LauncherPrefs;

public class MoreAppCardView extends FrameLayout {

    public MoreAppCardBinding binding;

    public MoreAppCardView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        binding = MoreAppCardBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        addView(binding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Picks one of two background colours from the dark-mode preference; it can be called again on
     * its own after the mode changes.
     */
    public void updateColors() {
        if (LauncherPrefs.getInstance().isDarkMode()) {
            binding.container.setBackgroundColor(ContextCompat.getColor(getContext(), 2131100060));
        } else {
            binding.container.setBackgroundColor(ContextCompat.getColor(getContext(), 2131099733));
        }
    }


    public void setItem(BaseConfig.more_apps moreApp) {
        // A null entry leaves the card unchanged.
        if (moreApp == null || binding == null) {
            return;
        }
        // With an empty icon string no load starts, and the icon view keeps what it already shows.
        if (!TextUtils.isEmpty(moreApp.getIcon())) {
            Picasso.get().load(moreApp.getIcon()).into(binding.icon);
        }
        binding.titleText.setText(moreApp.getTitle());
        binding.descriptionText.setText(moreApp.getDescription());
        binding.clickTarget.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent launchIntentForPackage = getContext().getPackageManager().getLaunchIntentForPackage(moreApp.getPackagename());
                if (launchIntentForPackage != null && launchIntentForPackage.resolveActivity(getContext().getPackageManager()) != null) {
                    // NEW_TASK lets the activity start from a context that may not be an activity.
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
