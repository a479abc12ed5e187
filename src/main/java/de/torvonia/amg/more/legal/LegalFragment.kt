/*
 * Shows a legal screen with a tab row above a horizontal pager whose pages come from the LegalPage
 * entries, one of which displays an imprint web page and another a list of libraries. A single
 * pager state is created in SetComposeContent and shared by the tab row and the pager. Tapping a
 * tab animates the pager to that page, and swiping changes currentPage, which the tab row reads to
 * mark the selected tab. Each entry's ordinal is both its pager index and its tab index. The
 * imprint URL is supplied through newInstance as a fragment argument.
 */
package de.torvonia.amg.more.legal

import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.viewinterop.AndroidView
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.mikepenz.aboutlibraries.ui.compose.LibrariesContainer
import com.mikepenz.aboutlibraries.ui.compose.LibraryDefaults
import de.torvonia.amg.base.compose.ComposeFragment
import de.torvonia.amg.base.compose.ComposeFragmentScreen
import de.torvonia.amg.base.core.extensions.disableWebViewScripts
import de.torvonia.amg.base.core.extensions.setVisible
import de.torvonia.amg.base.core.fragment.FragmentArgumentDelegate
import de.torvonia.amg.base.core.fragment.FragmentView
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.more.R
import de.torvonia.common.core.android.Message
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.theme.AppTheme
import kotlinx.coroutines.launch

internal class LegalFragment : ComposeFragment() {

    /**
     * Stored through the fragment argument delegate; it is set only in newInstance and read each
     * time the WebView update block runs.
     */
    private var imprintUrl: String by FragmentArgumentDelegate()

    /**
     * Reuses getScreen, so the UI state carries the same title and simple back button.
     */
    override fun getUiState(): FragmentView = getScreen()

    @Composable
    @OptIn(ExperimentalPagerApi::class, ExperimentalComposeUiApi::class)
    override fun SetComposeContent() {

        // Starts on index 0, the first LegalPage entry, and is passed to both the tabs and the
        // pager so they stay in step.
        val pagerState = rememberPagerState(initialPage = 0)

        AppTheme() {

            Scaffold(
                topBar = {
                    tabs(pagerState)
                },
                content = {
                    HorizontalPager(
                        count = LegalPage.values().size,
                        modifier = Modifier
                            .padding(it)
                            .semantics {
                                // Hides the pager's semantics node from accessibility services,
                                // while the tab row in the top bar still exposes the pages.
                                invisibleToUser()
                            },
                        state = pagerState,
                    ) { tabIndex ->

                        when (LegalPage.values()[tabIndex]) {
                            // The imprint page hosts a WebView that loads imprintUrl.
                            LegalPage.IMPRINT -> ImprintContent()
                            // The licences page lists libraries without version numbers, with
                            // badges drawn in the accent highlight colour on the surface colour.
                            LegalPage.LICENCES -> LibrariesContainer(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                showVersion = false,
                                colors = LibraryDefaults.libraryColors(
                                    badgeBackgroundColor = AppTheme.colors.accent.highlight,
                                    badgeContentColor = AppTheme.colors.base.surface,
                                ),
                            )

                            else -> {
                            }
                        }
                    }
                },
            )
        }
    }

    /**
     * The title comes from a string resource and the toolbar shows a simple back button.
     */
    override fun getScreen() = ComposeFragmentScreen(
        title = Message.Id(R.string.more_legal),
        backButton = ToolbarState.ToolbarSimple(),
    )


    @Composable
    @OptIn(ExperimentalPagerApi::class)
    fun tabs(pagerState: PagerState) {
        // This scope is tied to the composition, so a running tab animation is cancelled if the
        // tab row leaves composition.
        val scope = rememberCoroutineScope()
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            backgroundColor = AppTheme.colors.base.surface,
            contentColor = AppTheme.colors.base.primary,
            divider = {},
        ) {
            // Add tabs for all of our pages
            LegalPage.values().forEach { page ->
                val selected = page.ordinal == pagerState.currentPage
                // A tab is selected when its ordinal equals the pager's current page; after a
                // swipe to index 1, the second entry is marked selected.
                Tab(
                    selected = selected,
                    onClick = {
                        scope.launch {
                            // The animated scroll is a suspending call, so it is launched in the
                            // scope rather than run directly in the click handler.
                            pagerState.animateScrollToPage(page.ordinal)
                        }
                    },
                    modifier = Modifier.height(AppTheme.dimens.tabHeight),
                    text = {

                        val (textStyle, textColor) = if (selected) {
                            // A selected tab uses the h2 style in the primary colour, and the
                            // others use the default style in the onSurface colour.
                            Texts.h2 to AppTheme.colors.base.primary
                        } else {
                            Texts.default to AppTheme.colors.base.onSurface
                        }

                        textStyle.TextString(
                            text = stringResource(page.title),
                            color = textColor,
                        )
                    },
                    selectedContentColor = AppTheme.colors.base.primary,
                    unselectedContentColor = AppTheme.colors.text.secondary,
                )
            }
        }
    }

    @Composable
    private fun ImprintContent() {

        // The factory creates the WebView once, while the update block can run again on
        // recomposition and reload the URL each time.
        AndroidView(
            factory = { context ->
                WebView(context)
            },
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(AppTheme.dimens.spacingMedium),
            update = { webView ->

                with(webView) {

                    // Applied before loadUrl, so these settings are in place when the page starts
                    // loading.
                    disableWebViewScripts()
                    loadUrl(imprintUrl)

                    setVisible(true)
                }
            })
    }

    companion object {

        /**
         * Assigns the URL through the argument delegate on the new instance before the fragment is
         * shown.
         */
        fun newInstance(imprintUrl: String): LegalFragment = LegalFragment().apply {
            this.imprintUrl = imprintUrl
        }
    }
}
