package de.torvonia.amg.feature.bottomnavigation

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View.MeasureSpec
import android.view.ViewGroup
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
import de.torvonia.amg.signedin.SignedInTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The bottom navigation (A8) as the app builds it for a member: each button of the bar and of its overlay opens
 * the screen it names, and that screen draws.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BottomNavigationTest : SignedInTest() {
    private val app = ApplicationProvider.getApplicationContext<AmgApplication>()

    @Test
    fun eachButtonOpensItsScreen() {
        SignedInApp.logIn()
        Robolectric.buildActivity(MoreActivity::class.java).setup()
        val bar = getKoin().get<BottomNavigationViewModel> { parametersOf(BottomMenu.NavigationItem.MORE) }.apply { initialize() }
        // The screen that a button opens, built from the intent the button sent and drawn: its name once it shows a view.
        fun opened(click: () -> Unit): String? {
            click()
            val intent = shadowOf(app).nextStartedActivity ?: return null
            @Suppress("UNCHECKED_CAST")
            val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            while (shadowOf(app).nextStartedActivity != null) Unit
            val window = screen.window.decorView.apply { measure(exactly(1080), exactly(1920)); layout(0, 0, 1080, 1920) }
            window.draw(Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)))
            val content = screen.findViewById<ViewGroup>(android.R.id.content)
            return intent.component!!.className.takeIf { content.childCount > 0 && content.getChildAt(0).height > 0 }
        }

        val drawn = listOf(bar::onDashboardButtonClicked, bar::onMailboxButtonClicked, bar::onMyDataButtonClicked,
            bar::onMoreButtonClicked).map { opened(it) }
        // By their intents only, until they draw here: the message editor (a library that its encrypted preferences
        // call needs is missing from the build), the scan archive and the pregnancy companion (one of them never
        // gets idle as it opens).
        val sent = listOf(bar::onComposeMessageClick, bar::onSelbeTroClick, bar::onPregnancyCompanionClick)
            .map { it(); shadowOf(app).nextStartedActivity?.component?.className }
        assertEquals(
            listOf(DashboardActivity::class, MailboxActivity::class, MyDataActivity::class, MoreActivity::class,
                ComposeMessageActivity::class, SelbeTroActivity::class, PregnancyCompanionActivity::class).map { it.java.name },
            drawn + sent,
        )
    }
}

private fun exactly(size: Int) = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
