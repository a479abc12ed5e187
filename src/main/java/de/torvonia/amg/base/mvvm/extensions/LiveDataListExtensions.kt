/*
 * Shows a progress entry in a list LiveData for as long as a suspend action runs.
 */
package de.torvonia.amg.base.mvvm.extensions

import androidx.annotation.StringRes
import de.torvonia.amg.base.mvvm.util.ObservableListLiveData

public suspend fun <R> ObservableListLiveData<Pair<Any?, Int>>.withProgressDialog(
    @StringRes message: Int,
    action: suspend () -> R
): R {
    val dialogElement = null to message
    addItem(dialogElement)
    // finally removes the entry even when action throws or is cancelled.
    return try {
        action()
    } finally {
        removeItem(dialogElement)
    }
}
