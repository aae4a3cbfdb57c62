/*
 * Checks both ends of the settings screen's life in one test. The accessibility service config
 * resource must name AccessibilityServiceSettingsActivity as its settingsActivity, and a tap on
 * that activity's icon_0326 view must leave the screen finishing.
 */
package com.ralrefen.openlauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.XmlResourceParser;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.settings.SettingsTestSupport;
import com.ralrefen.openlauncher.activity.tmp.AccessibilityServiceSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The accessibility settings screen, which the system opens from the service's config, closes by the back at its top. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h760dp-xhdpi")
public class AccessibilityServiceSettingsActivityTest {
    @Test
    public void openedFromTheServiceConfigAndClosedByItsBackControl() throws Exception {
        XmlResourceParser config = RuntimeEnvironment.getApplication().getResources().getXml(R.xml.accessibility_service_config);
        // Steps past the document start until the first start tag, the service element, because
        // getAttributeValue reads only the tag the parser is on.
        while (config.next() != XmlResourceParser.START_TAG) {
        }
        // The attribute is read by the android namespace URI; a null here fails the equality.
        assertEquals(AccessibilityServiceSettingsActivity.class.getName(), config.getAttributeValue("http://schemas.android.com/apk/res/android", "settingsActivity"));
        AccessibilityServiceSettingsActivity screen = Robolectric.buildActivity(AccessibilityServiceSettingsActivity.class).setup().get();
        SettingsTestSupport.tap(screen.findViewById(R.id.icon_0326));
        assertTrue(screen.isFinishing());
    }
}
