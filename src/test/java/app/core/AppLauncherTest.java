package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.ralrefen.openlauncher.model.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppLauncherTest {

    @Test
    public void launchingAnAppStartsItsLauncherActivityInANewTask() {
        Application application = RuntimeEnvironment.getApplication();
        App app = new App("Notes", "com.example.notes", "com.example.notes.Main");

        AppLauncher.launchApp(application, app);

        Intent started = shadowOf(application).getNextStartedActivity();
        assertEquals("com.example.notes", started.getComponent().getPackageName());
        assertEquals("com.example.notes.Main", started.getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, started.getAction());
        assertTrue(started.hasCategory(Intent.CATEGORY_LAUNCHER));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
