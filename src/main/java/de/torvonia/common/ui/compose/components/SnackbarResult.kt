/*
 * The two outcomes of a snackbar: dismissed or its action performed.
 */
package de.torvonia.common.ui.compose.components

enum class SnackbarResult {
    Dismissed,
    ActionPerformed
}
