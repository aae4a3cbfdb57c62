/*
 * Edits the control center: which tiles it shows, their order, and several overlay switches. Tiles
 * live in two in-memory lists, each shown by its own adapter: activeItems in secondList and
 * inactiveItems in itemList. Taps move a tile between the lists and set hasChanges, but nothing
 * reaches the database until the user picks save in the dialog shown on back. The switches work
 * differently: each change is written to LauncherPrefs at once and is followed by a redraw
 * request. onCreate builds the adapters and listeners, and onResume refills the lists and switches
 * from storage every time the screen comes back.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.model.ControlCenterItem;
import com.ralrefen.openlauncher.service.AccessibilityServiceExt;
import com.ralrefen.openlauncher.service.OverlayService;

import app.adapter.ControlCenterAdapter;
import app.adapter.ControlCenterItemListener;
import app.binding.SettingsScreenBinding;
import app.core.AppLauncher;
import app.core.ItemMoveCallback;
import app.core.LauncherPrefs;

import base.BaseActivity;

import java.util.ArrayList;

public class SettingsControlCenter extends BaseActivity {
    private SettingsScreenBinding binding;

    /**
     * activeAdapter lists the shown tiles and is the only one with drag reordering;
     * inactiveAdapter lists the hidden ones. After a list edit, notifyDataSetChanged is called on
     * the matching adapter.
     */
    private ControlCenterAdapter activeAdapter;
    private ControlCenterAdapter inactiveAdapter;

    /**
     * Cleared and refilled in place by loadSettings rather than reassigned.
     */
    private ArrayList<ControlCenterItem> activeItems = new ArrayList<>();
    private ArrayList<ControlCenterItem> inactiveItems = new ArrayList<>();

    /**
     * Set by any accepted tile move. onBackPressed checks it to decide whether to ask before
     * leaving.
     */
    private boolean hasChanges = false;

    private void setupSwitchListeners() {
        // A tap on the content area backs out through the save check in onBackPressed.
        binding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsControlCenter.this.onBackPressed();
            }
        });

        // Each switch writes its preference immediately, independent of the save dialog, and asks
        // OverlayService to redraw the center so the change shows at once.
        binding.toggleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LauncherPrefs.getInstance().setControlCenterEnabled(isChecked);
                OverlayService.startServiceExt(SettingsControlCenter.this, "ACTION_DRAW_CENTER");
            }
        });
        // Tapping a row only flips its checkbox; the checkbox listener then does the writing.
        binding.rowFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsControlCenter.this.binding.checkBoxTwo.setChecked(!SettingsControlCenter.this.binding.checkBoxTwo.isChecked());
            }
        });
        binding.checkBoxTwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LauncherPrefs.getInstance().setSideHandleEnabled(isChecked);
                OverlayService.startServiceExt(SettingsControlCenter.this, "ACTION_DRAW_CENTER");
            }
        });
        binding.rowThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsControlCenter.this.binding.checkBoxOne.setChecked(!SettingsControlCenter.this.binding.checkBoxOne.isChecked());
            }
        });
        binding.checkBoxOne.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LauncherPrefs.getInstance().setSideHandleShownOnHome(isChecked);
                OverlayService.startServiceExt(SettingsControlCenter.this, "ACTION_DRAW_CENTER");
            }
        });

        binding.rowFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsControlCenter.this.binding.checkBoxThree.setChecked(!SettingsControlCenter.this.binding.checkBoxThree.isChecked());
            }
        });
        // The strip is redrawn by the running accessibility service if there is an instance.
        // Without one, only the preference changes.
        binding.checkBoxThree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LauncherPrefs.getInstance().setAccessibilityStripEnabled(isChecked);
                AccessibilityServiceExt instance = AccessibilityServiceExt.instance;
                if (instance != null) {
                    instance.drawCenterExtAcc();
                }
            }
        });
    }

    private void setupRecyclerViews() {
        binding.secondList.setLayoutManager(new LinearLayoutManager(this));

        activeAdapter = new ControlCenterAdapter(this, activeItems, true);
        binding.secondList.setHasFixedSize(true);
        binding.secondList.setAdapter(activeAdapter);

        // Only the active list gets drag support. ItemMoveCallback works on activeAdapter, and the
        // inactive list's onStartDrag does nothing.
        ItemMoveCallback callback = new ItemMoveCallback(activeAdapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(binding.secondList);

        activeAdapter.setListener(new ControlCenterItemListener() {
            @Override
            public void onStartDrag(RecyclerView.ViewHolder itemViewHolder) {
                // touchHelper is captured from the enclosing method, so drags started from an item
                // go to the helper attached to secondList.
                touchHelper.startDrag(itemViewHolder);
            }

            @Override
            public void onItemClick(ControlCenterItem item) {
                hasChanges = true;
                // Removing from the active list puts the tile at the top of the hidden list with
                // status 0. The contains check makes a tap on a tile not in the active list change
                // nothing but hasChanges.
                if (activeItems.contains(item)) {
                    item.setStatus(0);
                    activeItems.remove(item);
                    activeAdapter.notifyDataSetChanged();
                    inactiveItems.add(0, item);
                    inactiveAdapter.notifyDataSetChanged();
                }
                // The footer is shown only while at least one tile is hidden.
                if (inactiveItems.size() > 0) {
                    binding.footerText.setVisibility(View.VISIBLE);
                } else {
                    binding.footerText.setVisibility(View.GONE);
                }
            }
        });


        binding.itemList.setLayoutManager(new LinearLayoutManager(this));
        inactiveAdapter = new ControlCenterAdapter(this, inactiveItems, false);
        binding.itemList.setHasFixedSize(true);
        binding.itemList.setAdapter(inactiveAdapter);

        inactiveAdapter.setListener(new ControlCenterItemListener() {
            @Override
            public void onStartDrag(RecyclerView.ViewHolder itemViewHolder) {
            }

            @Override
            public void onItemClick(ControlCenterItem item) {
                // Caps the shown tiles at 12. With 12 already active, the tap only shows a toast
                // and leaves hasChanges untouched.
                if (activeItems.size() >= 12) {
                    Toast.makeText(SettingsControlCenter.this, getString(R.string.desc_max_control_center_items), Toast.LENGTH_SHORT).show();
                    return;
                }
                hasChanges = true;
                if (inactiveItems.contains(item)) {
                    inactiveItems.remove(item);
                    inactiveAdapter.notifyDataSetChanged();
                    // New tiles go to the end. For example, with 5 active tiles the added one
                    // lands at index 5, is marked status 1 and gets position 5.
                    activeItems.add(item);
                    item.setStatus(1);
                    item.setPosition(activeItems.indexOf(item));
                    activeAdapter.notifyDataSetChanged();
                }
                if (inactiveItems.size() > 0) {
                    binding.footerText.setVisibility(View.VISIBLE);
                } else {
                    binding.footerText.setVisibility(View.GONE);
                }
            }
        });
    }

    private void showAccessibilityDialog(View v) {
        // Asks OverlayService to draw a dialog, passing its title and message as key/value string
        // pairs.
        OverlayService.startServiceExt(this, "ACION_DRAW_DIALOG", 2,
                new String[][]{new String[]{"title", getString(R.string.desc_accessibility_required)},
                        new String[]{"msg", getString(R.string.desc_turn_on_accessibility)}});
    }

    /**
     * Runs from onResume, so every return to the screen replaces both lists with the stored shown
     * and hidden tiles and resets the switches from LauncherPrefs.
     */
    private void loadSettings() {
        // The switch listeners are attached in onCreate. Each setChecked in this method that
        // changes a control's state therefore fires its listener, which writes the same stored
        // value back along with its redraw request.
        binding.toggleSwitch.setChecked(LauncherPrefs.getInstance().isControlCenterEnabled());

        activeItems.clear();
        activeItems.addAll(Application.getInstance2().database.getControlCenterItems());
        activeAdapter.notifyDataSetChanged();

        inactiveItems.clear();
        inactiveItems.addAll(Application.getInstance2().database.getHiddenControlCenterItems());
        inactiveAdapter.notifyDataSetChanged();

        if (inactiveItems.size() > 0) {
            binding.footerText.setVisibility(View.VISIBLE);
        } else {
            binding.footerText.setVisibility(View.GONE);
        }
        binding.checkBoxTwo.setChecked(LauncherPrefs.getInstance().isSideHandleEnabled());
        binding.checkBoxOne.setChecked(LauncherPrefs.getInstance().isSideHandleShownOnHome());
        binding.checkBoxThree.setChecked(LauncherPrefs.getInstance().isAccessibilityStripEnabled());
    }

    @Override
    public void applyThemeColors() {
        super.applyThemeColors();
        // Only dark mode repaints the card and both lists with the theme background; in light mode
        // the layout's own colours stay.
        if (LauncherPrefs.getInstance().isDarkMode()) {
            ((CardView) findViewById(R.id.mainCardView)).setCardBackgroundColor(getBackgroundColor());
            binding.secondList.setBackgroundColor(getBackgroundColor());
            binding.itemList.setBackgroundColor(getBackgroundColor());
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingsScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Adapters are created here, before onResume's loadSettings calls notifyDataSetChanged on
        // them.
        setupRecyclerViews();
        setupSwitchListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadSettings();
        try {
            // Without a running accessibility service, rowOne is shown and its title opens the
            // explanation dialog. With one, that row is hidden and the strip option in rowFive is
            // revealed.
            if (AccessibilityServiceExt.instance == null) {
                binding.rowOne.setVisibility(View.VISIBLE);
                binding.titleText.setOnClickListener(this::showAccessibilityDialog);
            } else {
                binding.rowOne.setVisibility(View.GONE);
                binding.rowFive.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        // Unsaved tile moves open a dialog that cannot be dismissed by tapping outside. Discard
        // leaves without writing, the neutral button closes the dialog and stays, and save writes
        // both lists and then leaves.
        if (this.hasChanges) {
            AlertDialog.Builder builder = AppLauncher.createDialogBuilder(this);
            builder.setTitle(getString(R.string.desc_save_changes));
            builder.setMessage(getString(R.string.desc_control_center_changed));
            builder.setNegativeButton(getString(R.string.desc_discard), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Calls the superclass directly so the hasChanges check is not run again.
                    SettingsControlCenter.super.onBackPressed();
                }
            });
            builder.setNeutralButton(getString(R.string.desc_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.setPositiveButton(getString(R.string.desc_save), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Both lists are written because each moved tile carries its new status, so
                    // the hidden tiles need saving as much as the shown ones.
                    Application.getInstance2().database.updateControlCenterItems(SettingsControlCenter.this.activeItems);
                    Application.getInstance2().database.updateControlCenterItems(SettingsControlCenter.this.inactiveItems);
                    OverlayService.startServiceExt(SettingsControlCenter.this, "ACTION_DRAW_CENTER");
                    SettingsControlCenter.super.onBackPressed();
                }
            });
            builder.setCancelable(false);
            builder.create().show();
            return;
        }
        super.onBackPressed();
    }
}
