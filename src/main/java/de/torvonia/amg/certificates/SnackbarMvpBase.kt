package de.torvonia.amg.certificates

import com.google.android.material.snackbar.Snackbar
import de.torvonia.amg.base.mvp.MvpFragment2

abstract class SnackbarMvpBase : MvpFragment2() {

    private var snackbar2: Snackbar? = null

    protected fun getSnackbar2(): Snackbar? {
        return snackbar2
    }

    /**
     * Does nothing when no snackbar is set or the current one is not shown.
     */
    protected fun dismissSnackbar() {
        snackbar2?.let {
            if (it.isShown)
                it.dismiss()
        }
    }

    protected fun setSnackbar2(snackbar: Snackbar?) {
        snackbar2 = snackbar
    }
}
