/*
 * Shows and edits two weather settings kept in LauncherPrefs: the update interval and the unit
 * choice. onCreate inflates the layout, fills both summary texts from the stored values, then
 * attaches the row click handlers. Each editable row opens a cancelable list dialog. Picking an
 * entry writes the new value to LauncherPrefs and refreshes that row's summary. A real change of
 * units also sets RESULT_OK and the forced-update flag.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.ralrefen.openlauncher.R;

import app.binding.ScrollBannerBinding;

import base.BaseActivity;

import app.core.AppLauncher;
import app.core.LauncherPrefs;

public class SettingsWeather extends BaseActivity {

    /**
     * Assigned in onCreate before any other method runs; updateSummaries and every click handler
     * dereference it.
     */
    private ScrollBannerBinding binding;

    /**
     * Rebuilds both summaries from the stored values. The interval is shown as the stored number
     * plus the shared suffix string, so a stored 90 shows as "90 " followed by the suffix. Unit
     * values 0 and 1 pick their own strings; any other value, such as 2 or -1, falls to the third.
     */
    private void updateSummaries() {
        binding.textOne.setText(LauncherPrefs.getInstance().getUpdateInterval() + " " + getString(2131886604));

        switch (LauncherPrefs.getInstance().getWeatherUnits()) {
            case 0:
                binding.textThree.setText(getString(2131887161));
                break;
            case 1:
                binding.textThree.setText(getString(2131887162));
                break;
            default:
                binding.textThree.setText(getString(2131887163));
                break;
        }
    }

    private void setupClickListeners() {
        binding.layoutOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first row works as a back button and closes the screen.
                onBackPressed();
            }
        });
        binding.layoutTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = AppLauncher.createDialogBuilder(SettingsWeather.this);
                builder.setTitle(getString(2131887159));
                // Entries are added in steps of 30, so a row's index alone determines the interval
                // stored by the click handler below.
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(SettingsWeather.this, 2131558712);

                String suffix = getString(2131886604);
                arrayAdapter.add("30 " + suffix);
                arrayAdapter.add("60 " + suffix);
                arrayAdapter.add("90 " + suffix);
                arrayAdapter.add("120 " + suffix);
                arrayAdapter.add("150 " + suffix);
                arrayAdapter.add("180 " + suffix);

                builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Maps the tapped index back to minutes. For example, which = 2 gives (2 +
                        // 1) * 30 = 90, matching the third entry "90 ". The summary is then
                        // re-read from LauncherPrefs rather than built from the computed number.
                        LauncherPrefs.getInstance().setUpdateInterval((which + 1) * 30);
                        binding.textOne.setText(LauncherPrefs.getInstance().getUpdateInterval() + " " + getString(2131886604));
                    }
                });
                builder.setCancelable(true);
                builder.create().show();
            }
        });
        binding.layoutThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = AppLauncher.createDialogBuilder(SettingsWeather.this);
                builder.setTitle(getString(2131887160));
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(SettingsWeather.this, 2131558712);
                // Entry order must match the unit codes: index 0, 1 and 2 are stored directly as
                // the unit value.
                arrayAdapter.add(getString(2131887161));
                arrayAdapter.add(getString(2131887162));
                arrayAdapter.add(getString(2131887163));

                builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Picking the unit that is already stored does nothing, so neither the
                        // result nor the forced-update flag is set.
                        if (LauncherPrefs.getInstance().getWeatherUnits() != which) {
                            // Sets the activity result and raises the forced-update flag before
                            // the new unit is stored.
                            setResult(Activity.RESULT_OK);
                            LauncherPrefs.getInstance().setWeatherUpdateForced(true);
                            LauncherPrefs.getInstance().setWeatherUnits(which);

                            // Repeats the mapping in updateSummaries; both must stay in step with
                            // the dialog's entry order.
                            switch (LauncherPrefs.getInstance().getWeatherUnits()) {
                                case 0:
                                    binding.textThree.setText(getString(2131887161));
                                    break;
                                case 1:
                                    binding.textThree.setText(getString(2131887162));
                                    break;
                                default:
                                    binding.textThree.setText(getString(2131887163));
                                    break;
                            }
                        }
                    }
                });
                builder.setCancelable(true);
                builder.create().show();
            }
        });
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        // The two cards are recolored only in dark mode; otherwise they keep the colors from the
        // layout.
        if (LauncherPrefs.getInstance().isDarkMode()) {
            ((CardView) findViewById(R.id.cardOne)).setCardBackgroundColor(getCardColor());
            ((CardView) findViewById(R.id.cardTwo)).setCardBackgroundColor(getCardColor());
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation must come first, because updateSummaries and setupClickListeners both read
        // binding.
        binding = ScrollBannerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        updateSummaries();
        setupClickListeners();
    }
}
