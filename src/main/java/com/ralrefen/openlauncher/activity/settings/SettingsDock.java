/*
 * Dock settings screen with a dialog for the dock column count, a switch for the drawer tab, and a
 * row that puts an action item into the dock. Values go to LauncherPrefs with the home-restart
 * flag set, and updateViews redraws the count label and the switch from storage. addActionItem
 * edits the stored dock items through AppLockManager. When a Home launcher instance exists, it
 * also updates that instance's visible dock page to match.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.view.Desktop;
import com.ralrefen.openlauncher.widget.CellContainer;

import util.Logger;

import app.binding.SettingsDockBinding;

import java.util.ArrayList;

import base.BaseActivity;

import app.core.AppLauncher;
import app.core.LauncherPrefs;
import app.core.ValueSelectListener;
import app.core.AppLockManager;

public class SettingsDock extends BaseActivity {
    private SettingsDockBinding binding;

    /**
     * Rows hand off to their switch or dialog. The drawer-tab switch's listener is the only place
     * that setting is stored, so a tap on the row and a tap on the switch take the same path.
     */
    private void setupListeners() {
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.dockCountRow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The dialog starts from the stored dock count. A chosen value is stored, flags a
                // home restart and refreshes the count label.
                AppLauncher.showValueDialog(SettingsDock.this, getString(2131887032), 2, 8, LauncherPrefs.getInstance().getDockColumnCount(), new ValueSelectListener() {
                    public void onValueSelected(int value) {
                        LauncherPrefs.getInstance().setDockColumnCount(value);
                        LauncherPrefs.getInstance().setHomeRestartPending(true);
                        updateViews();
                    }
                });
            }
        });
        binding.drawerTabRow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View _view) {
                binding.drawerTabSwitch.setChecked(!binding.drawerTabSwitch.isChecked());
            }
        });
        binding.drawerTabSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
                LauncherPrefs.getInstance().setShowDrawerTab(_param2);
                LauncherPrefs.getInstance().setHomeRestartPending(true);
            }
        });
        binding.addActionRow.setOnClickListener(this::addActionItem);
    }

    private void refresh() {
        updateViews();
    }

    /**
     * Everything runs in one try block. Any exception, such as an empty page list at get(0), is
     * logged under the tag below and the toast is skipped. If the target column already holds an
     * ACTION item, the method returns at once with no toast.
     */
    private void addActionItem(View _view) {
        try {
            // the action item goes into the last column, replacing what sits there
            int lastColumn = LauncherPrefs.getInstance().getDockColumnCount() - 1;
            // The target column index is getDockColumnCount() - 1, so a stored value of 5 targets
            // column 4. Page 0 of the dock item pages is cast to ArrayList.
            ArrayList<Item> dockList = (ArrayList<Item>) AppLockManager.getInstance().getItemPages(true).get(0);
            // Each stored dock item is checked against the target column. For example, with a
            // count of 2 the target is column 1.
            for (Item d : dockList) {
                if (d.x == lastColumn) {
                    if (d.getType() == Item.Type.ACTION) {
                        return;
                    } else {
                        // A non-action occupant of the target column is removed from storage.
                        AppLockManager.getInstance().deleteItem(d, true);
                    }
                }
            }
            // The new item is persisted before any view work, so storage changes even when no Home
            // instance exists.
            Item dockItem = Item.newActionItem(0);
            AppLockManager.getInstance().saveItem(dockItem);

            // Home.launcher is null when no home instance exists; in that case only storage is
            // changed.
            if (Home.launcher != null) {
                CellContainer cellContainer = Home.launcher.binding.dock.getCurrentPage();
                // Cells without an Item tag are skipped. Only the first item in the target column
                // is taken off the dock, and the action item is shown there instead.
                for (View view : cellContainer.getAllCells()) {
                    if (!(view.getTag() instanceof Item))
                        continue;
                    Item item = (Item) view.getTag();
                    if (item.x == (lastColumn)) {
                        cellContainer.removeView(view);
                        break;
                    }
                }
                // The action item's view is added to the current dock page whether or not an
                // occupant view was found and removed.
                Desktop.addItemView(cellContainer, dockItem);
            }
            Toast.makeText(this, 2131887025, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Logger.logError("llAlShortcut", e);
        }
    }

    /**
     * Only the count label and the drawer-tab switch are refreshed. Setting the switch to the
     * state it already shows does not fire its listener again.
     */
    private void updateViews() {
        binding.dockCountText.setText(getString(2131887033) + " " + LauncherPrefs.getInstance().getDockColumnCount());
        binding.drawerTabSwitch.setChecked(LauncherPrefs.getInstance().isShowDrawerTab());
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        // Only in dark mode do the three card views get getCardColor; light mode keeps the
        // inflated background.
        if (LauncherPrefs.getInstance().isDarkMode()) {
            CardView cv1 = this.findViewById(2131362203);
            CardView cv2 = this.findViewById(2131362204);
            CardView cv3 = this.findViewById(2131362205);
            cv1.setCardBackgroundColor(this.getCardColor());
            cv2.setCardBackgroundColor(this.getCardColor());
            cv3.setCardBackgroundColor(this.getCardColor());
        }
    }

    /**
     * refresh runs before setupListeners, so setting the switch to its stored state here fires no
     * listener and does not mark a home restart.
     */
    @Override
    protected void onCreate(@Nullable Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        binding = SettingsDockBinding.inflate(getLayoutInflater());
        this.setContentView(binding.getRoot());
        refresh();
        setupListeners();
    }
}
