/*
 * Picks a replacement icon for the item Home is editing and hands the Drawable back through
 * Home.instance.selectedIcon, with the result code telling how it was chosen. There are three
 * sources: a grid of the apps AppManager lists, the edited app's own default icon, and a gallery
 * image that Glide loads at the launcher icon size. Cancel, or a missing Home instance or edit
 * item, ends with RESULT_CANCELED. On Android 6.0 and later the gallery path first asks for
 * storage permissions.
 */
package com.ralrefen.openlauncher.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.model.App;
import com.bumptech.glide.Glide;

import adapters.IconAdapter;
import adapters.IconSelectListener;
import app.binding.RecyclerImageBinding;
import app.core.AppManager;
import app.core.GridSpacingDecoration;
import app.core.LauncherPrefs;
import util.ViewUtils;

import java.util.ArrayList;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

import base.BaseActivity;

public class SelectIconActivity extends BaseActivity {
    private RecyclerImageBinding binding;
    private ArrayList<App> apps = new ArrayList<>();
    private IconAdapter adapter;


    /**
     * Only the gallery pick started with request code 1234 is handled here. A missing intent or
     * data URI returns without setting a result and leaves the screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1234 && resultCode == RESULT_OK) {
            if (intent == null) return;
            Uri imageUri = intent.getData();
            if (imageUri == null) return;
            // The picked image is center-cropped to a square of the LauncherPrefs icon size.
            // Loading is asynchronous, so selectedIcon is set and the screen closed only in
            // onResourceReady.
            Glide.with(SelectIconActivity.this).load(imageUri).apply(new RequestOptions().centerCrop().override(LauncherPrefs.getInstance().getIconSize())).into(new CustomTarget<Drawable>() {
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    Home.instance.selectedIcon = resource;
                    setResult(RESULT_OK);
                    onBackPressed();
                }

            });


        }
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        // In dark mode the grid takes the activity's background color on top of the base theme.
        if (LauncherPrefs.getInstance().isDarkMode())
            binding.recyclerView.setBackgroundColor(getBackgroundColor());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RecyclerImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.imageOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                onBackPressed();
            }
        });

        // Every later step needs both Home.instance and its editItem. If either is null the screen
        // closes as canceled before any view is filled.
        if (Home.instance == null) {
            setResult(RESULT_CANCELED);
            onBackPressed();
            return;
        }
        if (Home.instance.editItem == null) {
            setResult(RESULT_CANCELED);
            onBackPressed();
            return;
        }
        // The edited item's app supplies the second image. Result code 2, distinct from RESULT_OK,
        // marks the choice of that app's own default icon.
        try {
            final App currentApp = AppManager.getInstance(this).findAppForItem(Home.instance.editItem);
            binding.imageTwo.setImageDrawable(currentApp.getIconDefault());
            binding.imageTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Home.instance.selectedIcon = currentApp.getIconDefault();
                    setResult(2);
                    onBackPressed();
                }
            });
        } catch (Exception e) {

            // This branch runs when no app is found for the item (getIconDefault on null throws)
            // or the lookup throws. The second image then shows whatever icon Home already holds
            // as selected.
            binding.imageTwo.setImageDrawable(Home.instance.selectedIcon);
        }

        apps.addAll(AppManager.getInstance(this).getApps());
        // Column count follows the device class: 14 on tablets in landscape, 10 on tablets in
        // portrait, 5 on phones.
        if (getResources().getBoolean(R.bool.isTablet)) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
                binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 14));
            else
                binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 10));
        } else {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        }

        adapter = new IconAdapter(this, apps, new IconSelectListener() {
            @Override
            public void onIconSelected(int position) {
                // A position past the end of the list leaves selectedIcon unchanged; the result is
                // RESULT_OK either way.
                if (apps.size() > position) {
                    Home.instance.selectedIcon = apps.get(position).getIconDefault();
                }
                setResult(RESULT_OK);
                onBackPressed();
            }
        });
        binding.recyclerView.setAdapter(adapter);
        // 5dp of spacing around each cell.
        binding.recyclerView.addItemDecoration(new GridSpacingDecoration(5, 5));

        findViewById(R.id.imageCenter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From Android 6.0 both storage permissions must be granted at run time. If either
                // is missing, the request goes out with code 2210 and the pick waits for
                // onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(SelectIconActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(SelectIconActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2210);

                        return;
                    }
                }

                // The chooser uses request code 1234, which onActivityResult matches.
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1234);
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2210) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                try {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1234);
                } catch (Exception ignored) {
                }
            }
        }
    }
}
