/*
 * Feeds a RecyclerView with a notification panel. Adapter position 0 is always a header view, and
 * each later position p shows items.get(p - 1), so index conversions in this class add or subtract
 * one. The static groupNotifications and groupByAge turn an array of active status-bar
 * notifications into SbnExtNew rows that callers place in items. The view holders then edit that
 * shared list in place when rows are expanded into a title plus children, collapsed back, opened
 * or dismissed, and send the matching RecyclerView notify calls. Dismissals cancel notifications
 * through NotificationServiceCustom.myService when that static reference is set, while other user
 * actions go out through the NotificationActionListener.
 */
package app.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.model.SbnExtNew;
import com.ralrefen.openlauncher.service.NotificationServiceCustom;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.ralrefen.openlauncher.widget.NHeader;

import app.base.BaseApplication;
import app.binding.HeaderBinding;
import app.binding.IconRowItemBinding2;
import app.binding.ItemImageTextRootBinding;
import app.binding.ThemeItemBinding;
import app.binding.ThemeItemBinding2;
import app.core.LauncherPrefs;
import app.core.PermissionHelper;
import app.overlay.view.IntCallback;
import util.Logger;
import util.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * The holders are inner classes, so their click handlers read and change this adapter's items
 * directly and call its dismissItem and notify methods.
 */
public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static long animDelay = 120;
    /**
     * Rows below the header, in display order. The field is public and is replaced by a new list
     * when the footer icon is tapped, so an outside reference kept to an earlier list stops
     * matching what is shown.
     */
    public ArrayList<SbnExtNew> items = new ArrayList<>();
    private Context context;
    private PackageManager packageManager;
    private NotificationActionListener actionListener;
private IntCallback mpListener;
    /**
     * When true, the header and the title and footer rows get text colors based on the wallpaper,
     * unless a custom icon pack is active.
     */
    private boolean themed = false;

    /**
     * Assigned when the header row is bound and null until then, which is why postHeaderState,
     * postHeaderRefresh and setHeaderText check it first.
     */
    private NHeader header=null;
    public NotificationAdapter(Context context, NotificationActionListener actionListener,boolean themed) {
        this.context = context;
        // Kept for looking up app labels when title rows are bound.
        packageManager = context.getPackageManager();
        this.actionListener = actionListener;
        this.themed=themed;
    }
    /**
     * Sorts the given array in place, newest first, by negating Long.compare. It drops any
     * notification for which PermissionHelper.checkNotification returns a value other than 0 and
     * merges the rest by package name. The first notification seen for a package starts a new
     * SbnExtNew, and later ones are appended with addSbn. Each group therefore starts with its
     * newest notification, and groups are ordered by their newest post. Example: A at 10:05, B at
     * 10:03 and A at 10:01 give [A(10:05, 10:01), B(10:03)].
     */
    public static ArrayList<SbnExtNew> groupNotifications(StatusBarNotification[] notifications) {
        ArrayList<SbnExtNew> groupedList = new ArrayList<>();
        // sort by time
        Arrays.sort(notifications, new Comparator<StatusBarNotification>() {
            @Override
            public int compare(StatusBarNotification lhs, StatusBarNotification rhs) {
                return Long.compare(lhs.getPostTime(), rhs.getPostTime()) * -1;
            }
        });
        for (StatusBarNotification notification : notifications) {
            int result = PermissionHelper.checkNotification(BaseApplication.getInstance(), notification);
            if (result != 0) {
                continue;
            }
            // check for grouped notification
            boolean grouped = false;
            // A linear search over the groups built so far, so the work grows with notifications
            // times distinct packages.
            for (SbnExtNew grouper : groupedList) {

                if (grouper.getPackageName().equals(notification.getPackageName())) {
                    grouper.addSbn(notification);
                    grouped = true;
                    break;
                }
            }
            // if not grouped add as single notification
            if (!grouped) {
                groupedList.add(new SbnExtNew(notification));
            }
        }
        return groupedList;
    }
    /**
     * Uses the same sort and filter as groupNotifications, then splits by age. A notification
     * posted more than 15 minutes (900,000 ms) ago is merged by package into groupedList. A newer
     * one always gets its own SbnExtNew in newGroupList, with no merging. The result is the recent
     * rows, then a TITLE_OLD marker only if at least one old row exists, then the old groups.
     * Example: A at 5 min, A at 20 min and B at 30 min give [A(5), TITLE_OLD, A(20), B(30)].
     */
    public static ArrayList<SbnExtNew> groupByAge(StatusBarNotification[] notifications) {
        ArrayList<SbnExtNew> groupedList = new ArrayList<>();
        // sort by time
        Arrays.sort(notifications, new Comparator<StatusBarNotification>() {
            @Override
            public int compare(StatusBarNotification lhs, StatusBarNotification rhs) {
                return Long.compare(lhs.getPostTime(), rhs.getPostTime()) * -1;
            }
        });
        ArrayList<SbnExtNew> newGroupList = new ArrayList<>();
        for (StatusBarNotification notification : notifications) {
            int result = PermissionHelper.checkNotification(BaseApplication.getInstance(), notification);
            if (result != 0) {
                continue;
            }

            // The current time is read again for each notification, so rows near the 15-minute
            // border are split by the clock at the moment each one is checked.
            long timePosted = notification.getPostTime();
            // check if a notification is older than 15 min
            if (System.currentTimeMillis() - timePosted > 1000 * 60 * 15) {

                // check for grouped notification
                boolean grouped = false;
                for (SbnExtNew grouper : groupedList) {

                    if (grouper.getPackageName().equals(notification.getPackageName())) {
                        grouper.addSbn(notification);
                        grouped = true;
                        break;
                    }
                }
                // if not grouped add as single notification
                if (!grouped) {
                    groupedList.add(new SbnExtNew(notification));
                }
            } else {
                newGroupList.add(new SbnExtNew(notification));
            }
        }
        // No marker is added when nothing is old, so a list of only recent rows has no TITLE_OLD
        // row and thus no footer.
        if (groupedList.size() > 0) {
            newGroupList.add(new SbnExtNew(SbnExtNew.ITEM_TYPE.TITLE_OLD));
        }
        // Inserting at index 0 puts the recent rows, with the marker at their end, ahead of the
        // old groups.
        groupedList.addAll(0, newGroupList);
        return groupedList;
    }
    /**
     * mpListener is read when the posted runnable runs, not when postHeaderState queued it.
     */
    private void applyHeaderState(boolean mpConnectedFromSwitcher) {
        header.updateMediaController(mpConnectedFromSwitcher,this.mpListener);
    }
    private void refreshHeader() {
        header.refresh();
    }
    @Override
    public int getItemCount() {
        // One extra slot for the header at adapter position 0.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // -1 marks the header. Every other view type is the ordinal of the row's ITEM_TYPE, which
        // onCreateViewHolder compares against the same ordinals to pick a holder.
        if (position == 0) {
            return -1;
        }
        return items.get((position - 1)).getType().ordinal();
    }
    /**
     * Removes the row bound to holder, cancels every notification it holds, then drops a TITLE_OLD
     * marker if it is left as the last row. Any exception is logged. An example is a holder with
     * no position: NO_POSITION (-1) becomes -2, and items.get throws before anything is removed.
     */
    public void dismissItem(RecyclerView.ViewHolder holder) {
        try {
            final int pos = holder.getBindingAdapterPosition() - 1;
            SbnExtNew sbnItem = items.get((pos));
            // remove all grouped notifications from status bar
            for (StatusBarNotification sbn : sbnItem.getList()) {
                // Without the listener service the row still leaves items, but its notifications
                // stay in the status bar.
                if (NotificationServiceCustom.myService != null) {
                    NotificationServiceCustom.myService.cancelNotification(sbn.getKey());
                }
            }
            items.remove(pos);
            try {

                // Example: dismissing B from [A, TITLE_OLD, B] leaves [A, TITLE_OLD]. The trailing
                // marker is then removed, so no footer stays with nothing below it.
                if (items.size() > 0) {
                    SbnExtNew sbnLast = items.get(items.size() - 1);
                    if (sbnLast.getType() == SbnExtNew.ITEM_TYPE.TITLE_OLD) {
                        items.remove(sbnLast);
                    }
                }

            } catch (Exception e) {
                Logger.error("onSwipe Notification Adapter 0", e);
            }
            // A full refresh is used because up to two rows may have been removed at different
            // positions.
            notifyDataSetChanged();
        } catch (Exception e) {
            Logger.error("onSwipe Notification Adapter", e);
        }
    }
    /**
     * Call this before the header binds, because onBindViewHolder passes the value current at bind
     * time to the header.
     */
    public void setMpListener(IntCallback mpListener) {
        this.mpListener = mpListener;
    }public void postHeaderState(boolean mpConnectedFromSwitcher) {
        // Runs the media controller update through the header view's message queue, so it is
        // applied on the UI thread. Nothing happens if no header has been bound.
        if (header != null) {
            header.post(() -> applyHeaderState(mpConnectedFromSwitcher));
        }
    }
    /**
     * Queues a plain header refresh the same way postHeaderState does.
     */
    public void postHeaderRefresh() {
        if (header != null) {
            header.post(this::refreshHeader);
        }
    }
    /**
     * Unlike the post methods, this sets the header text directly, so it must be called on the UI
     * thread.
     */
    public void setHeaderText(String timeDigital, String datePhone) {
        if (header != null) {
            header.setTimeAndDate(timeDigital, datePhone);
        }
    }
    /**
     * Holds the binding whose header view onBindViewHolder stores in the adapter. The empty
     * listener makes the root clickable, so it takes taps without acting on them.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        private HeaderBinding binding;
        public HeaderViewHolder(HeaderBinding mBinding) {
            super(mBinding.getRoot());
            this.binding = mBinding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

        }
    }
    /**
     * Row shown above the children of an expanded group. Its title shows the app label, tapping
     * the content collapses the children into one row, and tapping the first icon dismisses the
     * title along with the children.
     */
    class TitleGroupViewHolder extends RecyclerView.ViewHolder {


        private IconRowItemBinding2 binding;

        public TitleGroupViewHolder(IconRowItemBinding2 mBinding) {
            super(mBinding.getRoot());
            this.binding = mBinding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            binding.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Adapter position minus the header slot. The value is negative when the
                    // holder is not bound to a position.
                    final int pos = getBindingAdapterPosition() - 1;
                    if (pos < 0) {
                        return;
                    }
                    SbnExtNew sbnItem = items.get(pos);
                    if (sbnItem.getType() != SbnExtNew.ITEM_TYPE.TITLE_GROUP) {
                        return;
                    }
                    // collapse grouped if expanded

                    int itemCount = items.size();
                    // The collapsed row is rebuilt from the first notification of each child, in
                    // the order the children appear.
                    SbnExtNew group = new SbnExtNew(SbnExtNew.ITEM_TYPE.NOTIFICATION);
                    int ptr = pos + 1;
                    // ptr is never advanced because each removal shifts the next row into index
                    // ptr. The loop stops at the first row that is not a NOTIFICATION from the
                    // same package, or at the end of the list.
                    while (ptr < items.size()) {
                        SbnExtNew item = items.get(ptr);
                        if (item.getType() == SbnExtNew.ITEM_TYPE.NOTIFICATION && item.getPackageName().equals(sbnItem.getPackageName())) {
                            if (item.getList().size() > 0) {
                                group.addSbn(item.getList().get(0));
                            }
                            items.remove(item);
                        } else {
                            break;
                        }
                    }
                    // The collapsed row reuses the title row's index.
                    items.set((pos), group);

                    // Example: [T, c1, c2, X] has itemCount 4. Removing c1 and c2 leaves 2 rows,
                    // so removedCount is 2.
                    int removedCount = itemCount - items.size();
                    notifyItemChanged(pos + 1);
                    notifyItemRangeRemoved((ptr + 1), removedCount);

                }
            });
            // Removal starts at the title row itself. It matches its own package and is removed
            // without cancelling anything, since it is not a NOTIFICATION row. Each following
            // same-package NOTIFICATION row cancels its first notification and is removed.
            // Example: [T(A), a1, a2, B] leaves [B].
            binding.firstIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final int pos = getBindingAdapterPosition() - 1;
                    if (pos < 0) {
                        return;
                    }
                    // remove all grouped notification from status bar
                    SbnExtNew sbnItem = items.get(pos);
                    if (sbnItem.getType() != SbnExtNew.ITEM_TYPE.TITLE_GROUP) {
                        return;
                    }
                    int ptr = pos;
                    while (ptr < items.size()) {
                        SbnExtNew item = items.get(ptr);
                        if (item.getPackageName().equals(sbnItem.getPackageName())) {
                            if (item.getType() == SbnExtNew.ITEM_TYPE.NOTIFICATION) {
                                if (item.getList().size() > 0) {
                                    StatusBarNotification sbn = item.getList().get(0);
                                    NotificationListenerService myService = NotificationServiceCustom.myService;
                                    if (myService != null) {
                                        myService.cancelNotification(sbn.getKey());
                                    }
                                }
                            }
                            items.remove(item);
                        } else {
                            break;
                        }
                    }
                    // A full refresh is used because the title and a variable number of children
                    // were removed.
                    notifyDataSetChanged();

                }
            });
            // With a custom icon pack, colors come from the theme's notification config. A
            // title_icon_style of 0 tints the existing icon; any other value replaces the
            // drawable, passing dots_h as the resource argument.
            if(IconPackManager.get().customIconPack()){
                binding.titleText.setTextColor(IconPackManager.get().themeConfig.notification.getTitle_text_color());
                if(IconPackManager.get().themeConfig.notification.title_icon_style==0){
                    binding.firstIcon.setColorFilter(IconPackManager.get().themeConfig.notification.getTitle_icon_color());

                }else {
                    binding.firstIcon.setImageDrawable(IconPackManager.get().themeConfig.notification.getTitleIcDelete(R.drawable.dots_h));

                }
                // The cast requires the content layout's background to be a GradientDrawable. Any
                // other drawable type throws here, in the constructor, outside any try block.
                GradientDrawable back = (GradientDrawable) binding.contentLayout.getBackground();
                back.setColor(IconPackManager.get().themeConfig.notification.getTitle_text_color());

                binding.subtitleText.setTextColor(IconPackManager.get().themeConfig.notification.getTitle_less_text_color());

                binding.secondIcon.setColorFilter(IconPackManager.get().themeConfig.notification.getTitle_less_text_color());
            }
            else {
                // Without a custom pack, only dark mode changes the background and subtitle
                // colors; light mode just tints the first icon white.
                if (LauncherPrefs.getInstance().isDarkMode()) {
                    binding.firstIcon.setColorFilter(Color.BLACK);
                    binding.contentLayout.setBackgroundResource(R.drawable.round_rec_black);
                    binding.secondIcon.setColorFilter(ContextCompat.getColor(context, R.color.theme_text_dark));
                    binding.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.theme_text_dark_less));
                } else {
                    binding.firstIcon.setColorFilter(Color.WHITE);
                }
            }
        }
    }
    /**
     * Holder for TITLE_OLD and for any other type that onCreateViewHolder does not match. Its icon
     * clears every row from the first marker onward.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        private ItemImageTextRootBinding binding;
        public FooterViewHolder(ItemImageTextRootBinding mBinding) {
            super(mBinding.getRoot());
            this.binding = mBinding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            // Walks a copy of items. Rows before the first TITLE_OLD are kept. From the marker on,
            // each row's notifications are cancelled and the row is dropped, marker included.
            // Example: [A, TITLE_OLD, B, C] keeps [A] and cancels B and C.
            this.binding.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<SbnExtNew> newGroupList = new ArrayList<>();
                    ArrayList<SbnExtNew> tmpList = new ArrayList<>(items);
                    // Set to false at the first marker and never reset, so any later marker
                    // changes nothing.
                    boolean newEnd = true;
                    for (SbnExtNew item : tmpList) {
                        if (item.getType() == SbnExtNew.ITEM_TYPE.TITLE_OLD) {
                            newEnd = false;
                        }
                        if (newEnd) {
                            newGroupList.add(item);
                        } else {
                            // An exception while cancelling one row is logged, and the loop goes
                            // on to the next row.
                            try {
                                // remove from notification list
                                for (StatusBarNotification sbn : item.getList()) {
                                    NotificationListenerService myService = NotificationServiceCustom.myService;
                                    if (myService != null) {
                                        myService.cancelNotification(sbn.getKey());
                                    }
                                }
                            } catch (Exception e) {
                                Logger.error("ivDelete", e);
                            }
                        }
                    }
                    // Replaces the list object rather than editing the old one.
                    items = newGroupList;
                    notifyDataSetChanged();
                }
            });
            // Follows the same custom-pack rule as the title row: style 0 tints the icon, and
            // other values swap the drawable.
            if(IconPackManager.get().customIconPack()){
                binding.title.setTextColor(IconPackManager.get().themeConfig.notification.getTitle_text_color());
                if(IconPackManager.get().themeConfig.notification.title_icon_style==0){
                    binding.icon.setColorFilter(IconPackManager.get().themeConfig.notification.getTitle_icon_color());

                }else {
                    binding.icon.setImageDrawable(IconPackManager.get().themeConfig.notification.getTitleIcDelete(R.drawable.dots_h));

                }


            }
            else {
                if (LauncherPrefs.getInstance().isDarkMode()) {
                    binding.icon.setColorFilter(Color.BLACK);
                } else {
                    binding.icon.setColorFilter(Color.WHITE);
                }
            }
        }
    }
    /**
     * Row for a GROUP item. Tapping the content expands it into a title row plus one row per
     * notification, options opens settings for its first notification, and clear dismisses every
     * notification in it.
     */
    class GroupViewHolder extends RecyclerView.ViewHolder {
        private ThemeItemBinding binding;
        public GroupViewHolder(@NonNull ThemeItemBinding mBinding) {
            super(mBinding.getRoot());
            this.binding = mBinding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            binding.contentLayout.setOnClickListener(this::onExpandClick);

            binding.headerItem.tvOptions.setOnClickListener(this::onOptionsClick);
            binding.headerItem.tvClear.setOnClickListener(this::onDeleteClick);

            binding.headerItem.tvClear.setText(R.string.clear);
            if(IconPackManager.get().customIconPack()){
                binding.titleText.applyTypeface(IconPackManager.get().themeConfig.notification.item_title_typeface,IconPackManager.get().themeConfig.notification.item_title_typeface_ext);

                binding.subtitleText.applyTypeface(IconPackManager.get().themeConfig.notification.item_time_typeface,IconPackManager.get().themeConfig.notification.item_time_typeface_ext);
                binding.captionText.applyTypeface(IconPackManager.get().themeConfig.notification.item_des_typeface,IconPackManager.get().themeConfig.notification.item_des_typeface_ext);
                binding.headerItem.tvOptions.applyTypeface(IconPackManager.get().themeConfig.notification.item_des_typeface,IconPackManager.get().themeConfig.notification.item_des_typeface_ext);
                binding.headerItem.tvClear.applyTypeface(IconPackManager.get().themeConfig.notification.item_des_typeface,IconPackManager.get().themeConfig.notification.item_des_typeface_ext);
                // When the group background has a positive top padding, that padding becomes the
                // separator's height.
                if(IconPackManager.get().themeConfig.notification.getBackground_group()!=null&&IconPackManager.get().themeConfig.notification.getBackground_group().getPaddingTop()>0){
                    LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) binding.separator.getLayoutParams();
                    layoutParams.height=IconPackManager.get().themeConfig.notification.getBackground_group().getPaddingTop();

                    binding.separator.setLayoutParams(layoutParams);
                }
                binding. themeBackground.setBg(IconPackManager.get().themeConfig.notification.getBackground_group());
                // The menu background's top padding is added to each button's existing top
                // padding. This runs once per holder in the constructor, so recycling does not add
                // it again.
                if(IconPackManager.get().themeConfig.notification.getBackground_Menu()!=null&&IconPackManager.get().themeConfig.notification.getBackground_Menu().getPaddingTop()>0){
                    int paddingTop=IconPackManager.get().themeConfig.notification.getBackground_Menu().getPaddingTop();
                    binding.headerItem.tvClear.setPadding(binding.headerItem.tvClear.getPaddingLeft(),binding.headerItem.tvClear.getPaddingTop()+paddingTop,binding.headerItem.tvClear.getPaddingRight(),binding.headerItem.tvClear.getPaddingBottom());
                    binding.headerItem.tvOptions.setPadding(binding.headerItem.tvOptions.getPaddingLeft(),binding.headerItem.tvOptions.getPaddingTop()+paddingTop,binding.headerItem.tvOptions.getPaddingRight(),binding.headerItem.tvOptions.getPaddingBottom());
                }
                binding. headerItem.bgClear.setBg(IconPackManager.get().themeConfig.notification.getBackground_Menu());
                binding. headerItem.bgOptions.setBg(IconPackManager.get().themeConfig.notification.getBackground_Menu());

            }
            // These LauncherPrefs colors are applied in every theme, after any custom-pack
            // typefaces and backgrounds.
            binding.titleText.setTextColor(LauncherPrefs.getInstance().getDarkIconColor());
            binding.subtitleText.setTextColor(LauncherPrefs.getInstance().getLightIconColor());
            binding.captionText.setTextColor(LauncherPrefs.getInstance().getIconTextColor());
            binding.headerItem.tvOptions.setTextColor(LauncherPrefs.getInstance().getIconTextColor());
            binding.headerItem.tvClear.setTextColor(LauncherPrefs.getInstance().getIconTextColor());
        }
        private void onExpandClick(View view) {
            final int pos = getBindingAdapterPosition() - 1;
            // The check covers both a missing position and a list that shrank after the row was
            // bound.
            if (pos < 0 || items.size() <= pos) {
                return;
            }

            try {

                // The listener is told before the list changes.
                if (actionListener != null) {
                    actionListener.onNotificationRemoved();
                }
                SbnExtNew sbnItem = items.get(pos);
                // The group row becomes a TITLE_GROUP marker that holds only the package name. Its
                // notifications are inserted right after it as separate rows from
                // getListSbnExtNew.
                items.set(pos, new SbnExtNew(SbnExtNew.ITEM_TYPE.TITLE_GROUP, sbnItem.getPackageName()));
                items.addAll((pos + 1), sbnItem.getListSbnExtNew());
                // Example: a group at index 3 with 4 notifications. Adapter position 4 changes
                // into the title, and positions 5 to 8 are inserted. The inserted count comes from
                // getList().size(), so it must equal the number of rows from getListSbnExtNew.
                notifyItemChanged(pos + 1);
                notifyItemRangeInserted((pos + 2), sbnItem.getList().size());
            } catch (Exception e) {
                Logger.error("expand groupItem", e);
            }
        }
        private void onOptionsClick(View view) {
            final int pos = getBindingAdapterPosition() - 1;
            if (pos < 0 || items.size() <= pos) {
                return;
            }

            try {
                SbnExtNew sbnItem = items.get(pos);
                // Settings open for the first notification only. An empty list throws, and the
                // error is logged.
                StatusBarNotification sbn = sbnItem.getList().get(0);
                if (sbn != null && actionListener != null) {
                    actionListener.onNotificationSettings(sbn);
                }
            } catch (Exception e) {
                Logger.error("GroupHolder options", e);
            }
        }
        /**
         * Dismisses the whole group through dismissItem, which cancels each notification it holds.
         */
        private void onDeleteClick(View view) {
            dismissItem(GroupViewHolder.this);
        }
    }
    /**
     * Row for one notification. Tapping its content reports the click and removes the row, options
     * opens its settings, and clear cancels it.
     */
    class NotificationViewHolder extends RecyclerView.ViewHolder {

        private ThemeItemBinding2 binding;
        public NotificationViewHolder(@NonNull ThemeItemBinding2 mBinding) {
            super(mBinding.getRoot());
            this.binding = mBinding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            binding.contentLayout.setOnClickListener(this::onClearClick);

            binding.headerBinding.tvOptions.setOnClickListener(this::onOptionsClick);
            binding.headerBinding.tvClear.setOnClickListener(this::onDeleteClick);
            if(IconPackManager.get().customIconPack()){
                binding.titleText.applyTypeface(IconPackManager.get().themeConfig.notification.item_title_typeface,IconPackManager.get().themeConfig.notification.item_title_typeface_ext);

                binding.subtitleText.applyTypeface(IconPackManager.get().themeConfig.notification.item_time_typeface,IconPackManager.get().themeConfig.notification.item_time_typeface_ext);
                binding.footerText.applyTypeface(IconPackManager.get().themeConfig.notification.item_des_typeface,IconPackManager.get().themeConfig.notification.item_des_typeface_ext);
                binding.headerBinding.tvOptions.applyTypeface(IconPackManager.get().themeConfig.notification.item_des_typeface,IconPackManager.get().themeConfig.notification.item_des_typeface_ext);
                binding.headerBinding.tvClear.applyTypeface(IconPackManager.get().themeConfig.notification.item_des_typeface,IconPackManager.get().themeConfig.notification.item_des_typeface_ext);
                if(IconPackManager.get().themeConfig.notification.getBackground_item()!=null&&IconPackManager.get().themeConfig.notification.getBackground_item().getPaddingTop()>0){
                    LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) binding.divider.getLayoutParams();
                    layoutParams.height=IconPackManager.get().themeConfig.notification.getBackground_item().getPaddingTop();

                    binding.divider.setLayoutParams(layoutParams);
                }
                binding. themeBackground.setBg(IconPackManager.get().themeConfig.notification.getBackground_item());
                if(IconPackManager.get().themeConfig.notification.getBackground_Menu()!=null&&IconPackManager.get().themeConfig.notification.getBackground_Menu().getPaddingTop()>0){
                    int paddingTop=IconPackManager.get().themeConfig.notification.getBackground_Menu().getPaddingTop();
                    binding.headerBinding.tvClear.setPadding(binding.headerBinding.tvClear.getPaddingLeft(),binding.headerBinding.tvClear.getPaddingTop()+paddingTop,binding.headerBinding.tvClear.getPaddingRight(),binding.headerBinding.tvClear.getPaddingBottom());
                    binding.headerBinding.tvOptions.setPadding(binding.headerBinding.tvOptions.getPaddingLeft(),binding.headerBinding.tvOptions.getPaddingTop()+paddingTop,binding.headerBinding.tvOptions.getPaddingRight(),binding.headerBinding.tvOptions.getPaddingBottom());
                }
                binding. headerBinding.bgClear.setBg(IconPackManager.get().themeConfig.notification.getBackground_Menu());
                binding. headerBinding.bgOptions.setBg(IconPackManager.get().themeConfig.notification.getBackground_Menu());

            }

            binding.titleText.setTextColor(LauncherPrefs.getInstance().getDarkIconColor());
            binding.subtitleText.setTextColor(LauncherPrefs.getInstance().getLightIconColor());
            binding.footerText.setTextColor(LauncherPrefs.getInstance().getIconTextColor());
            binding.headerBinding.tvOptions.setTextColor(LauncherPrefs.getInstance().getIconTextColor());
            binding.headerBinding.tvClear.setTextColor(LauncherPrefs.getInstance().getIconTextColor());
        }
        /**
         * Passes the first notification to onNotificationClick, then removes the row and notifies
         * at pos + 1 because of the header slot. This path does not cancel anything through the
         * service itself.
         */
        private void onClearClick(View view) {
            final int pos = getBindingAdapterPosition() - 1;
            if (pos < 0) {
                return;
            }
            try {
                StatusBarNotification sbn = items.get(pos).getList().get(0);
                if (sbn != null && actionListener != null) {
                    actionListener.onNotificationClick(sbn);
                }
                items.remove(pos);
                notifyItemRemoved(pos + 1);
            } catch (Exception e) {
                Logger.error("itemHolder", e);
            }
        }
        /**
         * Unlike the group holder's version, this checks only for a negative position. An index
         * past the end throws, and the error is logged.
         */
        private void onOptionsClick(View view) {
            final int pos = getBindingAdapterPosition() - 1;
            if (pos < 0) {
                return;
            }
            try {
                StatusBarNotification sbn = items.get(pos).getList().get(0);
                if (sbn != null && actionListener != null) {
                    actionListener.onNotificationSettings(sbn);
                }
            } catch (Exception e) {
                Logger.error("itemHolder options", e);
            }
        }
        /**
         * Cancels the notifications this row holds and removes it through dismissItem.
         */
        private void onDeleteClick(View view) {
            dismissItem(NotificationViewHolder.this);
        }

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // -1 is the header. The NOTIFICATION, GROUP and TITLE_GROUP ordinals each have their own
        // holder.
        if (viewType == -1) {
            return new NotificationAdapter.HeaderViewHolder(HeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == SbnExtNew.ITEM_TYPE.NOTIFICATION.ordinal()) {
            return new NotificationViewHolder(ThemeItemBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == SbnExtNew.ITEM_TYPE.GROUP.ordinal()) {
            return new NotificationAdapter.GroupViewHolder(ThemeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == SbnExtNew.ITEM_TYPE.TITLE_GROUP.ordinal()) {
            return new NotificationAdapter.TitleGroupViewHolder(IconRowItemBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }  else  {
            // Every other type, TITLE_OLD included, gets the footer holder.
            return new NotificationAdapter.FooterViewHolder(ItemImageTextRootBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // All binding runs in one try block. An error in any row is logged, and that row keeps
        // whatever its recycled views last showed.
        try {
            if (holder instanceof NotificationAdapter.HeaderViewHolder) {
                 HeaderViewHolder vHolder = (HeaderViewHolder) holder;
                // The adapter keeps this header view so later post and set calls reach it. Binding
                // the header again replaces the reference.
                header=( vHolder).binding.header;
                header.initTheme(themed);
                // The header clock has no AM/PM marker, while item rows add one with "hh:mm a".
                String tf = LauncherPrefs.getInstance().is24HourFormatEnabled() ? "kk:mm" : "hh:mm";
                String time = ViewUtils.formatTime(System.currentTimeMillis(), tf);
                String date=PermissionHelper.getWeekday() + ", " + PermissionHelper.getMonth() + " " + PermissionHelper.getDayOfMonth();
                header.setTimeAndDate(time, date);
                // Controller state is read only while the listener service is running. Otherwise
                // the header keeps its previous controller state.
                NotificationServiceCustom mServ = NotificationServiceCustom.myService;
                if (mServ != null) {
                    boolean isController = mServ.checkMpController();
                    header.updateMediaController(isController,mpListener);
                }
                header.applyTheme(themed);
                return;
            }
            if (holder instanceof NotificationViewHolder) {
                NotificationAdapter.NotificationViewHolder itemHolder = (NotificationAdapter.NotificationViewHolder) holder;
                // position - 1 skips the header slot.
                SbnExtNew item = items.get((position - 1));
                // set time
                String tf = LauncherPrefs.getInstance().is24HourFormatEnabled() ? "kk:mm" : "hh:mm a";
                String time = ViewUtils.formatTime(item.getPostTime(), tf);
                itemHolder.binding.subtitleText.setText(time);
                itemHolder.binding.preview.setImageDrawable(item.getIcon());
                // An empty or null title or message hides its view. Both branches set visibility
                // because holders are recycled and may carry the previous row's state.
                if (TextUtils.isEmpty(item.getTitle())) {
                    itemHolder.binding.titleText.setVisibility(View.GONE);
                } else {
                    itemHolder.binding.titleText.setVisibility(View.VISIBLE);
                    itemHolder.binding.titleText.setText(item.getTitle());
                }
                if (TextUtils.isEmpty(item.getMsg())) {
                    itemHolder.binding.footerText.setVisibility(View.GONE);
                } else {
                    itemHolder.binding.footerText.setVisibility(View.VISIBLE);
                    itemHolder.binding.footerText.setText(item.getMsg());
                }

                itemHolder.binding.thumbnail.setImageDrawable(item.getIconSmall());

            } else if (holder instanceof NotificationAdapter.GroupViewHolder) {
                NotificationAdapter.GroupViewHolder itemHolder = (NotificationAdapter.GroupViewHolder) holder;

                SbnExtNew item = items.get((position - 1));

                // set time
                String tf = LauncherPrefs.getInstance().is24HourFormatEnabled() ? "kk:mm" : "hh:mm a";
                String time = ViewUtils.formatTime(item.getPostTime(), tf);
                itemHolder.binding.subtitleText.setText(time);
                itemHolder.binding.iconImage.setImageDrawable(item.getIcon());
                if (TextUtils.isEmpty(item.getTitle())) {
                    itemHolder.binding.titleText.setVisibility(View.GONE);
                } else {
                    itemHolder.binding.titleText.setVisibility(View.VISIBLE);
                    itemHolder.binding.titleText.setText(item.getTitle());
                }
                if (TextUtils.isEmpty(item.getMsg())) {
                    itemHolder.binding.captionText.setVisibility(View.GONE);
                } else {
                    itemHolder.binding.captionText.setVisibility(View.VISIBLE);
                    itemHolder.binding.captionText.setText(item.getMsg());
                }


                itemHolder.binding.avatarImage.setImageDrawable(item.getIconSmall());

            }
            else if (holder instanceof NotificationAdapter.TitleGroupViewHolder) {
                NotificationAdapter.TitleGroupViewHolder itemHolder = (NotificationAdapter.TitleGroupViewHolder) holder;

                try {

                    // The app label is looked up on every bind. If the package cannot be found,
                    // the error is logged and the title keeps whatever text it had before.
                    String packageName = items.get(position - 1).getPackageName();

                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                    String appName = (String) packageManager.getApplicationLabel(applicationInfo);
                    itemHolder.binding.titleText.setText(appName);
                } catch (Exception e) {
                    Logger.error("titleGroupViewHolder", e);
                }
                // The wallpaper-based color applies only to themed adapters without a custom pack.
                // Otherwise the colors set in the holder's constructor stay.
                if(themed&&!IconPackManager.get().customIconPack()){
                    if (LauncherPrefs.getInstance().isDarkWallpaper()) {
                        itemHolder.binding.titleText.setTextColor(Color.WHITE);
                    } else {
                        itemHolder.binding.titleText.setTextColor(ContextCompat.getColor(context, 2131099863));
                    }
                }
            }  else if (holder instanceof NotificationAdapter.FooterViewHolder) {
                NotificationAdapter.FooterViewHolder itemHolder = (NotificationAdapter.FooterViewHolder) holder;
                // Uses the same color rule as the title row.
                if(themed&&!IconPackManager.get().customIconPack()){
                    if (LauncherPrefs.getInstance().isDarkWallpaper()) {
                        itemHolder.binding.title.setTextColor(Color.WHITE);
                    } else {
                        itemHolder.binding.title.setTextColor(ContextCompat.getColor(context, 2131099863));
                    }
                }
            }


        } catch (Exception e) {
            Logger.error("onBindViewHolder Notification Adapter", e);
        }
    }
}
