/*
 * Builds the rows of a long-press popup menu for a launcher item. The app's shortcuts come first,
 * followed by a fixed set of action rows whose makeup depends on the item type, on whether the
 * full menu was requested, and on whether the item belongs to this app's own package. The
 * constructor loads the shortcuts and checks whether the item is a photo widget. getItemCount and
 * getItemViewType read that state and place action rows by their distance from the end of the
 * list. onBindViewHolder and the click handler switch on the same view-type numbers, and
 * getPopupHeight sizes the popup from the row count, so all of them must agree with getItemCount.
 */
package app.adapter;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Process;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.ralrefen.openlauncher.theme.ThemeConfig;
import com.ralrefen.openlauncher.widgets.receiver.Photo11Provider;
import com.ralrefen.openlauncher.widgets.receiver.Photo21Provider;
import com.ralrefen.openlauncher.widgets.receiver.Photo22Provider;

import app.binding.ItemImageLinesTextBinding;
import app.core.AppConstants;
import app.core.AppLockManager;
import app.core.LauncherPrefs;
import util.Logger;
import util.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ItemPopupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private Item item;
    private ItemMenuListener listener;
    /**
     * Shortcuts of the item's package. They occupy positions 0 to size-1, ahead of every action
     * row, and the list stays empty for non-APP items and below Android 7.1.
     */
    private ArrayList<ShortcutInfo> shortcuts = new ArrayList<>();
    /**
     * True when the item's intValue matches an id bound to one of the three photo widget
     * providers. It adds the type-6 row to a widget's full menu.
     */
    private boolean hasWidgetAdded = false;
    /**
     * Chooses between the full, type-dependent menu and the short menu of four or five action
     * rows.
     */
    private boolean isFullMenu = false;


    public ItemPopupAdapter(Context context, Item item, ItemMenuListener listener, boolean isFullMenu) {
        this.item = item;
        this.context = context;
        this.listener = listener;
        this.isFullMenu = isFullMenu;
        // Only APP items query shortcuts, so for every other type the action rows start at
        // position 0.
        if (item.getType() == Item.Type.APP)
            shortcuts.addAll(queryShortcuts(context, item.getPackageName()));

        // Gathers the widget ids of all three photo providers into one list so that a single
        // contains check on item.intValue can set hasWidgetAdded.
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(Application.getInstance2().getApplicationContext());

        ArrayList<Integer> widgetIds = new ArrayList<>();

        int[] Authority11 = appWidgetManager.getAppWidgetIds(new ComponentName(context, Photo11Provider.class));
        for (int id : Authority11) {
            widgetIds.add(id);
        }
        int[] Authority21 = appWidgetManager.getAppWidgetIds(new ComponentName(context, Photo21Provider.class));
        for (int id : Authority21) {
            widgetIds.add(id);
        }
        int[] Authority22 = appWidgetManager.getAppWidgetIds(new ComponentName(context, Photo22Provider.class));
        for (int id : Authority22) {
            widgetIds.add(id);
        }

        if (widgetIds.contains(item.intValue)) {
            hasWidgetAdded = true;
        }
    }

    private List<ShortcutInfo> queryShortcuts(Context context, String packageName) {

        ArrayList<ShortcutInfo> shortcuts = new ArrayList<>();

        // LauncherApps shortcut queries exist only from API 25, so older systems get an empty list
        // and show no shortcut rows.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return shortcuts;
        }

        try {
            LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery();
            // Matches manifest, dynamic and pinned shortcuts together, restricted below to this
            // package and the current user.
            query.setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST | LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC | LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED);
            query.setPackage(packageName);

            // requireNonNull turns a null result into an exception, which the catch below reduces
            // to an empty list.
            List<ShortcutInfo> shortcutInfo = Objects.requireNonNull(((LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE)).getShortcuts(query, Process.myUserHandle()));
            shortcuts.addAll(shortcutInfo);

        } catch (Exception e) {
            // no shortcuts available, e.g. when this app is not the default launcher
        }

        return shortcuts;

    }

    /**
     * Returns the popup height in pixels: 44dp per row plus a 1dp divider between rows, plus 7dp
     * more when shortcut rows exist. Example: 2 shortcuts in the short menu without the delete row
     * give 6 rows, so 6*44+5 = 269dp, then +7 = 276dp before conversion. Theme padding is added
     * after dpToPx without conversion.
     */
    public int getPopupHeight() {
        int height = 0;
        if (IconPackManager.get().customIconPack()) {
            ThemeConfig.Padding padding = IconPackManager.get().themeConfig.popup_touch.getPadding();
            height += padding.getTop();
            height += padding.getBottom();
        }

        if (shortcuts.size() > 0) {
            return ViewUtils.dpToPx(context, (getItemCount() * 44 + getItemCount() - 1) + 8 - 1) + height;
        } else {
            return ViewUtils.dpToPx(context, (getItemCount() * 44 + getItemCount() - 1)) + height;
        }
    }

    @Override
    public int getItemCount() {
        if (isFullMenu) {
            // Items of this app's own package get the short four-row set even in the full menu,
            // and this check runs before the item type is looked at.
            if (item.getPackageName().equals(context.getPackageName())) {
                // An APP whose lock visibility equals Delete gets one extra row, the type-8 entry
                // placed just above the four fixed rows.
                if (item.getType() == Item.Type.APP
                        && AppLockManager.getInstance().getVisibility(item) == AppConstants.AppVisibility.Delete.ordinal()) {
                    return shortcuts.size() + 4 + 1;
                }
                return shortcuts.size() + 4;
            }

            if (item.getType() == Item.Type.ACTION) {
                return 2;
            } else if (item.getType() == Item.Type.GROUP) {
                return shortcuts.size() + 2;
            } else if (item.getType() == Item.Type.WIDGET) {
                // Widgets get types 1, 4 and 5, plus type 6 only when hasWidgetAdded is true.
                return shortcuts.size() + 3 + (hasWidgetAdded ? 1 : 0);
            } else {
                // Any other type gets seven fixed rows, which getItemViewType assigns types 7, 1,
                // 2, 3, 4, 9 and 5 from top to bottom.
                return shortcuts.size() + 7;
            }
        } else {
            if (item.getType() == Item.Type.APP
                    && AppLockManager.getInstance().getVisibility(item) == AppConstants.AppVisibility.Delete.ordinal()) {
                return shortcuts.size() + 4 + 1;
            }
            return shortcuts.size() + 4;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position < shortcuts.size())
            return 0;

        // ACTION items never load shortcuts, so in the full menu their last two positions are type
        // 4 followed by type 5.
        if (item.getType() == Item.Type.ACTION) {
            if (isFullMenu) {
                if (position == getItemCount() - 1) {
                    return 5;
                } else if (position == getItemCount() - 2) {
                    return 4;
                }
            }

        } else if (item.getType() == Item.Type.GROUP) {
            if (isFullMenu) {
                if (position == getItemCount() - 1) {
                    return 4;
                } else if (position == getItemCount() - 2) {
                    return 1;
                }
            }

        } else if (item.getType() == Item.Type.WIDGET) {
            // With hasWidgetAdded false the count is 3, so getItemCount()-4 is -1 and no position
            // gets type 6; with it true, position 0 becomes type 6.
            if (isFullMenu) {
                if (position == getItemCount() - 1) {
                    return 5;
                } else if (position == getItemCount() - 2) {
                    return 4;
                } else if (position == getItemCount() - 3) {
                    return 1;
                } else if (position == getItemCount() - 4) {
                    return 6;
                }
            }

        } else {
            if (isFullMenu) {
                // Type 8 sits at count-5. That is an action position only when the Delete
                // visibility row was counted; otherwise it is the last shortcut index (already
                // returned as 0) or -1.
                if (item.getPackageName().equals(context.getPackageName())) {
                    if (position == getItemCount() - 1) {
                        return 5;
                    } else if (position == getItemCount() - 2) {
                        return 3;
                    } else if (position == getItemCount() - 3) {
                        return 2;
                    } else if (position == getItemCount() - 4) {
                        return 1;
                    } else if (position == getItemCount() - 5) {
                        return 8;
                    }
                } else {
                    if (position == getItemCount() - 1) {
                        return 5;
                    } else if (position == getItemCount() - 2) {
                        return 9;
                    } else if (position == getItemCount() - 3) {
                        return 4;
                    } else if (position == getItemCount() - 4) {
                        return 3;
                    } else if (position == getItemCount() - 5) {
                        return 2;
                    } else if (position == getItemCount() - 6) {
                        return 1;
                    } else if (position == getItemCount() - 7) {
                        return 7;
                    }
                }
            } else {
                // Same bottom order as the own-package full menu above, including the conditional
                // type-8 row.
                if (position == getItemCount() - 1) {
                    return 5;
                } else if (position == getItemCount() - 2) {
                    return 3;
                } else if (position == getItemCount() - 3) {
                    return 2;
                } else if (position == getItemCount() - 4) {
                    return 1;
                } else if (position == getItemCount() - 5) {
                    return 8;
                }
            }

        }

        // Positions no branch claims return -1; onBindViewHolder then sets no icon or title, and a
        // click calls no listener method.
        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        PopupViewHolder popupViewHolder = (PopupViewHolder) holder;

        // A custom icon pack supplies text, icon and line colors, line thickness in dp and side
        // margins. The icon tint is applied only when icon_style is 0.
        if (IconPackManager.get().customIconPack()) {
            popupViewHolder.binding.title.setTextColor(IconPackManager.get().themeConfig.popup_touch.getText_color());
            if (IconPackManager.get().themeConfig.popup_touch.icon_style == 0) {
                popupViewHolder.binding.icon.setColorFilter(IconPackManager.get().themeConfig.popup_touch.getIcon_color());
            }
            popupViewHolder.binding.lineTop.setBackgroundColor(IconPackManager.get().themeConfig.popup_touch.getLine_color());
            popupViewHolder.binding.lineBottom.setBackgroundColor(IconPackManager.get().themeConfig.popup_touch.getLine1_color());

            ThemeConfig.Padding padding = IconPackManager.get().themeConfig.popup_touch.getLine_padding();

            RelativeLayout.LayoutParams layoutParamsTop = (RelativeLayout.LayoutParams) popupViewHolder.binding.lineTop.getLayoutParams();
            layoutParamsTop.height = ViewUtils.dpToPx(context, IconPackManager.get().themeConfig.popup_touch.line_size);
            layoutParamsTop.leftMargin = padding.getLeft();
            layoutParamsTop.rightMargin = padding.getRight();

            RelativeLayout.LayoutParams layoutParamsBottom = (RelativeLayout.LayoutParams) popupViewHolder.binding.lineBottom.getLayoutParams();
            layoutParamsBottom.height = ViewUtils.dpToPx(context, IconPackManager.get().themeConfig.popup_touch.line1_size);
            layoutParamsBottom.leftMargin = padding.getLeft();
            layoutParamsBottom.rightMargin = padding.getRight();

        } else if (LauncherPrefs.getInstance().isDarkMode()) {
            popupViewHolder.binding.title.setTextColor(0xffffffff);
            popupViewHolder.binding.icon.setColorFilter(0xffffffff);
            popupViewHolder.binding.lineTop.setBackgroundColor(ContextCompat.getColor(context, R.color.v2_dlbg_dark_popup));
            popupViewHolder.binding.lineBottom.setBackgroundColor(ContextCompat.getColor(context, R.color.v2_dlbg_dark));
        } else {
            // Light mode uses black text and untinted icons, and only the bottom line is recolored
            // here.
            popupViewHolder.binding.title.setTextColor(0xff000000);
            popupViewHolder.binding.icon.clearColorFilter();

            popupViewHolder.binding.lineBottom.setBackgroundColor(Color.parseColor("#b9b8b6"));
        }

        if (getItemViewType(position) == 0) {
            // Matches the API check in queryShortcuts. The tint is cleared so the shortcut's own
            // icon colors show.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                ShortcutInfo shortcutInfo = shortcuts.get(position);
                LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
                popupViewHolder.binding.icon.clearColorFilter();
                Drawable icon = launcherApps.getShortcutIconDrawable(shortcutInfo, context.getResources().getDisplayMetrics().densityDpi);
                popupViewHolder.binding.icon.setImageDrawable(icon);
                popupViewHolder.binding.title.setText(shortcutInfo.getShortLabel());
            }
        } else if (getItemViewType(position) == 1) {
            popupViewHolder.binding.icon.setImageDrawable(IconPackManager.get().themeConfig.popup_touch.getIc(R.drawable.ic_android_black_24dp));
            if (item.getType() == Item.Type.GROUP) {
                popupViewHolder.binding.title.setText(context.getString(R.string.actions_edit_group));
            } else if (item.getType() == Item.Type.WIDGET) {
                popupViewHolder.binding.title.setText(context.getString(R.string.actions_edit_widget));
            } else {
                popupViewHolder.binding.title.setText(context.getString(R.string.actions_edit));
            }
        } else if (getItemViewType(position) == 2) {
            popupViewHolder.binding.icon.setImageDrawable(IconPackManager.get().themeConfig.popup_touch.getIc(R.drawable.ic_info_black_24dp));
            popupViewHolder.binding.title.setText(context.getString(R.string.actions_info));
        } else if (getItemViewType(position) == 3) {
            popupViewHolder.binding.icon.setImageDrawable(IconPackManager.get().themeConfig.popup_touch.getIc(R.drawable.ic_share_black));
            popupViewHolder.binding.title.setText(context.getString(R.string.actions_shared));
        } else if (getItemViewType(position) == 4) {
            popupViewHolder.binding.icon.setImageDrawable(IconPackManager.get().themeConfig.popup_touch.getIc(R.drawable.ic_widgets_black_24dp));
            popupViewHolder.binding.title.setText(context.getString(R.string.actions_add_to_workspace));
        } else if (getItemViewType(position) == 5) {

            // Type 5 overrides the text color and tint set above, using the theme's uninstall
            // colors or a fixed red.
            if (IconPackManager.get().customIconPack()) {
                popupViewHolder.binding.title.setTextColor(IconPackManager.get().themeConfig.popup_touch.getText_colorUnInstall());
                if (IconPackManager.get().themeConfig.popup_touch.icon_style_uninstall == 0) {
                    popupViewHolder.binding.icon.setColorFilter(IconPackManager.get().themeConfig.popup_touch.getIcon_colorUnInstall());
                }
            } else {
                popupViewHolder.binding.icon.clearColorFilter();
                popupViewHolder.binding.title.setTextColor(Color.parseColor("#F53634"));
            }

            popupViewHolder.binding.icon.setImageDrawable(IconPackManager.get().themeConfig.popup_touch.getIc(R.drawable.ic_remove_black_24dp));

            // The title resource is chosen by item type. For types other than widget, action and
            // shortcut, it also depends on isFullMenu.
            if (item.getType() == Item.Type.WIDGET) {
                popupViewHolder.binding.title.setText(context.getString(R.string.actions_remove) + " \"" + context.getString(R.string.widgets) + "\"");
            } else if (item.getType() == Item.Type.ACTION || item.getType() == Item.Type.SHORTCUT) {
                popupViewHolder.binding.title.setText(R.string.action_remove_from_workspace);
            } else {
                if (isFullMenu) {
                    popupViewHolder.binding.title.setText(R.string.actions_uninstall);
                } else {
                    popupViewHolder.binding.title.setText(R.string.msg_delete_app);
                }
            }
        } else if (getItemViewType(position) == 6) {
            popupViewHolder.binding.icon.setImageDrawable(IconPackManager.get().themeConfig.popup_touch.getIc(R.drawable.ic_widgets_black_24dp_2));
            popupViewHolder.binding.title.setText(context.getString(R.string.actions_widgets));
        } else if (getItemViewType(position) == 7) {
            popupViewHolder.binding.icon.setImageDrawable(IconPackManager.get().themeConfig.popup_touch.getIc(R.drawable.ic_selected_black_24dp));
            popupViewHolder.binding.title.setText(context.getString(R.string.actions_select));
        } else if (getItemViewType(position) == 8) {
            popupViewHolder.binding.icon.setImageDrawable(IconPackManager.get().themeConfig.popup_touch.getIc(R.drawable.app_publics_24dp));
            popupViewHolder.binding.title.setText(context.getString(R.string.public_to_apps));
        } else if (getItemViewType(position) == 9) {
            popupViewHolder.binding.icon.setImageDrawable(IconPackManager.get().themeConfig.popup_touch.getIc(R.drawable.ic_backup_restore_black));
            popupViewHolder.binding.title.setText(context.getString(R.string.actions_revert));
        }


        // The last row hides lineTop.
        if (position == getItemCount() - 1) {
            popupViewHolder.binding.lineTop.setVisibility(View.GONE);
        } else {
            popupViewHolder.binding.lineTop.setVisibility(View.VISIBLE);
        }

        // The last shortcut row swaps lineTop for lineBottom, marking the boundary between
        // shortcuts and action rows. getPopupHeight adds its extra 7dp whenever shortcuts exist.
        if (getItemViewType(position) == 0 && position == (shortcuts.size() - 1)) {
            popupViewHolder.binding.lineBottom.setVisibility(View.VISIBLE);
            popupViewHolder.binding.lineTop.setVisibility(View.GONE);
        } else {
            popupViewHolder.binding.lineBottom.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type shares one layout; the type only decides what onBindViewHolder fills in.
        return new PopupViewHolder(ItemImageLinesTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class PopupViewHolder extends RecyclerView.ViewHolder {
        private ItemImageLinesTextBinding binding;

        public PopupViewHolder(@NonNull ItemImageLinesTextBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;

            itemView.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A negative position means the holder is not currently bound to a row, so the
                    // click is dropped.
                    if (getBindingAdapterPosition() < 0) return;

                    if (listener != null) {
                        // Dispatches on the same view-type numbers as onBindViewHolder, so each
                        // row's label and its action stay paired.
                        if (ItemPopupAdapter.this.getItemViewType(getBindingAdapterPosition()) == 0) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                                try {
                                    LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
                                    if (launcherApps != null)
                                        launcherApps.startShortcut(shortcuts.get(getBindingAdapterPosition()), null, null);
                                } catch (Exception e) {
                                    Logger.error("startShortcut", e);
                                }
                                // The popup is dismissed through onCancel even when startShortcut
                                // throws and the failure is only logged.
                                listener.onCancel();
                            }
                        } else if (ItemPopupAdapter.this.getItemViewType(getBindingAdapterPosition()) == 1) {
                            listener.onEdit();
                        } else if (ItemPopupAdapter.this.getItemViewType(getBindingAdapterPosition()) == 2) {
                            listener.onAppInfo();
                        } else if (ItemPopupAdapter.this.getItemViewType(getBindingAdapterPosition()) == 3) {
                            listener.onShare();
                        } else if (ItemPopupAdapter.this.getItemViewType(getBindingAdapterPosition()) == 4) {
                            listener.onEditHomeScreen();
                        } else if (ItemPopupAdapter.this.getItemViewType(getBindingAdapterPosition()) == 5) {
                            listener.onUninstall();
                        } else if (ItemPopupAdapter.this.getItemViewType(getBindingAdapterPosition()) == 6) {
                            listener.onEditWidget();
                        } else if (ItemPopupAdapter.this.getItemViewType(getBindingAdapterPosition()) == 7) {
                            listener.onHide();
                        } else if (ItemPopupAdapter.this.getItemViewType(getBindingAdapterPosition()) == 8) {
                            listener.onAddToHome();
                        } else if (ItemPopupAdapter.this.getItemViewType(getBindingAdapterPosition()) == 9) {
                            listener.onRemove();
                        }
                    }
                }
            });

            // The typeface is set once when the holder is created, not on each bind.
            binding.title.setTypeFaceInt(IconPackManager.get().themeConfig.popup_touch.text_typeface);
        }
    }
}
