/*
 * Shows the HTML content of one MoreSection in a Compose screen without the toolbar, and pops the
 * back stack when back is clicked. newInstance hands the section to FragmentArgumentDelegate. The
 * view model is resolved from Koin only on its first read, which happens when SetComposeContent
 * composes.
 */
package de.torvonia.amg.more.html

import androidx.compose.runtime.Composable
import de.torvonia.amg.base.compose.ComposeFragment
import de.torvonia.amg.base.compose.ComposeFragmentScreen
import de.torvonia.amg.base.core.extensions.popBackStack
import de.torvonia.amg.base.core.fragment.FragmentArgumentDelegate
import org.koin.core.annotation.KoinInternalApi
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.parametersOf

@OptIn(KoinInternalApi::class)
class MoreHtmlItemFragment: ComposeFragment() {
    companion object MoreHtmlItemFactory {
        fun newInstance(htmlViewContentElement: MoreSection) = MoreHtmlItemFragment().apply {
            this.htmlViewContentElement = htmlViewContentElement
        }
    }

    /**
     * Must be set, via newInstance, before viewModel is first read, since the lazy block reads it.
     */
    private var htmlViewContentElement: MoreSection by FragmentArgumentDelegate()

    // Keyed by the element's name so each content element gets its own view model
    private val viewModel: HtmlViewModel by lazy {
        val scope = getKoinScope()
        val store = viewModelStore
        val key = htmlViewContentElement.name
        val extras = defaultViewModelCreationExtras
        // The store and key let a view model already held under this section's name be reused. The
        // trailing lambda passes the section to HtmlViewModel as a Koin parameter, and null leaves
        // the qualifier unset.
        val viewModel = resolveViewModel(
            HtmlViewModel::class,
            store,
            key,
            extras,
            null,
            scope
        ) { parametersOf(htmlViewContentElement) }
        bindViewModel(viewModel)
        // This runs once per fragment instance, so it also runs when the store returns an existing
        // view model, for example for a recreated fragment.
        viewModel.initialize()
        viewModel
    }

    override fun getScreen(): ComposeFragmentScreen = ComposeFragmentScreen(showToolbar = false)

    @Composable
    override fun SetComposeContent() {
        MoreHtmlItemScreen.Content(
            viewModel = viewModel,
            onBackClick = { popBackStack() }
        )
    }
}
