package de.torvonia.amg.onboardingflow.steps.checkappversion

import androidx.compose.runtime.Composable
import de.torvonia.amg.base.compose.ComposeFragment
import de.torvonia.amg.base.compose.ComposeFragmentScreen
import de.torvonia.amg.base.core.fragment.FragmentView
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

class CheckAppVersionFragment : ComposeFragment() {

   /**
    * The lazy block runs once per fragment instance, so binding and onAttached happen on first
    * access only.
    */
   private val viewModel: CheckAppVersionViewModel by lazy {
      val scope = getKoinScope()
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
      // Called after binding so the view model starts work only once the fragment holds it.
      resolvedViewModel.onAttached()
      resolvedViewModel
   }

   override fun getUiState(): FragmentView {
      return getScreen()
   }

   @Composable
   override fun SetComposeContent() {
      CheckAppVersionScreen.Content(viewModel)
   }

   override fun getScreen(): ComposeFragmentScreen {
      // This screen is shown without the fragment toolbar.
      return ComposeFragmentScreen(showToolbar = false)
   }

}
