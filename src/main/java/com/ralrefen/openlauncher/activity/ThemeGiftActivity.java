/*
 * Shows two cards of app entries taken from the application's BaseConfig: the more_apps list fills
 * the left layout of the first card, and the more_tool list fills the right layout of the second.
 * Each entry becomes a MoreAppCardView, added in list order. The last view in each list has its
 * divider hidden, so no separator trails the final row. A list with no entries hides its whole
 * card instead, and tapping the image view goes back through onBackPressed.
 */
package com.ralrefen.openlauncher.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.ralrefen.openlauncher.Application;
import com.alnolor.base.dao.BaseConfig;

import app.binding.CardItemBinding;
import app.overlay.view.MoreAppCardView;

import base.BaseActivity;

public class ThemeGiftActivity extends BaseActivity {
    private CardItemBinding binding;

    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.parseColor("#28a8ea"));
        binding = CardItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The image view acts as the back button for this screen.
        binding.imageView.setOnClickListener(this::onBackClicked);


        if(Application.getInstance2().getBaseConfig().getMore_apps().size() > 0){
            binding.cardOne.setVisibility(View.VISIBLE);
            for(int i = 0; i < Application.getInstance2().getBaseConfig().getMore_apps().size(); i++) {
                BaseConfig.more_apps app = Application.getInstance2().getBaseConfig().getMore_apps().get(i);
                MoreAppCardView view = new MoreAppCardView(this);
                view.setItem(app);
                binding.leftLayout.addView(view);
                // With three entries, i runs 0 to 2 and only the view at i == 2 loses its divider;
                // a single entry loses its divider at i == 0.
                if(i == Application.getInstance2().getBaseConfig().getMore_apps().size() - 1)
                    view.binding.divider.setVisibility(View.GONE);
            }
        }else{
            binding.cardOne.setVisibility(View.GONE);
        }

        if(Application.getInstance2().getBaseConfig().getMore_tool().size() > 0){
            binding.cardTwo.setVisibility(View.VISIBLE);
            for(int i = 0; i < Application.getInstance2().getBaseConfig().getMore_tool().size(); i++) {
                // more_tool entries use the same more_apps item type, so the same card view
                // renders both lists.
                BaseConfig.more_apps app = Application.getInstance2().getBaseConfig().getMore_tool().get(i);
                MoreAppCardView view = new MoreAppCardView(this);
                view.setItem(app);
                binding.rightLayout.addView(view);
                if(i == Application.getInstance2().getBaseConfig().getMore_tool().size() - 1)
                    view.binding.divider.setVisibility(View.GONE);
            }
        }else{
            binding.cardTwo.setVisibility(View.GONE);
        }

    }
}
