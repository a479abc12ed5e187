/*
 * Hosts the app-version check screen in a Compose fragment without a toolbar. The view model is
 * resolved from Koin lazily, on first access when the Compose content is set. It is then bound and
 * initialized before the screen receives it. getUiState delegates to getScreen, so both describe
 * the same toolbar-less screen.
 */
package de.torvonia.amg.onboardingflow.steps.checkappversion

import androidx.compose.runtime.Composable
import org.koin.core.annotation.KoinInternalApi
import de.torvonia.amg.base.compose.ComposeFragment
import de.torvonia.amg.base.compose.ComposeFragmentScreen
import de.torvonia.amg.base.core.fragment.FragmentView
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

class CheckAppVersionFragment : ComposeFragment() {

   @OptIn(KoinInternalApi::class)
   private val viewModel: CheckAppVersionViewModel by lazy {
      val scope = getKoinScope()
      // Koin resolves the view model against this fragment's viewModelStore and Koin scope, so it
      // survives configuration changes like other store-held view models.
      val resolvedViewModel = resolveViewModel(
         CheckAppVersionViewModel::class,
         viewModelStore,
         null,
         defaultViewModelCreationExtras,
         null,
         scope,
         null
      )
      // hand the view model to the fragment before it is used
      bindViewModel(resolvedViewModel)
      // Runs only once per fragment instance, because the lazy delegate caches the result.
      resolvedViewModel.initialize()
      resolvedViewModel
   }

   override fun getUiState(): FragmentView =
        getScreen()

   @Composable
   override fun SetComposeContent() {
      CheckAppVersionScreen.Content(viewModel)
   }

   override fun getScreen(): ComposeFragmentScreen =
        ComposeFragmentScreen(showToolbar = false)

}
