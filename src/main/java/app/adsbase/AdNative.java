/*
 * Package-private subclass of NativeAdCore that adds no members of its own.
 */
package app.adsbase;

class AdNative extends NativeAdCore {
}
