package de.torvonia.amg.onboardingflow.common.compose

import de.torvonia.amg.onboardingflow.common.ComposeViews
import de.torvonia.amg.onboardingflow.common.updateDialog
import de.torvonia.common.ui.compose.util.AtomicStateHolder

/**
 * An action that updates the compose views to display the default [ProgressScreen].
 */
val showProgressAction: (AtomicStateHolder<ComposeViews>) -> Unit = { views ->
  updateDialog(
    composeViews = views,
    dialog = ProgressScreen()
  )
}

/**
 * An action that clears the progress indicator ([ProgressScreen]) from the compose views
 * by setting the compose state to null, so nothing will be shown.
 */
val clearViewsAction: (AtomicStateHolder<ComposeViews>) -> Unit = { views ->
  updateDialog(
    composeViews = views,
    dialog = null
  )
}
