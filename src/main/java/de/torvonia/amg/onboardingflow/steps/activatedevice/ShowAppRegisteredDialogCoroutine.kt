/*
 * Hands AppRegisteredDialogFactory and the view-state holder to showComposeDialogBlocking, and the
 * dialog's close handler resumes the continuation it was given.
 */
package de.torvonia.amg.onboardingflow.steps.activatedevice

import de.torvonia.amg.onboardingflow.common.ComposeViews
import de.torvonia.amg.onboardingflow.common.showComposeDialogBlocking
import de.torvonia.common.ui.compose.util.AtomicStateHolder

internal suspend fun showAppRegisteredDialogCoroutine(holder: AtomicStateHolder<ComposeViews>) {
    showComposeDialogBlocking(holder, AppRegisteredDialogFactory)
}
