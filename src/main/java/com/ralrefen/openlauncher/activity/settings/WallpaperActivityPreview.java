/*
 * Shows one built-in wallpaper, taken from DefaultWallpapers.wallpapers at the "position" index,
 * full screen and lets the user apply it. On API 24 and up, tapping apply opens a panel made of a
 * dim layer, leftBlock, and a sheet, rightBlock. The panel offers lock screen (0), home screen (1)
 * or both (2). Below API 24 the wallpaper is applied directly. ApplyWallpaperTask does the setting
 * in the background, and the applying flag stops a second task from starting while one runs. Back
 * first closes an open panel, and only a second press leaves.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.WallpaperManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import util.Logger;

import app.binding.ProgressTextBinding;

import app.core.DefaultWallpapers;
import app.core.LauncherPrefs;

public class WallpaperActivityPreview extends AppCompatActivity {

    private ProgressTextBinding binding;
    /**
     * Set in onPreExecute and cleared in onPostExecute, both on the main thread. Every apply
     * handler returns early while it is true.
     */
    private boolean applying = false;
    /**
     * Read without a guard, so the intent must carry extras with "position". It must also be a
     * valid index into DefaultWallpapers.wallpapers.
     */
    private int position = 0;

    /**
     * Moves the sheet down by its own height and hides the dim layer, leaving the panel closed. It
     * is posted after layout, because getHeight() is still 0 before the first layout pass.
     */
    private void hidePreviewPanel() {
        binding.rightBlock.setTranslationY(binding.rightBlock.getHeight());
        binding.leftBlock.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Alpha 1 means the panel is fully open, so it closes: fade out, then GONE on end, while
        // the sheet slides down. Pressing back during an animation, when alpha is between 0 and 1
        // and the view is still visible, does nothing. Only a GONE panel lets the activity close.
        if (binding.leftBlock.getAlpha() == 1) {
            binding.leftBlock.animate().alpha(0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    binding.leftBlock.setVisibility(View.GONE);
                }
            }).start();
            binding.rightBlock.animate().translationY(binding.rightBlock.getHeight()).start();
        } else if (binding.leftBlock.getVisibility() == View.GONE) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ProgressTextBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        position = getIntent().getExtras().getInt("position");

        binding.icon.setImageResource(DefaultWallpapers.wallpapers[position]);

        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (applying) {
                    return;
                }

                // Separate home/lock targets only exist from API 24 on
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    // Code 2 here only starts the task. Below API 24, doInBackground ignores the
                    // code and makes a single setResource call.
                    new ApplyWallpaperTask().execute(2);
                } else {
                    binding.leftBlock.setVisibility(View.VISIBLE);
                    // Clears the hide-on-end listener left by a previous close. The view's
                    // animator keeps its listener between animations, so without this the dim
                    // layer would be set GONE right after opening.
                    binding.leftBlock.animate().alpha(1).setListener(null).start();
                    binding.rightBlock.animate().translationY(0).start();
                }
            }
        });
        binding.labelOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each target first closes the panel. If a task is already running, the panel
                // still closes but no new task starts.
                onBackPressed();
                if (applying) {
                    return;
                }
                // Code 0 means lock screen only.
                new ApplyWallpaperTask().execute(0);
            }
        });
        binding.labelThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                if (applying) {
                    return;
                }
                // Code 1 means home screen only.
                new ApplyWallpaperTask().execute(1);
            }
        });
        binding.labelTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                if (applying) {
                    return;
                }
                // Code 2 means both lock and home screen.
                new ApplyWallpaperTask().execute(2);
            }
        });
        binding.labelFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.leftBlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.labelFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Lays content out behind the status and navigation bars, so the preview fills the whole
        // screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Posting to the sheet delays hiding until its height is measured.
        binding.rightBlock.post(this::hidePreviewPanel);
    }

    class ApplyWallpaperTask extends AsyncTask<Integer, Void, Void> {

        /**
         * Kept per task instance, so each apply starts with no failure recorded.
         */
        private boolean failed = false;

        @Override
        protected Void doInBackground(Integer... params) {
            try {
                WallpaperManager myWallpaperManager = WallpaperManager.getInstance(WallpaperActivityPreview.this);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Code 0 stores position as the overlay alpha and code 2 stores -1. Code 1
                    // leaves the stored value unchanged.
                    if (params[0] == 0) {
                        myWallpaperManager.setResource(DefaultWallpapers.wallpapers[position], WallpaperManager.FLAG_LOCK);
                        LauncherPrefs.getInstance().setOverlayAlpha(position);
                    } else if (params[0] == 1) {
                        myWallpaperManager.setResource(DefaultWallpapers.wallpapers[position], WallpaperManager.FLAG_SYSTEM);
                    } else {
                        myWallpaperManager.setResource(DefaultWallpapers.wallpapers[position], WallpaperManager.FLAG_LOCK);
                        myWallpaperManager.setResource(DefaultWallpapers.wallpapers[position], WallpaperManager.FLAG_SYSTEM);
                        LauncherPrefs.getInstance().setOverlayAlpha(-1);
                    }
                } else {
                    myWallpaperManager.setResource(DefaultWallpapers.wallpapers[position]);
                }
            } catch (Exception e) {
                // Failures are logged. onPostExecute still runs but skips its toast.
                Logger.error("set wallpaper", e);
                failed = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The spinner hides whether or not the apply failed; only the success toast depends on
            // failed.
            binding.progress.setVisibility(View.GONE);
            if (!failed) {
                Toast.makeText(WallpaperActivityPreview.this, getResources().getString(2131887275), Toast.LENGTH_SHORT).show();
            }
            applying = false;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // execute() runs onPreExecute on the calling thread, so applying is already true
            // before a second tap can be handled.
            applying = true;
            binding.progress.setVisibility(View.VISIBLE);
        }
    }
}
