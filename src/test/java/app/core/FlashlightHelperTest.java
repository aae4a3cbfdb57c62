package app.core;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The torch switch of the control center, lock screen and notification center: turn the torch on
 * through the camera, then ask for its state and get it back in the listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FlashlightHelperTest {

    @Test
    public void torchTurnedOnIsReportedOnToTheListener() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameraManager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        cameraManager.setTorchMode("0", false);

        FlashlightHelper.turnOnTorch(context);
        long deadline = System.currentTimeMillis() + 5000;
        while (!shadowOf(cameraManager).getTorchMode("0") && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        assertTrue(shadowOf(cameraManager).getTorchMode("0"));

        AtomicBoolean reported = new AtomicBoolean(false);
        CountDownLatch answered = new CountDownLatch(1);
        FlashlightHelper.queryTorchState(context, on -> {
            reported.set(on);
            answered.countDown();
        });

        assertTrue(answered.await(5, TimeUnit.SECONDS));
        assertTrue(reported.get());
    }
}
