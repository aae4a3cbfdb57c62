/*
 * Help screen with six instruction labels, parts of which are set in the bold face from
 * BaseTypeface, and a button that opens the system screen for setting a new device password.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TypefaceSpan;
import android.view.View;

import androidx.annotation.Nullable;

import com.alnolor.base.dao.BaseTypeface;

import app.binding.ItemTextPanelBinding;

import base.BaseActivity;

public class SettingsHelpDisableLS extends BaseActivity {
    private ItemTextPanelBinding binding;

    private void setupListeners() {
        binding.layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // This button is looked up by id rather than through the binding.
        findViewById(2131361940).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Launches the platform ACTION_SET_NEW_PASSWORD screen. If starting it throws, for
                // example because no activity handles the action, the exception is swallowed and
                // nothing happens.
                try {
                    Intent intent = new Intent("android.app.action.SET_NEW_PASSWORD");
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Bolds fixed character ranges of six string resources with TypefaceSpan. Its Typeface
     * constructor exists only from API 28, hence the version check; on older versions the labels
     * keep their layout text. Span ends are exclusive, so 9 to 17 bolds the eight characters at
     * indices 9 through 16.
     */
    private void applyBoldSpans() {
        // If a string is shorter than a fixed offset, setSpan throws and the catch swallows it.
        // Labels already set keep their spans, and the rest keep their layout text.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                SpannableString string = new SpannableString(getString(2131886422));
                string.setSpan(new TypefaceSpan(BaseTypeface.getBold()), 9, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.label1.setText(string);

                string = new SpannableString(getString(2131886423));
                string.setSpan(new TypefaceSpan(BaseTypeface.getBold()), 4, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // label2 gets two bold ranges: 4 to 11, and 16 to the end of the string.
                string.setSpan(new TypefaceSpan(BaseTypeface.getBold()), 16, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.label2.setText(string);

                string = new SpannableString(getString(2131886424));
                string.setSpan(new TypefaceSpan(BaseTypeface.getBold()), 4, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.label3.setText(string);

                string = new SpannableString(getString(2131886425));
                string.setSpan(new TypefaceSpan(BaseTypeface.getBold()), 11, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.label4.setText(string);

                string = new SpannableString(getString(2131886426));
                string.setSpan(new TypefaceSpan(BaseTypeface.getBold()), 4, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.label5.setText(string);

                string = new SpannableString(getString(2131886427));
                string.setSpan(new TypefaceSpan(BaseTypeface.getBold()), 4, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.label6.setText(string);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        binding = ItemTextPanelBinding.inflate(getLayoutInflater());
        this.setContentView(binding.getRoot());
        // Spans are applied after setContentView because they write into the bound labels.
        applyBoldSpans();
        setupListeners();
    }
}
