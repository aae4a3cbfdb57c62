package app.core;

/**
 * Results of core.FingerprintAuthHelper.
 */
public interface FingerprintCallback {
    void setStatusText(String msg);

    void onAuthError(int errCode, String errString);

    void onAuthHelp(String helpString);

    /** The finger was recognised. */
    void unLock();
}
