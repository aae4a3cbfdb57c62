/*
 * Walks the user through the permissions the launcher needs, one step at a time, then moves on to
 * theme selection or the home screen. checkPermissionState reduces what is missing to a code: 3
 * for storage, camera and, from S on, phone state; 1 for overlay drawing; 2 for the notification
 * listener; 0 for nothing missing. updateViews fills the one shared layout for that code. Each
 * onResume shows the progress bar and, a second later, refreshState either leaves on code 0 or
 * cross-fades the content to the new step. After the user is sent to system settings, a polling
 * runnable or an AppOps watcher relaunches this activity once the grant is seen, and onDestroy
 * stops both.
 */
package com.ralrefen.openlauncher.activity.start;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.alnolor.base.view.TextViewExt;
import com.ralrefen.openlauncher.R;

import util.Logger;

import app.core.AppLauncher;
import app.core.LauncherManager;
import app.core.LauncherPrefs;
import app.core.NotificationAccess;

public class PermissionActivity extends AppCompatActivity {
    /**
     * Process-wide flag that starts true. Every check that finds something missing clears it, and
     * it is set again only when refreshState sees code 0 or the user skips the notification step.
     * onCreate trusts a zero state only while it is still true.
     */
    private static boolean permissionsGranted = true;
    /**
     * Set when the notification step is skipped, so later starts in this process pass it.
     */
    private static boolean notificationSkipped = false;
    /**
     * Length in milliseconds of each half of the cross-fade.
     */
    final private int animDuration = 600;
    RelativeLayout storageRow, contentLayout, overlayPanel;
    LinearLayout warningLayout;
    TextViewExt headingText, descriptionText, grantButton, laterButton, titleText;
    ImageView firstImage, secondImage;
    View divider;
    ProgressBar progressBar;
    /**
     * Code of the step now on screen. -1 means none yet, so the first refresh always differs from
     * it and fills the views.
     */
    private int lastState = -1;
    private Handler handler;
    /**
     * Kept so that a second tap on grant can replace the watcher and onDestroy can stop it.
     */
    private AppOpsManager.OnOpChangedListener overlayListener;
    /**
     * Polls once a second after the user is sent to notification settings. Once the listener is
     * enabled, it starts this activity again and stops reposting, and the refresh of that start
     * then moves on. A failure to start the activity is swallowed, which also ends the polling.
     */
    private Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            if (NotificationAccess.isNotificationListenerEnabled(PermissionActivity.this)) {
                try {
                    Intent intent = new Intent(PermissionActivity.this, PermissionActivity.class);
                    startActivity(intent);
                } catch (Exception ignored) {

                }
            } else {
                // handler is null after onDestroy, so polling ends with the activity.
                if (handler != null) {
                    handler.postDelayed(this, 1000);
                }
            }
        }
    };

    private static void onSkipClicked(View v) {
    }

    private static void onIgnoreClicked(View view) {
    }

    /**
     * Runs one second after each onResume. On code 0 it restores the flag, leaves for the next
     * screen and finishes. Otherwise it hides the spinner and swaps the content only if the step
     * changed. At alpha 0 (the first show) it fills the views and fades them in directly. If the
     * content is already shown, it fades out first and AnimateInListener then fills and fades in.
     * Example: the overlay is granted in settings, the code goes from 1 to 2, the content fades
     * out and the notification step fades in.
     */
    private void refreshState() {
        if (checkPermissionState() == 0) {
            permissionsGranted = true;
            // If the stored theme package is this app's own, the user goes on to theme
            // selection; otherwise the home screen opens.
            if (LauncherPrefs.getInstance().getThemePackage().equals(getPackageName())) {
                Intent intent = new Intent(PermissionActivity.this, SelectThemeActivityV3.class);
                startActivity(intent);
            } else {
                openMainScreen();
            }
            finish();
            return;
        }
        // Any failure while updating the views is logged under the onResume tag instead of being
        // thrown.
        try {
            progressBar.setVisibility(View.GONE);
            // The state is read again here, and lastState takes the newest value, so a grant
            // landing between calls is still picked up.
            if (lastState != checkPermissionState()) {
                lastState = checkPermissionState();
                if (contentLayout.getAlpha() == 0) {
                    updateViews();
                    contentLayout.animate().setDuration(animDuration).alpha(1).setListener(null).start();
                } else {
                    contentLayout.animate().setDuration(animDuration).alpha(0).setListener(new AnimateInListener(this)).start();
                }
            }
        } catch (Exception e) {
            Logger.error("onResume", e);
        }
    }

    /**
     * Readies the launcher manager before opening home. Callers finish this activity themselves.
     */
    private void openMainScreen() {
        LauncherManager.getInstance().prepare();
        AppLauncher.openHome(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skips the UI only if nothing is missing and the flag was not cleared earlier in this
        // process, or if only notification access is missing and was skipped earlier. A request
        // from settings still shows that step.
        int state = checkPermissionState();
        if ((state == 0 && permissionsGranted)
                || (state == 2 && notificationSkipped && !getIntent().getBooleanExtra("isSettings", false))) {
            openMainScreen();
            finish();
            return;
        }
        // Created only on the full path. The runnables repost and onDestroy cleans up only while
        // it exists.
        handler = new Handler();
        setContentView(R.layout.activity_permission_new);
        contentLayout = findViewById(R.id.contentLayout);
        warningLayout = findViewById(R.id.warningLayout);
        titleText = findViewById(R.id.titleText);
        storageRow = findViewById(R.id.storageRow);
        divider = findViewById(R.id.line1);
        overlayPanel = findViewById(R.id.overlayPanel);
        headingText = findViewById(R.id.headingText);
        firstImage = findViewById(R.id.firstImage);
        secondImage = findViewById(R.id.secondImage);
        descriptionText = findViewById(R.id.descriptionText);
        grantButton = findViewById(R.id.grantButton);
        progressBar = findViewById(R.id.progressBar);
        laterButton = findViewById(R.id.laterButton);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued poll and nulls the handler so that a running checkRunnable will not
        // repost.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // Stops the overlay watcher so that it cannot relaunch this activity after it is gone.
        if (overlayListener != null) {
            ((AppOpsManager) getSystemService(Context.APP_OPS_SERVICE)).stopWatchingMode(overlayListener);
            overlayListener = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // progressBar is null when onCreate finished early without a layout, so there is nothing
        // to refresh.
        if (progressBar == null) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        // Each resume queues its own refresh, so the state is read anew after every return from
        // settings or a permission dialog.
        progressBar.postDelayed(() -> refreshState(), 1000);
    }

    /**
     * Fills the shared layout for lastState. Each of the three cases sets both panels' visibility
     * and reassigns both button listeners, so switching steps leaves no stale handler. Any other
     * code, including 0 and -1, changes nothing.
     */
    final void updateViews() {
        switch (lastState) {
            case 1:
                warningLayout.setVisibility(View.GONE);
                overlayPanel.setVisibility(View.VISIBLE);
                // The overlay step cannot be skipped: the later button is hidden but still takes
                // up its space.
                laterButton.setVisibility(View.INVISIBLE);
                laterButton.setOnClickListener(PermissionActivity::onSkipClicked);
                headingText.setText(getString(R.string.drawing_permission));
                firstImage.setImageResource(R.drawable.ic_overlay_phone);
                secondImage.setImageResource(R.drawable.overlay_bg_check);
                descriptionText.setText(getString(R.string.grant_permission_to_run_in_the_background));
                grantButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Below Marshmallow, grant does nothing here, but checkPermissionState
                        // never returns 1 there.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + getPackageName()));
                            // The settings screen opens only if some activity resolves the intent,
                            // but the watcher is registered either way.
                            if (intent.resolveActivity(getPackageManager()) != null) {
                                startActivityForResult(intent, 1252);
                            }

                            AppOpsManager appOps = (AppOpsManager) getSystemService(
                                    Context.APP_OPS_SERVICE);
                            // Replaces a watcher from an earlier tap so that only one stays
                            // registered.
                            if (overlayListener != null) {
                                appOps.stopWatchingMode(overlayListener);
                            }
                            appOps.startWatchingMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                                    getPackageName(), overlayListener = new AppOpsManager.OnOpChangedListener() {
                                        @Override
                                        public void onOpChanged(@NonNull String op, @NonNull String packageName) {
                                            // Rechecks the grant on each change notice. Only once
                                            // overlays are allowed does the watcher unregister
                                            // itself and relaunch this activity.
                                            if (Settings.canDrawOverlays(PermissionActivity.this)) {
                                                appOps.stopWatchingMode(this);
                                                Intent intent = new Intent(PermissionActivity.this, PermissionActivity.class);
                                                startActivity(intent);
                                            }
                                        }
                                    });
                        }
                    }
                });
                return;
            case 2:
                warningLayout.setVisibility(View.GONE);
                overlayPanel.setVisibility(View.VISIBLE);
                laterButton.setVisibility(View.VISIBLE);
                laterButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Setting both flags lets later starts in this process skip this step,
                        // unless they are opened from settings (see onCreate).
                        permissionsGranted = true;
                        notificationSkipped = true;
                        if (LauncherPrefs.getInstance().getThemePackage().equals(getPackageName())) {
                            Intent intent = new Intent(PermissionActivity.this, SelectThemeActivityV3.class);
                            startActivity(intent);
                        } else {
                            openMainScreen();
                        }
                        finish();
                    }
                });
                headingText.setText(getString(R.string.notification_permission));
                firstImage.setImageResource(R.drawable.ic_notification_phone);
                secondImage.setImageResource(R.drawable.notification_bg_check);
                descriptionText.setText(getString(R.string.permission_needed_to_interract_with_statusbar));
                grantButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Starts polling at once. checkRunnable keeps reposting every second until
                        // access shows as enabled.
                        NotificationAccess.openNotificationSettings(PermissionActivity.this);
                        if (handler != null) {
                            handler.post(checkRunnable);
                        }
                    }
                });
                return;
            case 3:
                warningLayout.setVisibility(View.VISIBLE);
                overlayPanel.setVisibility(View.GONE);
                laterButton.setVisibility(View.INVISIBLE);
                laterButton.setOnClickListener(PermissionActivity::onIgnoreClicked);
                // The placeholder xxxxxx in the storage title is replaced with the app name.
                titleText.setText(getString(R.string.permission_storage).replace("xxxxxx", getString(R.string.app_name)));
                // Below S the storage row and its divider are hidden, which matches phone state
                // being checked and requested only from S on.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    storageRow.setVisibility(View.GONE);
                    divider.setVisibility(View.GONE);
                }
                grantButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The outcome is picked up by the refresh that the next onResume queues
                        // once the permission dialog closes.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.READ_PHONE_STATE,
                                        Manifest.permission.MEDIA_CONTENT_CONTROL}, 1251);
                            } else {
                                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.MEDIA_CONTENT_CONTROL}, 1251);
                            }
                        }
                    }
                });
        }
    }

    /**
     * Returns the first missing group in a fixed order: storage (3), then overlay (1), then
     * notification (2), else 0. Every non-zero result also clears permissionsGranted. Example: on
     * Android 12 with storage, camera and phone state granted but overlays off, it returns 1.
     * Below Marshmallow only the notification check applies.
     */
    private int checkPermissionState() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    permissionsGranted = false;
                    return 3;
                }
            } else {
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    permissionsGranted = false;
                    return 3;
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            permissionsGranted = false;
            return 1;
        }
        if (NotificationAccess.isNotificationListenerEnabled(this)) {
            return 0;
        }
        permissionsGranted = false;
        return 2;
    }
}
