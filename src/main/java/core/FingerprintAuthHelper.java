/*
 * startAuth registers this object as the listener for one FingerprintManager session, and each
 * framework callback is mapped onto the FingerprintCallback. Errors pass their code and text, help
 * hints pass their text, an unrecognised finger becomes a localised status line, and success calls
 * unLock.
 */
package core;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

import com.ralrefen.openlauncher.R;

import app.core.FingerprintCallback;

/**
 * Runs one fingerprint authentication and passes its results to a FingerprintCallback.
 */
@TargetApi(Build.VERSION_CODES.M)
public class FingerprintAuthHelper extends FingerprintManager.AuthenticationCallback {
    private final Context context;
    private final FingerprintCallback callback;

    public FingerprintAuthHelper(Context context, FingerprintCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /** Listens for a finger until it is recognised, fails for good or the signal is cancelled. */
    public void startAuth(FingerprintManager manager, FingerprintManager.CryptoObject cryptoObject, CancellationSignal cancellationSignal) {
        // Flags are 0 as the API requires. Cancelling the signal ends listening.
        manager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        // String.valueOf turns a null text into the string "null" rather than passing null on.
        callback.onAuthError(errMsgId, String.valueOf(errString));
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        callback.onAuthHelp(String.valueOf(helpString));
    }

    @Override
    public void onAuthenticationFailed() {
        // A valid but unrecognised finger is not final, because the sensor keeps listening. Only
        // the status text changes here.
        callback.setStatusText(context.getString(R.string.fingerprint_not_recognized));
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        callback.unLock();
    }
}
