/*
 * Hosts the authentication error screen in a compose fragment and carries out the navigation its
 * view model requests. newInstance stores the mode as a fragment argument. The view model is
 * created lazily on first use, with that mode passed in. It is then bound and initialized. Once
 * the view is ready, this fragment observes navigation events as both lifecycle owner and
 * navigator, so it either pops itself or opens help on top.
 */
package de.torvonia.amg.login.authenticationerror

import androidx.compose.runtime.Composable
import de.torvonia.amg.base.compose.ComposeFragment
import de.torvonia.amg.base.compose.ComposeFragmentScreen
import de.torvonia.amg.base.core.extensions.commitTransaction
import de.torvonia.amg.base.core.extensions.popBackStack
import de.torvonia.amg.base.core.extensions.withSlideAnimation
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.FragmentArgumentDelegate
import de.torvonia.amg.login.R
import de.torvonia.amg.more.html.MoreHtmlItemFragment
import de.torvonia.amg.more.html.MoreSection
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf

class AuthenticationErrorFragment  :
    ComposeFragment(),
    AuthenticationErrorNavigator {

    // Resolved with the mode's name as key, then bound to this fragment
    @OptIn(KoinInternalApi::class)
    private val viewModel: AuthenticationErrorViewModel by lazy {
        resolveViewModel(
            AuthenticationErrorViewModel::class,
            viewModelStore,
            authenticationErrorMode.name,
            defaultViewModelCreationExtras,
            null,
            getKoinScope(),
        ) {
            parametersOf(authenticationErrorMode)
        }.also {
            bindViewModel(it)
            // Runs once, on first access, after binding.
            it.initialize()
        }
    }

    /**
     * Must be set through newInstance before the view model is first touched.
     */
    private var authenticationErrorMode: AuthenticationErrorMode by FragmentArgumentDelegate()

    @Composable
    override fun SetComposeContent() {
        AuthenticationErrorScreen(
            viewModel = viewModel,
        )
    }

    override fun getScreen(): ComposeFragmentScreen =
        ComposeFragmentScreen(
            closeButton = DialogState.DialogAction(
                onClick = {
                    viewModel.onDismiss()
                }
            ),
        )

    override fun close() {
        popBackStack()
    }

    override fun openHelpAndFaq() {
        requireActivity().supportFragmentManager.commitTransaction {
            withSlideAnimation()
            // Uses add rather than replace, so this screen stays underneath and back returns to
            // it.
            add(
                R.id.fragment_container,
                MoreHtmlItemFragment.newInstance(MoreSection.HELP_AND_FAQ),
            )
            addToBackStack(null)
        }
    }

    override fun onViewReady() {
        viewModel.navigationEvents.observe(this, this)
    }

    companion object {
        fun newInstance(mode: AuthenticationErrorMode): AuthenticationErrorFragment {
            return AuthenticationErrorFragment().apply {
                this.authenticationErrorMode = mode
            }
        }
    }
}
