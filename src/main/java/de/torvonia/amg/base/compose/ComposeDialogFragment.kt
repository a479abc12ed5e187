/*
 * Hosts Compose content in a dialog fragment. The abstract screen supplies the dialog
 * configuration, and setupViews fills the binding's ComposeView with renderContent.
 */
package de.torvonia.amg.base.compose

import androidx.annotation.CallSuper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.StabilityInferred
import app.compose.databinding.FragmentComposeBinding
import app.dialogs.DialogConfig
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvvm.ViewModelFragment

@StabilityInferred(parameters = 0)
abstract class ComposeDialogFragment: ViewModelFragment() {

    private val binding: FragmentComposeBinding by viewBinding(FragmentComposeBinding::bind)

    abstract val screen: ComposeDialogScreen

    override fun getDialogConfig(): DialogConfig = screen

    /**
     * Subclasses that override this must call super, or the ComposeView gets no content.
     */
    @CallSuper
    override fun setupViews() {
        binding.composeView.setContent {
            renderContent()
        }
    }

    @Composable
    abstract fun renderContent()
}
