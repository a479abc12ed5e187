package de.torvonia.amg.certificates

import com.google.android.material.snackbar.Snackbar
import de.torvonia.amg.base.mvvm.MvvmFragment

abstract class SnackbarMvvmBase : MvvmFragment() {

    private var snackbar3: Snackbar? = null

    protected fun getSnackbar3(): Snackbar? {
        return snackbar3
    }

    /**
     * Does nothing when no snackbar is set or the current one is not shown.
     */
    protected fun dismissSnackbar() {
        snackbar3?.let {
            if (it.isShown)
                it.dismiss()
        }
    }

    protected fun setSnackbar3(snackbar: Snackbar?) {
        snackbar3 = snackbar
    }
}
