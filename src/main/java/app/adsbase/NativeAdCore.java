package app.adsbase;

/**
 * The base of AdNative; nothing else uses it.
 */
class NativeAdCore {
}
