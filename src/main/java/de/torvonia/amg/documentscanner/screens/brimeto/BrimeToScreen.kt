/*
 * A Voyager screen that lists the member's sick notes of the selected year and lets the user open
 * the diagnosis note hint, retry a failed load or continue. Content fetches both view models from
 * Koin against the hosting activity, observes their LiveData as Compose state and passes plain
 * values and callbacks to Screen, which only renders. The BrimeTo state drives the year chips, the
 * loading, error or list area and the accordion entries, while the scanner state supplies only the
 * toolbar title. Back, close and continue go to the scanner view model, and year selection, the
 * diagnosis note and retry go to the BrimeTo view model.
 */
package de.torvonia.amg.documentscanner.screens.brimeto

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.androidx.AndroidScreen
import de.torvonia.amg.base.compose.ComposeActivity
import de.torvonia.amg.documentscanner.DocumentScannerState
import de.torvonia.amg.documentscanner.DocumentScannerViewModel
import de.torvonia.amg.documentscanner.R
import de.torvonia.common.core.android.ext.requireActivity
import org.koin.androidx.compose.koinViewModel
import java.time.format.DateTimeFormatter

/**
 * The member's sick notes (BrimeTo) of one year, chosen by a year chip, each year's notes grouped
 * in an accordion. Both view models are scoped to the hosting activity.
 */
class BrimeToScreen : AndroidScreen() {

    @Composable
    override fun Content() {
        // With the activity as view model store owner, both view models outlive this screen, and
        // every screen asking with the same owner receives the same instances.
        val owner = LocalContext.current.requireActivity()
        val documentScannerViewModel = koinViewModel<DocumentScannerViewModel>(viewModelStoreOwner = owner)
        val brimeToViewModel = koinViewModel<BrimeToViewModel>(viewModelStoreOwner = owner)
        (LocalContext.current as? ComposeActivity)?.observeViewModel(brimeToViewModel)
        // Called in the composable body, so it runs again whenever Content recomposes, not only on
        // first display.
        brimeToViewModel.initialize()

        // Until the LiveData emits, this initial value makes the when below show the progress
        // indicator.
        val state = brimeToViewModel.state.observeAsState(BrimeToState(isLoading = true)).value
        // Before the first emission, selectedCategory is null, so the toolbar title is empty.
        val scannerState = documentScannerViewModel.documentState.observeAsState(DocumentScannerState()).value

        // Arguments are positional and must keep Screen's parameter order; swapping two lambdas of
        // the same type would still compile.
        Screen(
            state,
            scannerState,
            { documentScannerViewModel.onBackClick() },
            documentScannerViewModel::onCancelProcessRequested,
            brimeToViewModel::onYearSelected,
            brimeToViewModel::onDiagnosisNoteRequested,
            brimeToViewModel::retryLoad,
            documentScannerViewModel::onNavigateToFamilyWelreniaSelectionClick,
        )
        // System back goes to the same handler as the toolbar arrow, so both behave alike.
        BackHandler { documentScannerViewModel.onBackClick() }
    }

    @Composable
    fun Screen(
        state: BrimeToState,
        documentScannerState: DocumentScannerState,
        onBackClick: () -> Unit,
        onCloseClick: () -> Unit,
        onYearSelected: (String) -> Unit,
        onDiagnosisNoteClick: () -> Unit,
        onReloadClick: () -> Unit,
        onSubmitClick: () -> Unit,
    ) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(documentScannerState.selectedCategory?.name.orEmpty()) },
                    navigationIcon = {
                        IconButton(onClick = onBackClick) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
                    },
                    actions = {
                        IconButton(onClick = onCloseClick) { Icon(Icons.Filled.Close, contentDescription = null) }
                    }
                )
            }
        ) { padding ->
            Column(modifier = Modifier.padding(padding).padding(16.dp).fillMaxSize()) {
                Row {
                    // Chips are matched to the selection by id, not by title; a chip titled T
                    // shows as [T] when selected, and none is bracketed while selectedChipItem is
                    // null.
                    state.chipList.forEach { chip ->
                        TextButton(onClick = { onYearSelected(chip.id) }) {
                            val selected = chip.id == state.selectedChipItem?.id
                            Text(if (selected) "[${chip.title}]" else chip.title)
                        }
                    }
                    // Opens the same diagnosis note as tapping an accordion title in the list
                    // below.
                    IconButton(onClick = onDiagnosisNoteClick, content = questionmarkIconContent)
                }
                Column(modifier = Modifier.weight(1f)) {
                    // Branch order sets the priority: while isLoading is true the spinner shows
                    // even if hasError is also set, and an error replaces the whole list with a
                    // single retry button.
                    when {
                        state.isLoading -> CircularProgressIndicator()
                        state.hasError -> TextButton(onClick = onReloadClick) {
                            Text(stringResource(R.string.dialog_repeat))
                        }
                        else -> LazyColumn {
                            // Each accordion renders as a clickable title followed by one line per
                            // note, showing the from and to dates and the participant name.
                            items(state.accordionData) { accordion ->
                                Text(accordion.title, modifier = Modifier.fillMaxWidth().clickable(onClick = onDiagnosisNoteClick))
                                accordion.itemSet.forEach { item ->
                                    Text("${item.dateFrom.format(DATE)} - ${item.dateTo.format(DATE)}  ${item.participantName}")
                                }
                            }
                        }
                    }
                }
                // Placed outside the when, so continue stays visible and clickable during loading
                // and after an error.
                Button(onClick = onSubmitClick, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.do_continue))
                }
            }
        }
    }

    private companion object {
        val DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
    }
}
