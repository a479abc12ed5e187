package de.torvonia.amg.feature.bottomnavigation

import androidx.test.core.app.ApplicationProvider
import de.torvonia.amg.AmgApplication
import de.torvonia.amg.base.core.widget.BottomMenu
import de.torvonia.amg.composemessage.ComposeMessageActivity
import de.torvonia.amg.dashboard.DashboardActivity
import de.torvonia.amg.feature.bottomnavigation.viewmodel.BottomNavigationViewModel
import de.torvonia.amg.mailboxui.MailboxActivity
import de.torvonia.amg.more.MoreActivity
import de.torvonia.amg.mydata.MyDataActivity
import de.torvonia.amg.pregnancycompanion.PregnancyCompanionActivity
import de.torvonia.amg.selbetro.SelbeTroActivity
import de.torvonia.amg.signedin.SignedInApp
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.backend.BackendStandIn

/**
 * The bottom navigation (A8) as the app builds it for a member: each button of the bar and of its overlay opens
 * the screen it names.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BottomNavigationTest {
    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass @JvmStatic
        fun startBackend() { backend = SignedInApp.startBackend() }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private val app = ApplicationProvider.getApplicationContext<AmgApplication>()

    @After
    fun stop() = stopKoin()

    @Test
    fun eachButtonOpensItsScreen() {
        SignedInApp.logIn()
        Robolectric.buildActivity(MoreActivity::class.java).setup()
        val bar = getKoin().get<BottomNavigationViewModel> { parametersOf(BottomMenu.NavigationItem.MORE) }.apply { initialize() }
        fun opened(click: () -> Unit): String? { click(); return shadowOf(app).nextStartedActivity?.component?.className }

        assertEquals(
            listOf(DashboardActivity::class, MailboxActivity::class, MyDataActivity::class, MoreActivity::class,
                ComposeMessageActivity::class, SelbeTroActivity::class, PregnancyCompanionActivity::class).map { it.java.name },
            listOf(bar::onDashboardButtonClicked, bar::onMailboxButtonClicked, bar::onMyDataButtonClicked,
                bar::onMoreButtonClicked, bar::onComposeMessageClick, bar::onSelbeTroClick, bar::onPregnancyCompanionClick).map { opened(it) },
        )
    }
}
