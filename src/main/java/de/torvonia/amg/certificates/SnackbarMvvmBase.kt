/*
 * Gives MVVM fragments protected access to the inherited snackbar: read it, replace it, or dismiss
 * it.
 */
package de.torvonia.amg.certificates

import com.google.android.material.snackbar.Snackbar
import de.torvonia.amg.base.mvvm.MvvmFragment

abstract class SnackbarMvvmBase : MvvmFragment() {

    protected fun getSnackbar3(): Snackbar? {
        return snackbar
    }

    protected fun dismissSnackbar() {
        // Dismissal happens only when a snackbar exists and is shown.
        snackbar?.let {
            if (it.isShown)
                it.dismiss()
        }
    }

    protected fun setSnackbar3(snackbar: Snackbar?) {
        this.snackbar = snackbar
    }
}
