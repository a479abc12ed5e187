/*
 * Hosts the copayment exemption screen as a Compose fragment. It obtains the Hilt view model,
 * binds it on first access, and renders CopaymentExemptionScreen.Content from the view model's
 * exemption LiveData. The toolbar takes its title from a string resource and shows a simple back
 * button.
 */
package de.torvonia.amg.mydata.copaymentexemption

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.compose.ComposeFragmentScreen
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.mydata.R
import de.torvonia.common.core.android.Message

@AndroidEntryPoint
internal class CopaymentExemptionFragment: HiltCopaymentExemptionFragment() {

  /**
   * This is lazy, so the view model is created and bindViewModel runs once, on first use; in this
   * class that first use happens in SetComposeContent.
   */
  private val viewModel by lazy {
    ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
        .get(CopaymentExemptionViewModel::class.java)
        .also { bindViewModel(it) }
  }

  @Composable
  override fun SetComposeContent() {
    CopaymentExemptionScreen.Content(
        data = viewModel.exemption,
    )
  }

  override fun getScreen() = ComposeFragmentScreen(
      title = Message.Id(R.string.my_data_copayment_exemption_title),
      backButton = ToolbarState.ToolbarSimple(),
  )

  internal companion object {
    fun newInstance() = CopaymentExemptionFragment()
  }
}
