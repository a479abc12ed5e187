/*
 * Gives dialogs a shared close callback that callers can invoke.
 */
package de.torvonia.amg.dashboard.dialogs

interface OnCloseProvider {
    val onClose: () -> Unit
}
