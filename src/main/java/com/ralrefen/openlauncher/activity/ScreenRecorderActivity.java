package com.ralrefen.openlauncher.activity;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.capture.GestureHelper;

/**
 * Invisible screen that asks for the screen-capture consent and hands it on to GestureHelper. The
 * "type" extra names the job that waits for it: 0 takes a screenshot, 1 starts a recording.
 */
public class ScreenRecorderActivity extends AppCompatActivity {
    private static final int REQUEST_CAPTURE = 1;
    private int type = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", 0);
        // On a re-creation the consent dialog is already showing.
        if (savedInstanceState == null) {
            MediaProjectionManager manager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_CAPTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A refusal just closes the screen.
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && data != null) {
            GestureHelper.setConsent(resultCode, data);
            if (type == 1) {
                GestureHelper.startRecord(this, null);
            } else {
                GestureHelper.startCapture(this);
            }
        }
        finish();
    }
}
