/*
 * Shows a screen with a back-button toolbar above a horizontal pager of web pages, driven by the
 * state from HtmlViewModel's content LiveData. Content observes that state, puts its title in the
 * toolbar and passes the whole state to Pager. Pager makes one page per entry in filePaths. Each
 * page builds a WebView that turns scripts off before loading its entry as a URL.
 */
package de.torvonia.amg.more.html

import android.webkit.WebView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import de.torvonia.amg.base.core.extensions.disableWebViewScripts
import de.torvonia.common.core.android.Message
import de.torvonia.common.ui.compose.components.Toolbar
import de.torvonia.common.ui.compose.theme.AppTheme

object MoreHtmlItemScreen {

    @OptIn(ExperimentalPagerApi::class)
    @Composable
    private fun Pager(
        state: MoreHtmlItemState,
    ) {
        // Remembered so the current page survives recomposition; it starts at page zero.
        val pagerState = rememberPagerState()
        // An empty list gives zero pages, so nothing is shown; swiping works only with two or more
        // paths.
        HorizontalPager(
            count = state.filePaths.size,
            modifier = Modifier.wrapContentSize(),
            state = pagerState,
            userScrollEnabled = state.filePaths.size > 1
        )
        { page ->
            WebViewComp(state.filePaths[page])
        }
    }

    @Composable
    private fun WebViewComp(path: String) {
        // factory creates the WebView once, while update runs after creation and on later
        // recompositions; disabling scripts before loadUrl keeps them off for every load.
        AndroidView(
            factory = { context -> WebView(context) },
            update = { webView ->
                webView.disableWebViewScripts()
                webView.loadUrl(path)
            }
        )
    }

    @Composable
    fun Content(
        viewModel: HtmlViewModel,
        onBackClick: () -> Unit,
    ) {
        // Until the LiveData emits, the default gives a blank title and no pages.
        val state by viewModel.content.observeAsState(MoreHtmlItemState())

        AppTheme {
            Scaffold(
                topBar = {
                    Toolbar(
                        title = Message.Text(state.title),
                        onBackClick = { onBackClick() },
                    ).render()
                },
                content = { paddingValues ->
                    Column(
                        modifier = Modifier.padding(paddingValues),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Pager(state)
                    }
                },
            )
        }
    }
}
