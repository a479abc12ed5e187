/*
 * Builds a Compose mailbox screen with a row of tabs over a horizontal pager that has one page per
 * MailboxTab, and a floating button that opens message composition. Each page holds a
 * pull-to-refresh message list. Content reads the view model's LiveData and Rx state and passes it
 * down to TabsContent. Tabs and TabsContent share one PagerState, so a tab click scrolls the pager
 * and a swipe moves the indicator. A page index and a tab ordinal are used interchangeably, so the
 * declaration order of MailboxTab sets both the tab order and the page order.
 */
package de.torvonia.amg.mailboxui.main

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import de.torvonia.amg.mailbox.MailboxService
import de.torvonia.amg.mailboxui.main.viewmodel.MailBoxMainData
import de.torvonia.amg.mailboxui.main.viewmodel.MailboxViewModel
import de.torvonia.amg.odatamodel.model.MailboxMessage
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.common.ui.compose.theme.ThemeTokens
import java.util.EnumMap
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class, ExperimentalComposeUiApi::class)
object MailboxMainScreen {

    @Composable
    fun Content(viewModel: MailboxViewModel) {

        // The selected tab is read directly, and its ordinal only seeds the pager when the pager
        // state is first remembered. If no tab is selected yet, the screen opens on page 0.
        val selectedTab = viewModel.selectedTab.value
        val pagerState = rememberPagerState(initialPage = selectedTab?.ordinal ?: 0)
        // The effect is keyed on currentPage, so it runs on first composition and again on every
        // page change. Indexing values() by the page is in range because the pager's count equals
        // values().size.
        LaunchedEffect(pagerState.currentPage) {
            // Keep the view model's selected tab in sync with the visible page
            viewModel.selectTab(MailboxTab.values()[pagerState.currentPage])
        }

        AppTheme {
            Scaffold(

                topBar = { Tabs(pagerState = pagerState) },
                floatingActionButton = {
                    ComposeNewMessageFab {
                        // The compose action passes false for both flags, so navigation stays off
                        // the dashboard and any draft is not ignored.
                        viewModel.domainService.navigateToComposeMessage(navigateToDashboard = false, ignoreDraft = false)
                    }
                }
            ) { padding ->

                val deletionInfo = viewModel.deletionInfo.observeAsState(MailBoxMainData()).value
                // An empty EnumMap is the initial value, so every page shows an empty list until
                // the map arrives. Each tab's list is its own LiveData and is observed inside its
                // page.
                val tabMessages =
                    viewModel.tabMessages.observeAsState(EnumMap<MailboxTab, LiveData<List<MailboxMessage>>>(MailboxTab::class.java)).value
                // This is passed on as a State rather than its value, so the page reads
                // selectedMessages.value itself.
                val selectedMessages =
                    viewModel.selectedMessages.observeAsState(setOf())
                // subscribeAsState subscribes to the Rx stream while this code is composed and
                // starts from a default RefreshEvent().
                val refreshEventState =
                    viewModel.mailboxState.subscribeAsState(MailboxService.RefreshEvent())

                TabsContent(
                    data = deletionInfo,
                    pagerState = pagerState,
                    messages = tabMessages,
                    selectedMessages = selectedMessages,
                    refreshState = refreshEventState,
                    modifier = Modifier.padding(padding),
                    onRefresh = { viewModel.reload() },
                    messageAxActions = viewModel.actions,
                    onMessageClick = { viewModel.onMessageClicked(it) },
                    onMessageLongClick = { viewModel.onMessageSelected(it) }
                )
            }
        }
    }

    @Composable
    private fun ComposeNewMessageFab(onClick: () -> Unit) {

        FloatingActionButton(
            onClick = onClick,
            shape = RoundedCornerShape(16.dp),
            backgroundColor = ThemeTokens.colors.secondaryButton.background,
        ){
            MailboxMainScreenSingletons.composeActionIcon()
        }
    }

    @Composable
    fun Tabs(pagerState: PagerState) {

        val coroutineScope = rememberCoroutineScope()
        // The indicator and the selected tab both come from pagerState, so they follow swipes as
        // well as clicks.
        TabRow(
            // Our selected tab is our current page
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier.padding(horizontal = ThemeTokens.dimensions.horizontalPadding),
            backgroundColor = ThemeTokens.colors.primaryButton.background,
            contentColor = ThemeTokens.colors.primaryButton.titleColor,
            // Override the indicator, using the provided pagerTabIndicatorOffset modifier
            indicator = {
                TabRowDefaults.Indicator(
                    Modifier.pagerTabIndicatorOffset(pagerState, it)
                )
            },
            divider = {}
        ) {
            // Add tabs for each MailboxTab
            MailboxTab.values().forEach { tab ->
                val selected = tab.ordinal == pagerState.currentPage
                // scrollToPage is a suspend call, so it runs in the remembered coroutine scope. It
                // jumps to the page without animation, and the resulting page change then reaches
                // the view model through the LaunchedEffect in Content.
                Tab(
                    modifier = Modifier.height(ThemeTokens.dimensions.tabHeight),
                    selected = selected,
                    onClick = {
                        coroutineScope.launch { pagerState.scrollToPage(tab.ordinal) }
                    },
                    icon = {
                        Texts.button.Text(
                            text = stringResource(id = tab.title),
                            fontWeight = if (selected) FontWeight.Bold else null,
                            color = if (selected) ThemeTokens.colors.primaryButton.titleColor else ThemeTokens.colors.primaryButton.inactiveTitleColor
                        )
                    }
                )
            }
        }
    }

    @Composable
    fun TabsContent(
        data: MailBoxMainData,
        pagerState: PagerState,
        messages: EnumMap<MailboxTab, LiveData<List<MailboxMessage>>>,
        selectedMessages: State<Set<MailboxMessage>>,
        refreshState: State<MailboxService.RefreshEvent>,
        modifier: Modifier = Modifier,
        onRefresh: () -> Unit,
        onMessageClick: (message: MailboxMessage) -> Unit,
        onMessageLongClick: (message: MailboxMessage) -> Unit,
        messageAxActions: MutableLiveData<List<CustomAccessibilityAction>>,
    ) {
        // The pager's semantics are marked invisible to the user, and the messageAxActions
        // LiveData is handed down to each page's list. The refresh indicator of each page follows
        // refreshState.running, and a pull calls onRefresh, which is the view model's reload() in
        // Content.
        HorizontalPager(
            count = MailboxTab.values().size,
            modifier = modifier.semantics { invisibleToUser() },
            state = pagerState
        ) { tabIndex ->

            SwipeRefresh(state = rememberSwipeRefreshState(isRefreshing = refreshState.value.running),
                onRefresh = { onRefresh.invoke() }) {

                // The tab for a page is taken by ordinal, which matches how Tabs maps tabs to
                // pages.
                val tab = MailboxTab.values()[tabIndex]
                // If the map has no entry for this tab, or its LiveData has not emitted yet, the
                // list falls back to empty.
                val tabMessages = messages[tab]?.observeAsState(emptyList())?.value ?: emptyList()

                // The arguments are passed by position, so their order must match the parameter
                // order of MessageList.
                MailboxMainMessageList.MessageList(
                    data,
                    tabMessages,
                    selectedMessages.value,
                    refreshState,
                    onMessageClick,
                    onMessageLongClick,
                    messageAxActions
                )
            }
        }
    }

}
