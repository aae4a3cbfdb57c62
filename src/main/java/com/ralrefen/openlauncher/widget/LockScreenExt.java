/*
 * A lock-screen notification stack that groups incoming StatusBarNotifications by package into
 * SbnExtNew entries, with the most recently posted group first. refreshViews binds up to three
 * overlapping rows from that list; with more than three groups, the third row becomes a "+N
 * others" line. Row resting offsets are worked out once after the first layout and again after
 * every refresh, and the touch handler drags the rows against those offsets. A downward drag or
 * flick swaps the frame for a total-count summary, and an upward one dismisses the view and calls
 * the listener. The notifications list, the three row Y fields and expandedState are shared by
 * binding, layout and touch code.
 */
package com.ralrefen.openlauncher.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.service.notification.StatusBarNotification;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.model.SbnExtNew;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.ralrefen.openlauncher.theme.ThemeBackground;
import com.ralrefen.openlauncher.viewutil.CustomTypefaceSpan;
import com.alnolor.base.dao.BaseTypeface;
import com.alnolor.base.view.TextViewExt;

import util.ViewUtils;

import app.binding.ThemePreviewBinding;

import java.util.ArrayList;
import java.util.Iterator;

import app.core.LauncherPrefs;

import app.overlay.view.ActionCallback;

public class LockScreenExt extends FrameLayout {

    /**
     * Base upward shift shared by every row, set in layoutRows from a dimension plus 16dp.
     */
    private float stackOffset = 0;
    private float initialOffset = 0;

    public ThemePreviewBinding binding;
    /**
     * Resting translationY of each row; drags, show, animateOpen and the spring-back on release
     * all return rows to these values.
     */
    private float firstRowY = 0;
    private float secondRowY = 0;
    private float thirdRowY = 0;

    /**
     * Raw screen Y at ACTION_DOWN, so deltas stay correct while the rows themselves move.
     */
    private float touchStartY;
    public ArrayList<SbnExtNew> notifications = new ArrayList<>();
    private ActionCallback listener;
    /**
     * Set once a move has triggered the summary, reopen or dismiss, so the rest of that gesture,
     * including its UP, does nothing more; reset on DOWN and after UP/CANCEL.
     */
    private boolean gestureConsumed = false;
    /**
     * 1 when the summary text was fully shown at touch-down, which turns an upward drag into a
     * reopen instead of a row drag.
     */
    public int expandedState = 0;
    /**
     * Holds the DOWN timestamp, then is overwritten on UP with the elapsed milliseconds used as
     * the flick speed divisor.
     */
    private long touchDownTime = 0;

    public LockScreenExt(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // Inflated without a parent, then attached here so the themed layout fills this frame.
        binding = ThemePreviewBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        addView(binding.getRoot(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // Tablet
        if (getResources().getBoolean(R.bool.notification_is_tablet)) {
            // This cast requires frameTwo's parent to be a RelativeLayout; on tablets the card
            // width is fixed from a dimension instead of the layout's own width.
            RelativeLayout.LayoutParams lpParams = (RelativeLayout.LayoutParams) binding.frameTwo.getLayoutParams();
            lpParams.width = getResources().getDimensionPixelSize(R.dimen.notification_width);
        }

        // Absorb the touch
        setOnClickListener(LockScreenExt::onContainerClick);

        // Posted so the rows have been measured; before layout getHeight returns 0 and the offsets
        // would ignore row heights.
        post(this::layoutRows);
    }

    private static void onContainerClick(View v) {

    }

    /**
     * Each row is lifted by half the height of every row below it plus a small gap, so the rows
     * overlap and the lower ones peek out. For example, with rowTwo and rowThree 100px tall and
     * 5dp equal to 10px, firstRowY is -stackOffset - 110 and thirdRowY is -stackOffset. All rows
     * start hidden until refreshViews shows the ones in use.
     */
    private void layoutRows() {
        stackOffset = getResources().getDimension(R.dimen.stack_offset) + ViewUtils.dpToPx(getContext(), 16);
        initialOffset = stackOffset;

        float totalHeight = binding.rowTwo.getHeight() / 2f + binding.rowThree.getHeight() / 2f + ViewUtils.dpToPx(getContext(), 5);
        firstRowY = -stackOffset - totalHeight;
        binding.rowOne.setTranslationY(firstRowY);

        totalHeight = binding.rowThree.getHeight() / 2f + ViewUtils.dpToPx(getContext(), 2);
        secondRowY = -stackOffset - totalHeight;
        binding.rowTwo.setTranslationY(secondRowY);

        totalHeight = 0;
        thirdRowY = -stackOffset - totalHeight;
        binding.rowThree.setTranslationY(thirdRowY);

        binding.rowOne.setVisibility(GONE);
        binding.rowTwo.setVisibility(GONE);
        binding.rowThree.setVisibility(GONE);
    }

    /**
     * Recomputes the resting offsets from the group count. With one group, all rows sit at
     * -stackOffset. With two, only the first row is lifted, by half of rowTwo plus 2dp. With three
     * or more, the offsets match layoutRows.
     */
    private void updateRowPositions() {
        float totalHeight;
        if (notifications.size() == 1) {
            totalHeight = 0;
            firstRowY = -stackOffset - totalHeight;
            secondRowY = -stackOffset - totalHeight;
            thirdRowY = -stackOffset - totalHeight;
        } else if (notifications.size() == 2) {
            totalHeight = binding.rowTwo.getHeight() / 2f + ViewUtils.dpToPx(getContext(), + 2);
            firstRowY = -stackOffset - totalHeight;
            totalHeight = 0;
            secondRowY = -stackOffset - totalHeight;
            thirdRowY = -stackOffset - totalHeight;
        } else {
            totalHeight = binding.rowTwo.getHeight() / 2f + binding.rowThree.getHeight() / 2f + ViewUtils.dpToPx(getContext(), 5);
            firstRowY = -stackOffset - totalHeight;
            totalHeight = binding.rowThree.getHeight() / 2f + ViewUtils.dpToPx(getContext(), 2);
            secondRowY = -stackOffset - totalHeight;
            totalHeight = 0;
            thirdRowY = -stackOffset - totalHeight;
        }

        binding.rowOne.setTranslationY(firstRowY);
        binding.rowTwo.setTranslationY(secondRowY);
        binding.rowThree.setTranslationY(thirdRowY);
    }

    /**
     * Undoes showSummary: rows snap to rest, the summary text shrinks away, and the card grows
     * back with its pivot at its bottom edge so it scales up from the bottom.
     */
    private void animateOpen() {
        binding.rowOne.setTranslationY(firstRowY);
        binding.rowTwo.setTranslationY(secondRowY);
        binding.rowThree.setTranslationY(thirdRowY);
        binding.textFour.animate().alpha(0f).scaleX(0f).scaleY(0f).start();

        // The original pivot is kept and restored when the animation ends, so later scaling is not
        // anchored to the bottom.
        final float pivotY = binding.frameTwo.getPivotY();
        binding.frameTwo.setPivotY(binding.frameTwo.getHeight());
        binding.frameTwo.animate().alpha(1f).scaleX(1f).scaleY(1f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.frameTwo.setPivotY(pivotY);
            }
        }).start();
    }

    /**
     * Binds the top row. A group with several notifications shows the app label and "N
     * notifications"; a single notification shows its title and message, hiding whichever is
     * empty. The 24-hour preference picks the time pattern.
     */
    private void bindPrimary(SbnExtNew sen) {
        binding.textFive.setText(ViewUtils.formatTime(sen.getPostTime(), LauncherPrefs.getInstance().is24HourFormatEnabled() ? "kk:mm" : "hh:mm a"));
        binding.iconOne.setImageDrawable(sen.getIcon());
        if(sen.getList().size() > 1){
            binding.textSix.setVisibility(VISIBLE);
            binding.textSix.setText(sen.getLabel());
            binding.textOne.setVisibility(VISIBLE);
            binding.textOne.setText(sen.getList().size() + " " + getResources().getString(R.string.notifications));
        } else {
            if (TextUtils.isEmpty(sen.getTitle())) binding.textSix.setVisibility(GONE);
            else {
                binding.textSix.setVisibility(VISIBLE);
                binding.textSix.setText(sen.getTitle());
            }
            if (TextUtils.isEmpty(sen.getMsg())) binding.textOne.setVisibility(GONE);
            else {
                binding.textOne.setVisibility(VISIBLE);
                binding.textOne.setText(sen.getMsg());
            }
        }
        binding.textSix.setTextColor(LauncherPrefs.getInstance().getNotificationTitleColor());
        binding.textOne.setTextColor(LauncherPrefs.getInstance().getNotificationTextColor());

        // The themed background is only replaced when a custom icon pack is active; otherwise the
        // layout's own background stays.
        if (IconPackManager.get().customIconPack()) {
            binding.backgroundOne.setBg(IconPackManager.get().themeConfig.notification.getBackground_item());
        }
    }

    /**
     * Builds one styled line for a lower row: a bold label or title followed by a space, then a
     * regular count or message. For example, a group of 3 labelled "Mail" gives "Mail 3
     * notifications". With an empty title, only the message is added, starting at index 0. With
     * both title and message empty, the text is cleared.
     */
    private void bindSecondaryRow(SbnExtNew notiExtNew, ImageView icon, ImageView iconSmall, TextViewExt textView, ThemeBackground background) {
        Drawable ico = notiExtNew.getIcon();
        if (ico != null) {
            icon.setVisibility(VISIBLE);
            icon.setImageDrawable(ico);
        } else icon.setVisibility(GONE);

        //title
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (notiExtNew.getList().size() > 1) {
            ssb.append(notiExtNew.getLabel());
            ssb.append(" ");
            ssb.setSpan(new CustomTypefaceSpan("", BaseTypeface.getBold()), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            int size = ssb.length();
            ssb.append(notiExtNew.getList().size() + " ");
            ssb.append(getResources().getString(R.string.notifications));
            ssb.setSpan(new CustomTypefaceSpan("", BaseTypeface.getRegular()), size, ssb.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            if (!TextUtils.isEmpty(notiExtNew.getTitle())) {
                ssb.append(notiExtNew.getTitle());
                ssb.append(" ");
                ssb.setSpan(new CustomTypefaceSpan("", BaseTypeface.getBold()), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            if (!TextUtils.isEmpty(notiExtNew.getMsg())) {
                int size = ssb.length();
                ssb.append(notiExtNew.getMsg());
                ssb.setSpan(new CustomTypefaceSpan("", BaseTypeface.getRegular()), size, ssb.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        textView.setText(ssb);

        // A missing small icon hides the view instead of leaving the previous row's drawable.
        ico = notiExtNew.getIconSmall();
        if (ico != null) {
            iconSmall.setVisibility(VISIBLE);
            iconSmall.setImageDrawable(ico);
        } else iconSmall.setVisibility(GONE);

        textView.setTextColor(LauncherPrefs.getInstance().getNotificationTextColor());

        if (IconPackManager.get().customIconPack()) {
            background.setBg(IconPackManager.get().themeConfig.notification.getBackground_item());
        }
    }

    /**
     * Sums notifications across all groups, for example groups of 2 and 3 give "5 notifications".
     * It pops the summary text in from zero scale while the card shrinks toward its bottom edge.
     * An empty list leaves everything unchanged.
     */
    private void showSummary() {
        if (notifications.size() == 0) return;

        int total = 0;
        for (SbnExtNew n : notifications) {
            total += n.getList().size();
        }
        binding.textFour.setAlpha(0f);
        binding.textFour.setScaleX(0f);
        binding.textFour.setScaleY(0f);
        binding.textFour.setText(total + " " + getResources().getString(R.string.notifications));
        binding.textFour.animate().alpha(1f).scaleX(1f).scaleY(1f).start();

        final float pivotY = binding.frameTwo.getPivotY();
        binding.frameTwo.setPivotY(binding.frameTwo.getHeight());
        binding.frameTwo.animate().alpha(0f).scaleX(0f).scaleY(0f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.frameTwo.setPivotY(pivotY);
            }
        }).start();
    }

    /**
     * If a group for the same package exists, the notification is added to it and the group moves
     * to index 0; otherwise a new group is inserted at index 0. The list stays ordered by the most
     * recent post per package.
     */
    public void addNotification(StatusBarNotification sbn) {
        SbnExtNew extNew = null;
        for (SbnExtNew n : notifications) {
            if (n.getPackageName().equals(sbn.getPackageName())) {
                extNew = n;
                extNew.addSbn(sbn);
                extNew.getLabel();
                break;
            }
        }

        if (extNew != null) {
            notifications.remove(extNew);
            notifications.add(0, extNew);
        } else {
            notifications.add(0, new SbnExtNew(sbn));
        }
        refreshViews();
    }

    /**
     * Hides all rows first so rows beyond the current group count stay hidden, then shows and
     * binds one row per group. An empty list ends with every row hidden.
     */
    public void refreshViews() {
        binding.rowOne.setVisibility(GONE);
        binding.rowTwo.setVisibility(GONE);
        binding.rowThree.setVisibility(GONE);

        if (notifications.size() < 1) return;

        binding.rowOne.setVisibility(VISIBLE);
        bindPrimary(notifications.get(0));

        if (notifications.size() >= 2) {
            binding.rowTwo.setVisibility(VISIBLE);
            SbnExtNew notiExtNew = notifications.get(1);
            bindSecondaryRow(notiExtNew, binding.iconTwo, binding.iconFour, binding.textTwo, binding.backgroundTwo);
        }

        if (notifications.size() == 3) {
            binding.rowThree.setVisibility(VISIBLE);
            SbnExtNew notiExtNew = notifications.get(2);
            bindSecondaryRow(notiExtNew, binding.iconThree, binding.iconFive, binding.textThree, binding.backgroundThree);
        } else if (notifications.size() > 3) {
            binding.rowThree.setVisibility(VISIBLE);
            binding.iconThree.setVisibility(GONE);
            binding.iconFive.setVisibility(GONE);

            StringBuffer ssb = new StringBuffer();
            ssb.append("+");
            ssb.append(notifications.size() - 2);
            ssb.append(" ");
            ssb.append(getResources().getString(R.string.other_notifications));
            ssb.append(" ");

            for (int i = 2; i < notifications.size(); i++) {
                SbnExtNew notiExtNew = notifications.get(i);
                // This is a substring search over the whole buffer, so a title already contained
                // in the prefix or in an earlier title is skipped too.
                int index = ssb.indexOf(notiExtNew.getTitle());
                if (index == -1) {
                    if (i != 2) {
                        ssb.append(",");
                        ssb.append(" ");
                    }
                    ssb.append(notiExtNew.getTitle());
                }
            }
            binding.textThree.setText(ssb);
            binding.textThree.setTypeface(BaseTypeface.getBold());
        }

        // Posted so the offsets use the heights after the visibility changes have been laid out.
        post(LockScreenExt.this::updateRowPositions);
    }

    /**
     * Matches on the notification key (package, user, tag and id), in every group. The iterators'
     * own remove keeps the loops valid, and groups left empty are dropped.
     */
    public synchronized void removeNotification(StatusBarNotification sbn) {
        Iterator<SbnExtNew> it = notifications.iterator();
        while (it.hasNext()) {
            SbnExtNew n = it.next();

            Iterator<StatusBarNotification> it2 = n.getList().iterator();
            while (it2.hasNext()) {
                StatusBarNotification sn = it2.next();
                if (sn.getKey().equals(sbn.getKey())) {
                    it2.remove();
                }
            }

            if (n.getList().size() == 0) {
                it.remove();
            }
        }
        refreshViews();
    }

    /**
     * Resets rows to rest, hides the summary and restores the card scale before showing. When
     * animated, the card fades in while sliding down from 200px above.
     */
    public void show(boolean animate) {
        setVisibility(View.VISIBLE);
        binding.rowOne.setTranslationY(firstRowY);
        binding.rowTwo.setTranslationY(secondRowY);
        binding.rowThree.setTranslationY(thirdRowY);
        binding.textFour.setAlpha(0f);
        binding.textFour.setScaleX(0f);
        binding.textFour.setScaleY(0f);
        binding.frameTwo.setScaleX(1f);
        binding.frameTwo.setScaleY(1f);

        if (animate) {
            binding.frameTwo.setAlpha(0f);
            binding.frameTwo.setTranslationY(-200f);
            binding.frameTwo.animate()
                    .alpha(1f)
                    .translationY(0f)
                    .setListener(null)
                    .start();
        } else {
            binding.frameTwo.setAlpha(1f);
            binding.frameTwo.setTranslationY(0f);
        }
    }

    /**
     * Calls the listener before the animation starts, then fades the card while moving it up 100px
     * and hides the whole view at the end. The card is left faded and offset; show resets both.
     */
    public void dismiss() {
        if (listener != null) listener.onAction();
        ViewPropertyAnimator animator = binding.frameTwo.animate().alpha(0f).translationY(-100);
        animator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // On DOWN the start point and time are recorded, and expandedState is read from
            // whether the summary is fully visible.
            case MotionEvent.ACTION_DOWN:
                gestureConsumed = false;
                touchDownTime = System.currentTimeMillis();
                touchStartY = event.getRawY();
                if (binding.textFour.getAlpha() == 1f) {
                    expandedState = 1;
                } else expandedState = 0;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release only acts if no move already triggered an action. A flick needs more
                // than 60px of travel and a speed over 1px/ms. For example, 150px up in 100ms
                // gives 1.5 and dismisses, while the same distance in 300ms gives 0.5 and the rows
                // spring back. In the summary state, direction stays 0 and the rows always spring
                // back.
                if (!gestureConsumed) {
                    float movement = Math.abs(event.getRawY() - touchStartY);
                    int direction = 0;
                    if (expandedState == 0 && movement > 60) {
                        touchDownTime = System.currentTimeMillis() - touchDownTime;
                        // if movement to up && also speedy enough
                        if ((touchStartY - event.getRawY()) / touchDownTime > 1) {
                            direction = 1; // up
                        } else if ((event.getRawY() - touchStartY) / touchDownTime > 1) {
                            direction = -1; // down
                        } else direction = 0;
                    }

                    if (direction == -1) {
                        showSummary();
                    } else if (direction == 1) {
                        dismiss();
                    } else {
                        // Listeners are cleared so an end listener left on a row's animator from
                        // earlier is not reused.
                        binding.rowOne.animate().translationY(firstRowY).setListener(null).start();
                        binding.rowTwo.animate().translationY(secondRowY).setListener(null).start();
                        binding.rowThree.animate().translationY(thirdRowY).setListener(null).start();
                    }
                }
                gestureConsumed = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!gestureConsumed) {
                    float delta = event.getRawY() - touchStartY;

                    // In the summary state the rows do not follow the finger; dragging more than
                    // 100px up reopens the stack.
                    if (expandedState == 1) {
                        if (delta < -100) {
                            gestureConsumed = true;
                            animateOpen();
                        }
                    } else {

                        // primary row will move total this amount
                        float firstRow = delta * 0.40f;
                        binding.rowOne.setTranslationY(firstRowY + firstRow);

                        // secondary row moves at a slower rate in the same direction
                        float secondRow = delta * 0.16f;
                        binding.rowTwo.setTranslationY(secondRowY + secondRow);

                        // tertiary row moves slightly in the opposite direction
                        float thirdRow = delta * 0.04f;
                        binding.rowThree.setTranslationY(thirdRowY - thirdRow);

                        // The trigger is reached when the first row's offset equals 76% of
                        // rowTwo's height. With a 100px row, that is 76px, which means a drag of
                        // 190px. Downward, it shows the summary, and only if there are
                        // notifications. Upward, it dismisses.
                        if (delta > 0) {
                            if (notifications.size() > 0 && firstRow >= binding.rowTwo.getHeight() * 0.76f) {
                                gestureConsumed = true;
                                showSummary();
                            }
                        } else {
                            if (firstRow <= -(binding.rowTwo.getHeight() * 0.76f)) {
                                gestureConsumed = true;
                                dismiss();
                            }
                        }
                    }
                }
                break;
        }
        // Because the view is clickable, the superclass claims the gesture, so MOVE and UP events
        // keep arriving here.
        return super.onTouchEvent(event);
    }

    /**
     * Empties the stack. Animated, the frame fades out first and the emptied rows are hidden when
     * the fade ends; the listener is not called.
     */
    public void clear(boolean animate) {
        notifications.clear();
        if (!animate) {
            refreshViews();
            return;
        }
        binding.frameTwo.animate().alpha(0f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                refreshViews();
                // Alpha is restored only after the rows are hidden, so the emptied card never
                // shows stale rows.
                binding.frameTwo.setAlpha(1f);
            }
        }).start();
    }

    /**
     * The cast requires this view's parent to be a RelativeLayout; the margin gets an extra 4dp,
     * and setLayoutParams triggers a new layout.
     */
    public void setTopMargin(int marginTop) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        layoutParams.topMargin = marginTop + ViewUtils.dpToPx(getContext(), 4);
        setLayoutParams(layoutParams);
    }

    /**
     * The listener is called at the start of dismiss, including swipe and flick dismissals, but
     * not by clear.
     */
    public void setLockScreenExtListener(ActionCallback listener) {
        this.listener = listener;
    }
}
