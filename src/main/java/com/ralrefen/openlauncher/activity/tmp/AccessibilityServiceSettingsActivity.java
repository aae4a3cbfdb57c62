/*
 * A screen that uses the image-and-text item layout as its content and treats a tap on that
 * layout's icon as a back press.
 */
package com.ralrefen.openlauncher.activity.tmp;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.ItemImageTextBinding;

public class AccessibilityServiceSettingsActivity extends AppCompatActivity {

    private ItemImageTextBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ItemImageTextBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This delegates to the activity's own back handling, so a tap does exactly what
                // the back button does on this screen.
                AccessibilityServiceSettingsActivity.this.onBackPressed();
            }
        });
    }
}
