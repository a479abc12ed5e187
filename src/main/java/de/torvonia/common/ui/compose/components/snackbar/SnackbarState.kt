package de.torvonia.common.ui.compose.components.snackbar

/** The snackbar a screen shows, as its ViewModel reports it: one [SnackbarEvent]. */
typealias SnackbarState = SnackbarEvent
