/*
 * Hosts the health card replacement screen as a Compose fragment. The view model is resolved
 * lazily from the fragment's Koin scope and, in the same step, bound and initialized. It is then
 * passed to HealthCardReplacementScreen.Content during composition. getScreen describes the
 * chrome: the header title, a progress of 50, a simple toolbar back button and a hardware back
 * handler that pops the back stack. getUiState returns the same description.
 */
package de.torvonia.amg.certificates.egk

import androidx.compose.runtime.Composable
import androidx.compose.ui.UiComposable
import de.torvonia.amg.base.compose.ComposeFragment
import de.torvonia.amg.base.compose.ComposeFragmentScreen
import de.torvonia.amg.base.core.extensions.popBackStack
import de.torvonia.amg.base.core.fragment.FragmentView
import de.torvonia.amg.base.core.fragment.HardwareBackAction
import de.torvonia.amg.base.core.fragment.Progress
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.certificates.R
import de.torvonia.common.core.android.Message
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

class HealthCardReplacementFragment : ComposeFragment() {

  /** Resolves the view model through Koin and binds it to this fragment. */
  @OptIn(KoinInternalApi::class)
  private val viewModel: HealthCardReplacementViewModel by lazy {
    val scope = getKoinScope()
    val viewModel =
        resolveViewModel(
            vmClass = HealthCardReplacementViewModel::class,
            viewModelStore = viewModelStore,
            key = null,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = scope,
            parameters = null)
    // Binding and initialization sit inside the lazy block, so they run once, on the first read of
    // viewModel, such as from SetComposeContent.
    bindViewModel(viewModel)
    viewModel.initialize()
    viewModel
  }

  /**
   * Delegates to getScreen, so each call builds a new ComposeFragmentScreen.
   */
  override fun getUiState(): FragmentView = getScreen()

  @Composable
  @UiComposable
  override fun SetComposeContent() {
    HealthCardReplacementScreen.Content(viewModel)
  }

  override fun getScreen(): ComposeFragmentScreen =
      ComposeFragmentScreen(
          title = Message.Id(R.string.certificates_egk_header),
          progress = Progress(50),
          backButton = ToolbarState.ToolbarSimple(),
          onHardwareBackPressed =
              HardwareBackAction.CustomBackAction(
                  action = {
                    popBackStack()
                    true
                  }))

  companion object {

    /** Factory to create fragment. */
    fun create(): HealthCardReplacementFragment = HealthCardReplacementFragment()
  }
}
