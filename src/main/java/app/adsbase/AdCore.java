package app.adsbase;

/**
 * The base of the ad types in this package; they add nothing to it, and nothing else uses it.
 */
class AdCore {
}
