/*
 * Package-private subclass of AdCore that adds no members of its own.
 */
package app.adsbase;

class AdBase extends AdCore {
}
