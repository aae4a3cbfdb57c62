/*
 * Package-private subclass of AdBase that adds no members of its own.
 */
package app.adsbase;

class AdRewarded extends AdBase {
}
