/*
 * Drives the recording hand-off across two activities. It opens StartRecordActivity, clicks its
 * record button and builds ScreenRecorderActivity from the exact intent that click started, so the
 * recorder sees the same extras. The recorder's first started-for-result intent is treated as the
 * consent request. Answering it with RESULT_CANCELED must leave the recorder finishing, with
 * recordState at 0 and no projection held.
 */
package com.ralrefen.openlauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ralrefen.openlauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.capture.GestureHelper;

/**
 * Starting a recording from StartRecordActivity without a capture consent: the record button
 * hands over to ScreenRecorderActivity (type 1), which asks the system for the consent.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenRecorderActivityTest {

    @Test
    public void recordWithoutConsentAsksForItAndARefusalRecordsNothing() {
        // recordState is static and outlives each test, so it is set to 0 first; the final check
        // of 0 then shows that the refusal left it there.
        GestureHelper.recordState = 0;
        StartRecordActivity start = Robolectric.buildActivity(StartRecordActivity.class).setup().get();

        View record = start.findViewById(R.id.actionView);
        // setup() runs a layout pass, so a nonzero width and height show the button was laid out
        // with room and not collapsed to nothing.
        assertTrue("the record button shows", record.getWidth() > 0 && record.getHeight() > 0);
        record.performClick();

        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(ScreenRecorderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", -1));
        assertTrue(start.isFinishing());

        ScreenRecorderActivity recorder = Robolectric.buildActivity(ScreenRecorderActivity.class, next).setup().get();
        Intent consent = shadowOf(recorder).getNextStartedActivityForResult().intent;
        assertNotNull(consent);

        // The cancel is sent back through the same intent the recorder started, so Robolectric
        // routes it to that request's onActivityResult with null data.
        shadowOf(recorder).receiveResult(consent, Activity.RESULT_CANCELED, null);

        assertTrue(recorder.isFinishing());
        assertEquals(0, GestureHelper.recordState);
        assertNull(GestureHelper.projection);
    }
}
