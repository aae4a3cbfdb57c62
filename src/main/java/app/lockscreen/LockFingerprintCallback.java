/*
 * Relays fingerprint results to a LockScreenView; LockScreenView.startFingerprint hands it to
 * FingerprintAuthHelper. Status, error and help messages all go to the view's labelText5, and a
 * successful match calls the view's lockListener.unLock. Each call does nothing while the binding
 * or the listener is null.
 */
package app.lockscreen;

import app.core.FingerprintCallback;

class LockFingerprintCallback implements FingerprintCallback {
    final LockScreenView screen;

    LockFingerprintCallback(LockScreenView lockScreen) {
        screen = lockScreen;
    }

    @Override
    public void setStatusText(String msg) {
        if (screen.binding != null) {
            screen.binding.labelText5.setText(msg);
        }
    }

    @Override
    public void onAuthError(int errCode, String errString) {
        if (screen.binding != null) {
            screen.binding.labelText5.setText(errString);
        }
    }

    @Override
    public void onAuthHelp(String helpString) {
        if (screen.binding != null) {
            screen.binding.labelText5.setText(helpString);
        }
    }

    @Override
    public void unLock() {
        if (screen.lockListener != null) {
            screen.lockListener.unLock();
        }
    }
}
