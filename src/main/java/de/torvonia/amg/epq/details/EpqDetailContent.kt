/*
 * Shows the detail list for one service area of the shared EPQ data: it picks the area by index,
 * keeps the services of that area's group and renders each service's description and cost text in
 * a themed scaffold whose back action is passed in. Rendering is stateless, and it recomposes
 * whenever the caller passes new data or a new index.
 */
package de.torvonia.amg.epq.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.torvonia.amg.epq.R
import de.torvonia.amg.epq.viewmodel.EpqData
import de.torvonia.common.core.android.Message
import de.torvonia.common.ui.compose.components.BaseScaffold
import de.torvonia.common.ui.compose.components.DefaultDivider
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.Toolbar
import de.torvonia.common.ui.compose.theme.AppTheme
import epqformat.overviewValueText

/**
 * The services of the service area at [selectedIndex] of the overview's area list, each with its
 * costs. Until the shared state has arrived, or when the index is outside the list, only the
 * toolbar is shown.
 */
@Composable
fun showDetailScreen(data: EpqData?, selectedIndex: Int, onBack: () -> Unit) {
    // getOrNull yields null for a negative index or one past the end, for example index 3 with
    // three areas.
    val area = data?.serviceAreaList?.getOrNull(selectedIndex)
    // A service is kept when its group equals the chosen area's group; the list order of
    // serviceList is kept.
    val services = data?.serviceList.orEmpty().filter { it.serviceAreaGroup == area?.serviceAreaGroup }
    // Falls back to the generic EPQ header when the area or its description is null.
    val title = area?.description?.let { Message.Text(it) } ?: Message.Id(R.string.epq_header)

    AppTheme {
        BaseScaffold(toolbar = Toolbar(title = title, onBackClick = onBack)) { paddingValues ->
            LazyColumn(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
                items(services) { service ->
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(AppTheme.tokens.mediumPadding)
                    ) {
                        // A null description renders an empty title line instead of skipping the
                        // item.
                        Texts.title.Text(text = service.description ?: "")
                        Texts.subtitle1.Text(text = overviewValueText(service))
                    }
                    DefaultDivider()
                }
            }
        }
    }
}
