/*
 * Single-method callback, usable as a lambda, signalling an interstitial was closed.
 */
package com.gardevia.nasnasstudio.ads.interfaces;

public interface InterstitialClosedInterface {
    void onClosed();
}
