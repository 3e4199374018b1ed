/*
 * Single-method callback, usable as a lambda, run when a progress display dismisses.
 */
package com.gardevia.nasnasstudio.ads.interfaces;

public interface ProgressDismissListener {
    void onDismiss();
}
