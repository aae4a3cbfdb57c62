/*
 * Turns the camera torch on and off and reports whether it is lit, keeping the last known state in
 * the static torchOn. From API 23 it sets CameraManager torch mode on the first camera id, and a
 * registered torch callback keeps torchOn current. Below that it opens the legacy Camera, sets its
 * flash mode and keeps the camera open while the torch is lit. The public methods hand their work
 * to BackgroundExecutor, and the camera, manager and flag are static state shared by every caller.
 */
package app.core;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import util.BackgroundExecutor;

public class FlashlightHelper {
    final private static boolean isApiMin23 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    private static boolean torchOn = false;
    private static CameraManager cameraManager;


    @TargetApi(Build.VERSION_CODES.M)
    private static void registerTorchCallback2(Context context) {
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        cameraManager.registerTorchCallback(new CameraManager.TorchCallback() {
            @Override
            public void onTorchModeChanged(@NonNull String cameraId, boolean enabled) {
                super.onTorchModeChanged(cameraId, enabled);
                torchOn = enabled;
            }
        }, new Handler(Looper.getMainLooper()));
    }


    public static void queryTorchState(Context context, ThemeChangeListener listener) {
        BackgroundExecutor.execute(() -> queryTorchStateInternal(listener, context));
    }

    /**
     * Held open between enableTorch and disableTorch on legacy devices; null when no camera is
     * held.
     */
    private static Camera camera = null;

    /**
     * Always run on background thread.
     */
    private static void queryTorchStateInternal(ThemeChangeListener listener, Context context) {
        // Below API 23 the camera opened here stays open only while the torch is on, so a later
        // disable reuses it.
        // Flash modes other than torch and off leave torchOn as it was.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                if (camera == null) {
                    // Camera.open returns null on a device with no back-facing camera, and the
                    // listener then hears false.
                    camera = Camera.open();
                }
                if (camera == null) {
                    if (listener != null) {
                        listener.onTorchState(false);
                    }
                    return;
                }

                Camera.Parameters parameters = camera.getParameters();
                if (parameters.getFlashMode().equals(Camera.Parameters.FLASH_MODE_TORCH)) {
                    torchOn = true;
                }
                if (parameters.getFlashMode().equals(Camera.Parameters.FLASH_MODE_OFF)) {
                    torchOn = false;
                }
                if (!torchOn) {
                    camera.release();
                    camera = null;
                }
            } catch (Exception ignore) {
            }

        } else {
            // From API 23 the first call only registers the callback; the reported value is
            // torchOn as it stands, and the callback updates it later on the main thread.
            if (cameraManager == null) registerTorchCallback2(context);
        }
        if (listener != null) {
            listener.onTorchState(torchOn);
        }
    }

    private static void disableTorch(Context context) {
        try {
            if (isApiMin23) {
                if (cameraManager == null) registerTorchCallback2(context);
                // Uses the first listed camera id; an empty list throws, which is swallowed and
                // leaves torchOn unchanged.
                String cameraId = cameraManager.getCameraIdList()[0];
                cameraManager.setTorchMode(cameraId, false);
            } else {
                // reuse the camera that is already held; opening it twice fails
                if (camera == null) {
                    camera = Camera.open();
                }
                if (camera == null) {
                    return;
                }

                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
                // Stops the preview that enableTorch started and releases the camera so it can be
                // opened again.
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.release();
                camera = null;
            }

            // Reached only when no step threw; any failure leaves torchOn as it was.
            torchOn = false;

        } catch (Exception ignore) {
        }
    }

    private static void enableTorch(Context context) {
        try {
            if (isApiMin23) {
                if (cameraManager == null) registerTorchCallback2(context);
                String cameraId = cameraManager.getCameraIdList()[0];
                cameraManager.setTorchMode(cameraId, true);
            } else {
                // reuse the camera that is already held; opening it twice fails
                if (camera == null) {
                    camera = Camera.open();
                }
                if (camera == null) {
                    return;
                }

                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(parameters);
                camera.cancelAutoFocus();
                // startPreview needs a preview target; an off-screen SurfaceTexture supplies one
                // so no view has to be attached.
                SurfaceTexture previewTexture = new SurfaceTexture(0);
                camera.setPreviewTexture(previewTexture);
                camera.startPreview();
            }

            // On legacy devices the camera stays in the static field after this, for disableTorch
            // to reuse.
            torchOn = true;
        } catch (Exception ignored) {

        }
    }

    public static void turnOffTorch(Context context) {
        BackgroundExecutor.execute(() -> disableTorch(context));
    }

    public static void turnOnTorch(Context context) {
        BackgroundExecutor.execute(() -> enableTorch(context));
    }
}
