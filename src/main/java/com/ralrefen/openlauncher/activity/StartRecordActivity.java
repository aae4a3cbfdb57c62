/*
 * Starts and stops gesture recording through GestureHelper, showing it in a CCItemDb view, and
 * toggles a record option stored in LauncherPrefs. The action button depends on the static
 * GestureHelper.recordState. State 2 resets the view and stops recording. State 0 asks
 * GestureHelper to prepare, passing a RecordResultListener that finishes the start. Any other
 * state is ignored. The on/off toggle works only while recordState is 0, and updateRecordState
 * keeps the icon and status text in step with the stored option.
 */
package com.ralrefen.openlauncher.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.widget.CCItemDb;
import com.alnolor.base.view.TextViewExt;

import app.capture.GestureHelper;

import app.core.LauncherPrefs;

public class StartRecordActivity extends AppCompatActivity {
    TextViewExt actionView;
    CCItemDb itemDb;
    private ImageView icon;
    private TextViewExt statusText;

    private void closeScreen(View view) {
        finish();
    }

    private void onRecordClick(View v) {

        if (GestureHelper.recordState == 2) {
            actionView.setText(R.string.text_start_record);
            itemDb.invalidate();
            itemDb.reset();
            GestureHelper.stopRecord(StartRecordActivity.this, false);
        } else if (GestureHelper.recordState == 0)
            GestureHelper.prepareRecord(this, 1, new RecordResultListener(this));
    }

    private void onToggleClick(View v) {
        if (GestureHelper.recordState == 0) {
            LauncherPrefs.getInstance().setRecordOptionOn(!LauncherPrefs.getInstance().isRecordOptionOn());
            updateRecordState();
        }
    }

    /**
     * Runs through the view's postDelayed, so it touches the view on the UI thread.
     */
    private void refreshItemDb() {
        itemDb.item.enabled = true;
        itemDb.refresh();
    }

    private void updateRecordState() {
        if (LauncherPrefs.getInstance().isRecordOptionOn()) {
            icon.setImageResource(R.drawable.ic_record_on);
            statusText.setText(R.string.text_on);
        } else {
            icon.setImageResource(R.drawable.ic_record_off);
            statusText.setText(R.string.text_off);
        }

        // recordState is static, so it can be non-zero when this screen opens. The button then
        // shows the pause label, and the item view is re-enabled and refreshed 200 ms later.
        if (GestureHelper.recordState != 0) {
            itemDb.postDelayed(() -> refreshItemDb(), 200);
            actionView.setText(R.string.text_pause_record);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_record_screen);
        actionView = findViewById(R.id.actionView);
        itemDb = findViewById(R.id.itemDb);
        itemDb.setType(2);
        // A cached placeholder bitmap from the Application becomes the window background, but only
        // if it exists and has not been recycled.
        if (Application.getInstance2().placeholderBitmap != null && !Application.getInstance2().placeholderBitmap.isRecycled())
            getWindow().setBackgroundDrawable(new BitmapDrawable(getResources(), Application.getInstance2().placeholderBitmap));
        findViewById(R.id.closeView).setOnClickListener(v -> closeScreen(v));
        actionView.setOnClickListener(v -> onRecordClick(v));
        icon = findViewById(R.id.imageIcon);
        statusText = findViewById(R.id.textStatus);
        icon.setOnClickListener(v -> onToggleClick(v));
        updateRecordState();


    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        Home.fullScreen(getWindow().getDecorView());
    }
}
