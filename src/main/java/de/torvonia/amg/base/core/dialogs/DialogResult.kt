/*
 * Lists the three outcomes a dialog can report: OK, CANCEL or DISMISSED.
 */
package de.torvonia.amg.base.core.dialogs

enum class DialogResult {
    OK, CANCEL, DISMISSED
}
