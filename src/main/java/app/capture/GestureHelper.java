package app.capture;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.service.RecorderService;
import com.ralrefen.openlauncher.widget.CCItemDb;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;

import app.core.LauncherPrefs;
import util.Logger;

/**
 * Screen recording and screenshots through MediaProjection. recordState is 0 when idle, 1 while a
 * recording starts and 2 while it runs. The consent that ScreenRecorderActivity obtains is kept
 * until one capture or recording uses it, since a consent serves a single projection.
 */
public class GestureHelper {
    public static int recordState = 0;
    /** Non-null while a screenshot or a recording holds the screen. */
    public static MediaProjection projection;

    private static int consentCode;
    private static Intent consentData;
    private static MediaRecorder recorder;
    private static VirtualDisplay virtualDisplay;
    private static CCItemDb recordItem;
    private static File videoFile;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static boolean capturePending;

    /** Keeps the answer of the system's screen-capture dialog for the next capture or recording. */
    public static void setConsent(int resultCode, Intent data) {
        consentCode = resultCode;
        consentData = data;
    }

    /**
     * Answers at once: true when a consent is at hand for the job (type 0 screenshot, 1 recording),
     * false when ScreenRecorderActivity must ask for it with the same type.
     */
    public static void prepareRecord(Context context, int type, ScreenCaptureCallback callback) {
        callback.onResult(consentData != null && projection == null);
    }

    /**
     * Starts recording the screen into an mp4 under the app's Movies folder. The foreground
     * service must run before the projection is taken, so the recorder starts shortly after it.
     * The tile (may be null) turns red and the status bar shows the recording time.
     */
    public static void startRecord(Context context, CCItemDb item) {
        if (recordState != 0 || consentData == null) return;
        Context app = context.getApplicationContext();
        recordState = 1;
        recordItem = item;
        ContextCompat.startForegroundService(app, new Intent(app, RecorderService.class));
        handler.postDelayed(() -> beginRecording(app), 500);
    }

    private static void beginRecording(Context context) {
        DisplayMetrics metrics = displayMetrics(context);
        // Encoders want even sizes.
        int width = metrics.widthPixels & ~1;
        int height = metrics.heightPixels & ~1;
        // The record option adds the microphone, when the user has allowed it.
        boolean audio = LauncherPrefs.getInstance().isRecordOptionOn()
                && ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        try {
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
            if (dir == null) dir = context.getFilesDir();
            dir.mkdirs();
            videoFile = new File(dir, "record_" + System.currentTimeMillis() + ".mp4");
            recorder = new MediaRecorder();
            if (audio) recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setOutputFile(videoFile.getAbsolutePath());
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            if (audio) recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setVideoSize(width, height);
            recorder.setVideoFrameRate(30);
            recorder.setVideoEncodingBitRate(5 * width * height);
            recorder.prepare();
            if (!openProjection(context)) throw new IllegalStateException("no projection");
            virtualDisplay = projection.createVirtualDisplay("record", width, height, metrics.densityDpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, recorder.getSurface(), null, null);
            recorder.start();
            recordState = 2;
            if (recordItem != null) {
                recordItem.item.enabled = true;
                recordItem.invalidate();
            }
            if (Home.instance != null && Home.instance.binding != null) {
                Home.instance.binding.statusBar.attachRecorderItem(recordItem != null ? recordItem.item : new CCItemDb.RecordItem(), false);
            }
        } catch (Exception e) {
            Logger.logException("startRecord", e);
            stopRecord(context, true);
        }
    }

    /**
     * Ends the recording, or the start of one, and stops the foreground service. With discard the
     * file is deleted, otherwise it stays in the Movies folder.
     */
    public static void stopRecord(Context context, boolean discard) {
        Context app = context.getApplicationContext();
        handler.removeCallbacksAndMessages(null);
        capturePending = false;
        if (recorder != null) {
            try {
                if (recordState == 2) recorder.stop();
            } catch (Exception e) {
                // stop() throws when nothing was recorded yet; the file is useless then.
                discard = true;
            }
            recorder.release();
            recorder = null;
        }
        releaseProjection();
        if (discard && videoFile != null) videoFile.delete();
        videoFile = null;
        recordState = 0;
        if (recordItem != null) {
            recordItem.reset();
            recordItem = null;
        }
        if (Home.instance != null && Home.instance.binding != null) {
            Home.instance.binding.statusBar.detachRecorder();
        }
        app.stopService(new Intent(app, RecorderService.class));
    }

    /** Takes one screenshot into the app's Pictures folder. */
    public static void startCapture(Context context) {
        if (projection != null || consentData == null || capturePending || recordState == 1) return;
        capturePending = true;
        Context app = context.getApplicationContext();
        ContextCompat.startForegroundService(app, new Intent(app, RecorderService.class));
        handler.postDelayed(() -> beginCapture(app), 500);
    }

    private static void beginCapture(Context context) {
        capturePending = false;
        DisplayMetrics metrics = displayMetrics(context);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        try {
            if (!openProjection(context)) throw new IllegalStateException("no projection");
            ImageReader reader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2);
            reader.setOnImageAvailableListener(r -> {
                Image image = r.acquireLatestImage();
                if (image == null) return;
                try {
                    saveImage(context, image, width, height);
                } finally {
                    image.close();
                    r.close();
                    finishCapture(context);
                }
            }, handler);
            virtualDisplay = projection.createVirtualDisplay("capture", width, height, metrics.densityDpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, reader.getSurface(), null, null);
        } catch (Exception e) {
            Logger.logException("startCapture", e);
            finishCapture(context);
        }
    }

    private static void saveImage(Context context, Image image, int width, int height) {
        Image.Plane plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        // Rows may be padded, so the bitmap is as wide as a row and cropped afterwards.
        int rowWidth = plane.getRowStride() / plane.getPixelStride();
        Bitmap bitmap = Bitmap.createBitmap(rowWidth, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(buffer);
        Bitmap cropped = Bitmap.createBitmap(bitmap, 0, 0, width, height);
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = context.getFilesDir();
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "screenshot_" + System.currentTimeMillis() + ".png"))) {
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            Logger.logException("saveImage", e);
        }
    }

    private static void finishCapture(Context context) {
        releaseProjection();
        // The service stays while a recording runs.
        if (recordState == 0) context.stopService(new Intent(context, RecorderService.class));
    }

    /** Uses up the kept consent. A projection stopped by the system ends any recording. */
    private static boolean openProjection(Context context) {
        MediaProjectionManager manager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        Intent data = consentData;
        consentData = null;
        if (manager == null || data == null) return false;
        MediaProjection opened = manager.getMediaProjection(consentCode, data);
        if (opened == null) return false;
        projection = opened;
        // Android 14 requires a callback before the virtual display is created. Our own release
        // clears projection first, so only a stop by the system gets through.
        opened.registerCallback(new MediaProjection.Callback() {
            @Override
            public void onStop() {
                if (projection == opened && recordState != 0) stopRecord(context, false);
            }
        }, handler);
        return true;
    }

    private static void releaseProjection() {
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (projection != null) {
            MediaProjection p = projection;
            projection = null;
            p.stop();
        }
    }

    private static DisplayMetrics displayMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }
}
