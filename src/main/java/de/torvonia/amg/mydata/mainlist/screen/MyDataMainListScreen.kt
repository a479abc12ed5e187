/*
 * Content gets an activity-scoped MyDataMainListViewModel from Koin, reads its two LiveData
 * streams, and passes the state plus one callback per button into MainListScreen. MainListScreen
 * crossfades between a placeholder skeleton and a scrollable body depending on isLoading. A keyed
 * effect shows or dismisses an indefinite offline snackbar in the same host that the scaffold
 * displays. The body stacks the user's own data, with three fixed buttons, above a services
 * section whose entries depend on a state flag and on document category names. Clicks and system
 * back go straight to the view model, and the screen keeps no state of its own beyond the
 * remembered snackbar host and scroll position.
 */
package de.torvonia.amg.mydata.mainlist.screen

import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.androidx.AndroidScreen
import de.torvonia.amg.base.compose.ComposeActivity
import de.torvonia.amg.mydata.R
import de.torvonia.amg.mydata.mainlist.viewmodel.ConnectivityState
import de.torvonia.amg.mydata.mainlist.viewmodel.MyDataMainListState
import de.torvonia.amg.mydata.mainlist.viewmodel.MyDataMainListViewModel
import de.torvonia.amg.odatamodel.model.DocumentType
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.ext.requireActivity
import de.torvonia.common.ui.compose.components.BaseScaffold
import de.torvonia.common.ui.compose.components.BaseSnackbarHostState
import de.torvonia.common.ui.compose.components.ErrorSnackbarStyle
import de.torvonia.common.ui.compose.components.SnackbarDuration
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.Toolbar
import de.torvonia.common.ui.compose.components.buttons.ListItemButtonIcon
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.outlined.Error
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.common.ui.compose.util.SkeletonColumn
import org.koin.androidx.compose.koinViewModel

/**
 * Screen listing the welrenia's own data and services; it shows a skeleton while the state is
 * loading and an offline snackbar driven by connectivity.
 */
class MyDataMainListScreen : AndroidScreen() {

    /**
     * Sizes and repeat counts used only by LoadingSkeletonScreen. The names do not follow the
     * values: spacingTiny is 40dp, which is larger than spacingSmall at 21dp.
     */
    companion object {
        val spacingXLarge = 200.dp
        val spacingMedium = 24.dp
        val spacingLarge = 100.dp
        val spacingSmall = 21.dp
        val spacingTiny = 40.dp

        /**
         * Number of placeholder rows drawn for the user data section of the skeleton, one per
         * fixed button in UserData.
         */
        const val SkeletonRowCount = 3

        /**
         * Number of placeholder rows drawn for the services section of the skeleton.
         */
        const val ServiceRowCount = 3
    }

    @Composable
    override fun Content() {
        // Using the activity as the ViewModelStoreOwner scopes the view model to the activity
        // rather than to this screen, so the same instance outlives this screen's composition.
        val viewModelStoreOwner = LocalContext.current.requireActivity()
        val viewModel = koinViewModel<MyDataMainListViewModel>(viewModelStoreOwner = viewModelStoreOwner)
        (LocalContext.current as? ComposeActivity)?.observeViewModel(viewModel)
        viewModel.initialize()

        // observeAsState yields null until the LiveData has a value, so a default
        // MyDataMainListState stands in for the first frames.
        val state = viewModel.uiState.observeAsState().value ?: MyDataMainListState()
        // Until the first emission, the connectivity value is None. The Snackbar effect sends that
        // to its dismiss branch, so nothing shows at start.
        val snackbarState = viewModel.networkState.observeAsState(ConnectivityState.None).value

        AppTheme {
            MainListScreen(
                state = state,
                snackbarState = snackbarState,
                onPersonalDataClick = viewModel::onPersonalDataClick,
                onBankConnectionClick = viewModel::onBankConnectionClick,
                onMembershipClick = viewModel::onMembershipClick,
                onCopaymentExemptionClick = viewModel::onCopaymentExemptionClick,
                onHealthCardClick = viewModel::onHealthCardClick,
                onBrimeToClick = viewModel::onBrimeToClick,
                onChildBrimeToClick = viewModel::onChildBrimeToClick,
                onPregnancyCompanionClick = viewModel::onPregnancyCompanionClick,
            )
        }

        // Intercepts the system back press and hands it to the view model instead of letting the
        // activity handle it.
        BackHandler { viewModel.onNavigateBack() }
    }

    /**
     * Receives all data and actions as parameters and holds no reference to the view model. Its
     * only state is the remembered snackbar host.
     */
    @Composable
    fun MainListScreen(
        state: MyDataMainListState,
        snackbarState: ConnectivityState,
        onPersonalDataClick: () -> Unit,
        onBankConnectionClick: () -> Unit,
        onMembershipClick: () -> Unit,
        onCopaymentExemptionClick: () -> Unit,
        onHealthCardClick: () -> Unit,
        onBrimeToClick: () -> Unit,
        onChildBrimeToClick: () -> Unit,
        onPregnancyCompanionClick: () -> Unit,
    ) {
        // Remembered so the same host survives recomposition. It must be the object passed to both
        // Snackbar and BaseScaffold, or the effect would post into a host that is not displayed.
        val snackbarHostState = remember { BaseSnackbarHostState() }
        Snackbar(
            state = snackbarState,
            snackbarHostState = snackbarHostState
        )
        BaseScaffold(
            toolbar = Toolbar(title = stringResource(R.string.my_data_main_title)),
            snackbarHostState = snackbarHostState
        ) {
            // Shows the skeleton while loading, the content once loaded
            Crossfade(targetState = state.isLoading) { isLoading ->
                when {
                    // Crossfade animates between the two branches whenever isLoading flips, for
                    // example from true to false once the data arrives.
                    !isLoading -> Body(
                        state = state,
                        onPersonalDataClick = onPersonalDataClick,
                        onBankConnectionClick = onBankConnectionClick,
                        onMembershipClick = onMembershipClick,
                        onCopaymentExemptionClick = onCopaymentExemptionClick,
                        onHealthCardClick = onHealthCardClick,
                        onBrimeToClick = onBrimeToClick,
                        onChildBrimeToClick = onChildBrimeToClick,
                        onPregnancyCompanionClick = onPregnancyCompanionClick
                    )
                    isLoading -> LoadingSkeletonScreen()
                }
            }
        }
    }

    @Composable
    private fun Snackbar(
        state: ConnectivityState,
        snackbarHostState: BaseSnackbarHostState
    ) {
        // Resolved here because stringResource is composable and cannot be called inside the
        // LaunchedEffect coroutine.
        val snackbarText = stringResource(R.string.network_no_connection_error)
        // Keyed on the connectivity value, so each change cancels the previous effect coroutine
        // and starts a new one.
        LaunchedEffect(state) {
            // Only Offline shows the message. Any other value, None included, dismisses whatever
            // snackbar is current.
            if (state == ConnectivityState.Offline) {
                // The Indefinite duration keeps the offline message up until a later connectivity
                // change runs the dismiss branch.
                snackbarHostState.showSnackbar(
                    message = snackbarText,
                    style = ErrorSnackbarStyle(),
                    icon = AppIcons.OutlinedStyle.Error,
                    duration = SnackbarDuration.Indefinite
                )
            } else {
                snackbarHostState.dismissCurrentSnackbar()
            }
        }
    }

    /**
     * Wraps the plain title string in Message.Text to build the Toolbar value that BaseScaffold
     * takes.
     */
    @Composable
    private fun Toolbar(
        title: String
    ): Toolbar {
        return Toolbar(
            Message.Text(title)
        )
    }

    @Composable
    private fun Body(
        state: MyDataMainListState,
        onPersonalDataClick: () -> Unit,
        onBankConnectionClick: () -> Unit,
        onMembershipClick: () -> Unit,
        onCopaymentExemptionClick: () -> Unit,
        onHealthCardClick: () -> Unit,
        onBrimeToClick: () -> Unit,
        onChildBrimeToClick: () -> Unit,
        onPregnancyCompanionClick: () -> Unit,
    ) {
        // The column scrolls, so the two sections stay reachable when they are taller than the
        // screen. The screen-padding spacers frame the content at the top and bottom.
        Column(
            Modifier
                .verticalScroll(rememberScrollState())
        ) {
            Spacers.verticalScreenPaddingSpacer()
            UserData(
                state = state,
                onPersonalDataClick = onPersonalDataClick,
                onBankConnectionClick = onBankConnectionClick,
                onMembershipClick = onMembershipClick
            )
            Spacers.verticalSpacer40dp()
            UserServices(
                state = state,
                onCopaymentExemptionClick = onCopaymentExemptionClick,
                onHealthCardClick = onHealthCardClick,
                onBrimeToClick = onBrimeToClick,
                onChildBrimeToClick = onChildBrimeToClick,
                onPregnancyCompanionClick = onPregnancyCompanionClick
            )
            Spacers.verticalScreenPaddingSpacer()
        }
    }

    @Composable
    private fun UserData(
        state: MyDataMainListState,
        onPersonalDataClick: () -> Unit,
        onBankConnectionClick: () -> Unit,
        onMembershipClick: () -> Unit,
    ) {
        // The name and user name come straight from state and are padded horizontally to match the
        // screen padding used for the buttons' content.
        Texts.headline.TextString(
            text = state.welreniaName,
            modifier = Modifier
                .padding(horizontal = AppTheme.dimensions.screenPadding),
        )
        Spacers.verticalSpacer8dp()
        Texts.body1.TextString(
            text = state.welreniaUserName,
            modifier = Modifier
                .padding(horizontal = AppTheme.dimensions.screenPadding),
        )
        Spacers.verticalSpacer16dp()
        ListItemButtonIcon(
            text = stringResource(R.string.my_data_personal_data_button_text),
            onClick = onPersonalDataClick
        )
        ListItemButtonIcon(
            text = stringResource(R.string.my_data_bank_connection_button_text),
            onClick = onBankConnectionClick
        )
        ListItemButtonIcon(
            text = stringResource(R.string.my_data_membership_title),
            onClick = onMembershipClick
        )
    }

    @Composable
    private fun UserServices(
        state: MyDataMainListState,
        onCopaymentExemptionClick: () -> Unit,
        onHealthCardClick: () -> Unit,
        onBrimeToClick: () -> Unit,
        onChildBrimeToClick: () -> Unit,
        onPregnancyCompanionClick: () -> Unit,
    ) {
        Texts.headline.TextString(
            text = stringResource(R.string.my_data_services_headline),
            modifier = Modifier
                .padding(horizontal = AppTheme.dimensions.screenPadding),
        )
        Spacers.verticalSpacer16dp()
        // The copayment exemption entry appears only when the flag is set. Every other service
        // button is always shown.
        if (state.hasCopaymentExemption) {
            ListItemButtonIcon(
                text = stringResource(R.string.my_data_health_copayment_exemption_button_text),
                onClick = onCopaymentExemptionClick
            )
        }
        ListItemButtonIcon(
            text = stringResource(R.string.my_data_health_card_button_text),
            onClick = onHealthCardClick
        )
        // The label is the name of the first category entry whose category is SICKNESS_BENEFIT. If
        // the list is empty or has no such entry, the label falls back to
        // DocumentType.SICKNESS_BENEFIT.key.
        ListItemButtonIcon(
            text = state.scannerDocumentCategoryList.firstOrNull { it.category == DocumentType.SICKNESS_BENEFIT }?.name
                ?: DocumentType.SICKNESS_BENEFIT.key,
            onClick = onBrimeToClick
        )
        // The label is found the same way as the entry above, but for CHILD_SICKNESS_BENEFIT,
        // falling back to that type's key.
        ListItemButtonIcon(
            text = state.scannerDocumentCategoryList.firstOrNull { it.category == DocumentType.CHILD_SICKNESS_BENEFIT }?.name
                ?: DocumentType.CHILD_SICKNESS_BENEFIT.key,
            onClick = onChildBrimeToClick
        )
        ListItemButtonIcon(
            text = stringResource(R.string.my_data_pregnancy_companion_button_text),
            onClick = onPregnancyCompanionClick
        )
    }

    /**
     * Draws rounded placeholder blocks that roughly follow the body layout: a name bar, a user
     * name bar, SkeletonRowCount button rows, a services headline bar and ServiceRowCount service
     * rows.
     */
    @Composable
    fun LoadingSkeletonScreen() {
        val colorSkeleton = AppTheme.colors.skeleton.background
        // clip comes before background, so the fill is drawn inside the rounded corners. With the
        // order reversed, the colour would paint a square block. The same modifier is reused for
        // every placeholder.
        val modifier = Modifier
            .clip(RoundedCornerShape(AppTheme.dimensions.cornerRadius))
            .background(colorSkeleton)

        SkeletonColumn(
            modifier = Modifier.padding(AppTheme.dimensions.screenPadding)
        ) {
            Spacers.verticalSpacer8dp()
            // A 200dp by 24dp bar stands in for the headline holding the name.
            Spacer(modifier.size(spacingXLarge, spacingMedium))
            Spacers.verticalSpacer8dp()
            // A 100dp by 21dp bar stands in for the shorter user name line.
            Spacer(modifier.size(spacingLarge, spacingSmall))
            Spacers.verticalSpacer32dp()
            repeat(SkeletonRowCount) {
                // Each row is 40dp high and spans the full width, followed by 16dp of space. With
                // a count of 3, this section is 3 × 56 = 168dp tall.
                Spacer(modifier.height(spacingTiny).fillMaxWidth())
                Spacers.verticalSpacer16dp()
            }
            Spacers.verticalSpacer32dp()
            // Placeholder for the services headline, the same size as the name bar.
            Spacer(modifier.size(spacingXLarge, spacingMedium))
            Spacers.verticalSpacer32dp()
            repeat(ServiceRowCount) {
                // Service rows use the same 40dp full-width shape as the user data rows.
                Spacer(modifier.height(spacingTiny).fillMaxWidth())
                Spacers.verticalSpacer16dp()
            }
        }
    }
}
