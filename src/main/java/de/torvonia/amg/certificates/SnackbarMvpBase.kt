/*
 * Gives MVP fragments protected access to the inherited snackbar: read it, replace it, or dismiss
 * it.
 */
package de.torvonia.amg.certificates

import com.google.android.material.snackbar.Snackbar
import de.torvonia.amg.base.mvp.MvpFragment2

abstract class SnackbarMvpBase : MvpFragment2() {

    protected fun getSnackbar2(): Snackbar? {
        return snackbar
    }

    protected fun dismissSnackbar() {
        // A null or already hidden snackbar is left untouched.
        snackbar?.let {
            if (it.isShown)
                it.dismiss()
        }
    }

    protected fun setSnackbar2(snackbar: Snackbar?) {
        this.snackbar = snackbar
    }
}
