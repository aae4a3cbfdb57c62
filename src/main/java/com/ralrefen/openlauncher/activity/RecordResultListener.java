/*
 * Receives the outcome of GestureHelper.prepareRecord, which StartRecordActivity starts. A true
 * result starts recording into the activity's item view, redraws it and switches the button to the
 * pause label. A false result opens ScreenRecorderActivity in a new task with type 1 and closes
 * the record screen.
 */
package com.ralrefen.openlauncher.activity;

import android.content.Intent;

import com.ralrefen.openlauncher.R;

import app.capture.GestureHelper;
import app.capture.ScreenCaptureCallback;

class RecordResultListener implements ScreenCaptureCallback {
    final StartRecordActivity activity;

    RecordResultListener(StartRecordActivity startRecordActivity) {
        activity = startRecordActivity;
    }

    @Override
    public void onResult(boolean isStartRecord) {
        if (isStartRecord) {
            GestureHelper.startRecord(activity, activity.itemDb);
            activity.itemDb.invalidate();
            activity.actionView.setText(R.string.text_pause_record);
        } else {
            Intent intent = new Intent(activity, ScreenRecorderActivity.class);
            intent.putExtra("type", 1);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
