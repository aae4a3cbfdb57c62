/*
 * Lists the font styles from BaseTypeface in a RecyclerView, with the current font moved to the
 * top. A toggle switches the shared fonts list between all styles and those AppPrefs marks as
 * favourites, and the adapter is notified after each rebuild. Tapping a font opens
 * SettingsFontsDetail with request code 1234. On return, the list is rebuilt in the current mode
 * and the chosen font, which the detail screen may have changed, is moved to the top again.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alnolor.base.dao.BaseTypeface;

import util.AppPrefs;

import java.util.ArrayList;

import base.BaseActivity;

import app.adapter.FontClickListener;
import app.adapter.FontListAdapter;
import app.binding.ItemBannerListBinding;

public class SettingsFonts extends BaseActivity {
    private ItemBannerListBinding binding;
    /**
     * False shows every style and true shows only favourites. The image button flips it, and
     * onActivityResult reads it again.
     */
    private boolean showEnabledOnly = false;
    private FontListAdapter adapter;
    /**
     * Passed to the adapter's constructor. The code clears and refills this same list object and
     * then calls notifyDataSetChanged; the field is never reassigned.
     */
    private ArrayList<BaseTypeface.STYLE> fonts = new ArrayList<>();

    private void setupListeners() {
        binding.content.setOnClickListener(new View.OnClickListener() {
            public void onClick(View _view) {
                onBackPressed();
            }
        });
        binding.image.setOnClickListener(new View.OnClickListener() {
            public void onClick(View _view) {
                // Each tap flips the mode, swaps the icon and rebuilds the list from
                // BaseTypeface.getAlls. With no favourites, the list becomes empty. Unlike
                // onActivityResult, this path does not move the current font to the top.
                showEnabledOnly = !showEnabledOnly;
                if (showEnabledOnly) {
                    binding.image.setImageResource(2131231682);
                    fonts.clear();
                    for (BaseTypeface.STYLE style : BaseTypeface.getAlls()) {
                        if (AppPrefs.getInstance().isFavorite(style.name())) {
                            fonts.add(style);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    binding.image.setImageResource(2131231681);
                    fonts.clear();
                    fonts.addAll(BaseTypeface.getAlls());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Fills the list with all styles, then looks for the one whose name equals the stored font
     * name, falling back to Roboto if none matches. That style is removed and reinserted at index
     * 0. For example, with styles A, B, C and C stored, the order becomes C, A, B.
     */
    private void setupList() {
        fonts.addAll(BaseTypeface.getAlls());
        BaseTypeface.STYLE currentFont = BaseTypeface.STYLE.Roboto;
        for (int position = 0; position < fonts.size(); ++position) {
            if (AppPrefs.getInstance().getFontName().equals(fonts.get(position).name())) {
                currentFont = fonts.get(position);
                break;
            }
        }
        fonts.remove(currentFont);
        fonts.add(0, currentFont);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        // A click passes the style as the "style" extra and waits for a result under request code
        // 1234.
        adapter = new FontListAdapter(this, fonts, new FontClickListener() {
            public void onFontClicked(BaseTypeface.STYLE style) {
                Intent intent = new Intent(SettingsFonts.this, SettingsFontsDetail.class);
                intent.putExtra("style", style);
                startActivityForResult(intent, 1234);
            }
        });
        binding.recycler.setHasFixedSize(true);
        binding.recycler.setAdapter(adapter);
        setupExtras();
    }

    private void setupExtras() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (adapter != null) {
            if (showEnabledOnly) {
                fonts.clear();
                for (BaseTypeface.STYLE style : BaseTypeface.getAlls()) {
                    if (AppPrefs.getInstance().isFavorite(style.name())) {
                        fonts.add(style);
                    }
                }
            } else {
                fonts.clear();
                fonts.addAll(BaseTypeface.getAlls());
            }
            BaseTypeface.STYLE currentFont = BaseTypeface.STYLE.Roboto;
            for (BaseTypeface.STYLE style : BaseTypeface.getAlls()) {
                if (AppPrefs.getInstance().getFontName().equals(style.name())) {
                    currentFont = style;
                    break;
                }
            }
            fonts.remove(currentFont);
            fonts.add(0, currentFont);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        binding = ItemBannerListBinding.inflate(getLayoutInflater());
        this.setContentView(binding.getRoot());
        setupList();
        setupListeners();
    }
}
