/*
 * Four composable samples apply the scrollbar modifiers to vertical and horizontal layouts, in
 * regular and lazy forms, each with 50 text items on the theme's surface colour. The regular
 * Column and Row samples pass a freshly remembered scroll state straight into the modifier. The
 * lazy samples remember one list state and hand it to both the modifier and the list. The samples
 * share no state with each other apart from a padding constant.
 */
package de.torvonia.common.ui.compose.modifiers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.random.Random

// Sample layouts that show the scrollbar modifiers on regular and lazy lists.
internal object ScrollbarSamples {
    /**
     * The annotation silences the unused warning for a sample that nothing in this code calls.
     */
    @Suppress("unused")
    @Composable
    fun ColumnItemsSample() {
        Column(
            modifier = Modifier
                .verticalScrollbar(rememberScrollState())
                .background(color = MaterialTheme.colors.surface)
        ) {
            // The vertical padding is drawn at random in composition, from 8 to 31 dp because the
            // upper bound is exclusive, so rows differ in height and get new values on every
            // recomposition.
            for (i in 1..50) {
                Text(
                    text = "Item $i",
                    modifier = Modifier.fillMaxWidth().padding(
                        horizontal = PaddingHorizontal,
                        vertical = Random.nextInt(from = 8, until = 32).dp
                    )
                )
            }
        }
    }

    @Suppress("unused")
    @Composable
    fun LazyColumnSample() {
        // The same state object goes to the scrollbar modifier and to the list, so both read one
        // scroll position.
        val state = rememberLazyListState()

        LazyColumn(
            modifier = Modifier
                .lazyVerticalScrollbar(state)
                .background(color = MaterialTheme.colors.surface),
            state = state
        ) {
            // `it` is the zero-based index, so the labels run from 1 to 50; the padding here
            // ranges from 4 to 31 dp.
            items(count = 50) {
                Text(
                    text = "Item ${it + 1}",
                    modifier = Modifier.fillMaxWidth().padding(
                        horizontal = PaddingHorizontal,
                        vertical = Random.nextInt(from = 4, until = 32).dp
                    )
                )
            }
        }
    }

    @Suppress("unused")
    @Composable
    fun RowNumbersSample() {
        Row(
            modifier = Modifier
                .horizontalScrollbar(rememberScrollState())
                .background(color = MaterialTheme.colors.surface)
        ) {
            // Every item in this row has fixed padding, so all items are spaced the same.
            for (i in 1..50) {
                Text(
                    text = i.toString(),
                    modifier = Modifier.padding(
                        horizontal = 8.dp,
                        vertical = 16.dp
                    )
                )
            }
        }
    }

    @Suppress("unused")
    @Composable
    fun LazyRowSample() {
        // One remembered state links the scrollbar modifier to the LazyRow's scroll position.
        val state = rememberLazyListState()

        LazyRow(
            modifier = Modifier
                .lazyHorizontalScrollbar(state)
                .background(color = MaterialTheme.colors.surface),
            state = state
        ) {
            items(count = 50) {
                Text(
                    text = (it + 1).toString(),
                    modifier = Modifier.padding(
                        horizontal = 8.dp,
                        vertical = 16.dp
                    )
                )
            }
        }
    }

    /**
     * Only the two vertical samples use this constant, for each item's left and right padding.
     */
    private val PaddingHorizontal = 16.dp
}
