/*
 * Puts ScreenFragment, an MvpFragment2 whose screen refers to a RecordingPresenter, into a
 * FragmentActivity and follows that presenter through the fragment's life. It is attached with the
 * fragment itself as the view once the view exists, and detached when the fragment is removed.
 * onPositive asks the presenter's handleCallback first and calls onUnhandledItem only when that
 * returns false, which the test switches with the handles flag. Koin is started with a
 * PushNotificationDialogHandler before the fragment is added and stopped after the test.
 */
package de.torvonia.amg.base.mvp

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import de.torvonia.amg.base.core.domain.PushNotificationDialogHandler
import de.torvonia.common.core.android.ResourceProvider
import de.torvonia.common.ui.compose.util.ComposableContent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import resources.R

/**
 * The MVP fragment base: the screen's presenter is attached to the fragment while its view lives,
 * and a dialog's positive action goes to the presenter first, then to onUnhandledItem.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class MvpFragment2Test {

    /**
     * Keeps whatever view it was attached to and answers handleCallback from handles, so the test
     * decides for each call whether the presenter consumes it. messages is required by Presenter
     * and never posted to.
     */
    class RecordingPresenter : Presenter<MvpViewContract> {
        override val messages = MutableLiveData<ComposableContent>()
        var view: MvpViewContract? = null
        var handles = false

        override fun attach(view: MvpViewContract) {
            this.view = view
        }

        override fun detach() {
            view = null
        }

        override fun handleCallback(callBackId: Int): Boolean = handles
    }

    class ScreenFragment : MvpFragment2() {
        val recording = RecordingPresenter()
        val unhandled = mutableListOf<Int>()

        /**
         * Being a getter, each read builds a new MvpFragmentScreen, but every one refers to the
         * same recording instance, so attach and detach land on one object.
         */
        override val screen: MvpScreen
            get() = MvpFragmentScreen(layoutId = R.layout.fragment_compose, presenter = lazy { asPresenter(recording) })

        override fun onUnhandledItem(requestCode: Int) {
            unhandled += requestCode
        }
    }

    @Before
    fun setUp() {
        val resources = ResourceProvider(ApplicationProvider.getApplicationContext<Application>().resources)
        startKoin { modules(module { single { PushNotificationDialogHandler(resources) } }) }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun presenterFollowsTheViewAndAnswersDialogCallbacksFirst() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // As the app's activities do: setContentView gives the window its lifecycle owners.
        activity.setContentView(FrameLayout(activity))
        val fragment = ScreenFragment()
        // commitNow runs the add at once; the idle that follows lets posted work finish before the
        // view is checked.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(fragment, fragment.recording.view)

        // With handles false, 7 goes to onUnhandledItem. With handles true, 8 is consumed, so the
        // list stays [7].
        fragment.onPositive(7)
        fragment.recording.handles = true
        fragment.onPositive(8)
        assertEquals(listOf(7), fragment.unhandled)

        // Removing with commitNow takes the view down right away, and detach clears the
        // presenter's view.
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        assertNull(fragment.recording.view)
    }
}
