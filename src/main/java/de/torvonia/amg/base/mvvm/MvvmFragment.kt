@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package de.torvonia.amg.base.mvvm

import androidx.annotation.CallSuper
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import de.torvonia.amg.base.core.dialogs.AlertDialogFragment
import de.torvonia.amg.base.core.fragment.BaseFragment
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.utils.CustomTabsOpener
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.base.mvvm.extensions.observeNonNull
import de.torvonia.common.core.android.Message
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import de.torvonia.common.ui.compose.theme.AppTheme
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Base [Fragment] that handles initializing [BaseViewModel] and related parameters
 */
abstract class MvvmFragment : BaseFragment(), AlertDialogFragment.Listener {

    /**
     * Holds the most recently bound view model. Each bindViewModel call replaces it, so dialog
     * callbacks act on the last one bound.
     */
    private var viewModel: BaseViewModel? = null

    /**
     * Initialize a [BaseViewModel] scoped to [Activity] lifecycle
     * @param qualifier [Qualifier] used in dependency injection
     * @param keyProvider key used to store the ViewModel in a store, default null
     * @param extrasProducer produces default [CreationExtras], default null
     * @param parameters Parameters used to create the ViewModel, default null
     */
    protected inline fun <reified T : BaseViewModel> Fragment.activityViewModel(
        qualifier: Qualifier? = null,
        noinline keyProvider: () -> String? = { null },
        noinline extrasProducer: (() -> CreationExtras?)? = null,
        noinline parameters: ParametersDefinition? = null,
    ): Lazy<T> = lazy {
        // Runs on first access of the Lazy, not at declaration, so first use must happen while the
        // fragment is attached.
        val scope = getKoinScope()
        // requireActivity() throws if the fragment is detached. The instance lives in the
        // activity's store and is shared with other fragments asking for the same type and key.
        val owner = { requireActivity() }
        val viewModel = resolveViewModel(
            T::class,
            owner().viewModelStore,
            keyProvider(),
            extrasProducer?.invoke() ?: defaultViewModelCreationExtras,
            qualifier,
            scope,
            parameters
        )
        // Binding comes before initialize(), so the observers already exist when initialize()
        // runs.
        this@MvvmFragment.bindViewModel(viewModel)
        viewModel.initialize()
        viewModel
    }

    /**
     * Initialize a [BaseViewModel] scoped to [Fragment] lifecycle
     * @param qualifier [Qualifier] used in dependency injection
     * @param keyProvider key used to store the ViewModel in a store, default null
     * @param extrasProducer produces default [CreationExtras], default null
     * @param parameters Parameters used to create the ViewModel, default null
     */
    protected inline fun <reified T : BaseViewModel> Fragment.fragmentViewModel(
        qualifier: Qualifier? = null,
        noinline keyProvider: () -> String? = { null },
        noinline extrasProducer: (() -> CreationExtras?)? = null,
        noinline parameters: ParametersDefinition? = null,
    ): Lazy<T> = lazy {
        val scope = getKoinScope()
        // Here "this" is the receiver fragment, so the instance is cleared together with that
        // fragment's store.
        val owner = { this }
        val viewModel = resolveViewModel(
            T::class,
            owner().viewModelStore,
            keyProvider(),
            extrasProducer?.invoke() ?: defaultViewModelCreationExtras,
            qualifier,
            scope,
            parameters
        )
        // Binding comes before initialize(), so the observers already exist when initialize()
        // runs.
        this@MvvmFragment.bindViewModel(viewModel)
        viewModel.initialize()
        viewModel
    }

    /**
     * Initialize a [BaseViewModel] scoped to [Activity] lifecycle using [ViewModelProvider.Factory]
     * @param factoryProducer Produces [ViewModelProvider.Factory] to create [BaseViewModel]
     */
    @Deprecated("Works only with Dagger/Hilt", ReplaceWith("activityViewModel/fragmentViewModel"))
    protected inline fun <reified T : BaseViewModel> getActivityViewModel(
        noinline factoryProducer: () -> Factory = { defaultViewModelProviderFactory }
    ): Lazy<T> = lazy {
        val owner = { requireActivity() }
        val viewModel =
            ViewModelProvider(
                owner().viewModelStore,
                factoryProducer(),
                defaultViewModelCreationExtras
            )[T::class.java]
        // Unlike the Koin variants, this does not call initialize().
        bindViewModel(viewModel)
        viewModel
    }

    /**
     * Initialize a [BaseViewModel] scoped to [Fragment] lifecycle using [ViewModelProvider.Factory]
     * @param factoryProducer Produces [ViewModelProvider.Factory] to create [BaseViewModel]
     */
    @Deprecated("Works only with Dagger/Hilt", ReplaceWith("activityViewModel/fragmentViewModel"))
    protected inline fun <reified T : BaseViewModel> getViewModel(
        noinline factoryProducer: () -> Factory = { defaultViewModelProviderFactory }
    ): Lazy<T> = lazy {
        val viewModel = ViewModelProvider(
            viewModelStore,
            factoryProducer(),
            defaultViewModelCreationExtras
        )[T::class.java]
        // Unlike the Koin variants, this does not call initialize().
        bindViewModel(viewModel)
        viewModel
    }

    /**
     * Override in Fragment that uses this base,
     * handles any unhandled error events from [BaseViewModel]
     * @param requestCode request code associated with a message displayed to user
     */
    open fun onUnhandledError(requestCode: Int) {}

    /**
     * Initialize a [BaseViewModel] scoped to the given [ViewModelStoreOwner]
     * @param qualifier [Qualifier] used in dependency injection
     * @param ownerProducer Produces the [ViewModelStoreOwner] to scope the ViewModel to
     * @param keyProvider Provides a key to access the instance from the [ViewModelStore]
     * @param extrasProducer produces default [CreationExtras], default null
     * @param parameters Parameters used to create the ViewModel, default null
     */
    protected inline fun <reified T : BaseViewModel> Fragment.provideKoinViewModel(
        qualifier: Qualifier? = null,
        noinline ownerProducer: () -> ViewModelStoreOwner = { this },
        noinline keyProvider: () -> String? = { null },
        noinline extrasProducer: (() -> CreationExtras?)? = null,
        noinline parameters: ParametersDefinition? = null,
    ): Lazy<T> = lazy {
        val scope = getKoinScope()
        val owner = { ownerProducer() }
        val viewModel = resolveViewModel(
            T::class,
            owner().viewModelStore,
            keyProvider(),
            extrasProducer?.invoke() ?: defaultViewModelCreationExtras,
            qualifier,
            scope,
            parameters
        )
        // Binding comes before initialize(), so the observers already exist when initialize()
        // runs.
        this@MvvmFragment.bindViewModel(viewModel)
        viewModel.initialize()
        viewModel
    }

    /**
     * Creates a [BaseViewModel] from the given [store] and [factory] and binds it
     */
    protected inline fun <reified T : BaseViewModel> createViewModel(
        store: ViewModelStore,
        factory: Factory,
    ): T {
        // Resolves right away rather than lazily, and does not call initialize().
        val viewModel = ViewModelProvider(store, factory, defaultViewModelCreationExtras)[T::class.java]
        bindViewModel(viewModel)
        return viewModel
    }

    /**
     * Sets up store subscribers and provides some key listeners for the given viewModel
     * @param viewModel [BaseViewModel] to bind to
     */
    fun bindViewModel(viewModel: BaseViewModel) {
        // The fragment is both lifecycle owner and observer, so view events stop reaching it once
        // it is destroyed.
        viewModel.viewEvents.observe(this, this)

        // Binds the appropriate progress and error dialogs
        observeSelection(viewModel)
        // Sets up compose views and binds custom dialogs
        setupComposeDialogs(viewModel)

        // Stored only after the observers are attached.
        this.viewModel = viewModel
    }

    private fun setupComposeDialogs(viewModel: BaseViewModel) {
        // With no compose view, loadingState is never rendered, including the dialog set by
        // showErrorMessage.
        composeView?.setContent {
            AppTheme {
                val loadingState by viewModel.loadingState.observeAsState()
                loadingState?.render()
            }
        }
    }

    private fun observeSelection(viewModel: BaseViewModel) {
        // Observed with the fragment's lifecycle, as the view events are, so it serves each view
        // that the fragment makes after the binding.
        viewModel.progressDialogs.observeNonNull(this) {
            // Only the first pair in the list is shown. An empty list (every monitored load
            // has ended) or a null message hides the progress dialog.
            it.firstOrNull()?.second?.run { showMessageRes(this) } ?: hideMessage()
        }
    }

    private fun handleCloseState() = when (val dialogState = getUiState().dialog) {
        is DialogState.DialogQuestion -> activity?.finish()
        is DialogState.DialogConfirmQuestion -> dialogState.onConfirmed()
        else -> Unit
    }

    @CallSuper
    override fun onPositive(requestCode: Int) {
        // "!= true" sends both a false result and a missing view model to onUnhandledError.
        if (viewModel?.handleLogoutResult(requestCode) != true) {
            onUnhandledError(requestCode)
        }
    }

    override fun onNeutral(requestCode: Int) {
        // Opens a fixed page in a custom tab, whatever the request code.
        CustomTabsOpener.openUrl(requireActivity(), "https://www.insurer.example/portal/")
    }

    override fun showErrorMessage(messageId: Int) {
        // The dialog is rendered through loadingState by setupComposeDialogs. Dismissing it sets
        // the state back to null, which removes it. Without a bound view model, nothing is shown.
        viewModel?.loadingState?.value =
            CustomDialog(
                message = Message.Id(messageId),
                primaryButton = Message.Id(R.string.yes),
                secondaryButton = Message.Id(R.string.no),
                onPrimaryButtonClick = { handleCloseState() },
                onClose = { viewModel?.loadingState?.value = null }
            )
    }
}
