/*
 * Checks how TutorialSliderViewModel loads pages by driving a small subclass whose page source is
 * a given Single and which counts failed loads. load() builds that subclass, registers a listener
 * that keeps the last list passed to showOrUpdate, calls initialize() and returns both. Before
 * each test, DI is started with a scheduler provider and an error handler, and it is stopped after
 * each test so the next startKoin begins fresh.
 */
package de.torvonia.amg.library.tutorialslider.viewmodel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import de.torvonia.amg.base.core.domain.ErrorHandler
import de.torvonia.amg.base.core.model.AnimationTutorial
import de.torvonia.amg.featuresb.proxy
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.rx.SchedulerProvider
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * Loading a tutorial slider: image pages whose file is missing (or whose path is no file URI) are
 * dropped, other pages are kept, and what is left is shown; when nothing is left, or the load
 * fails, the slider reports a failed load instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TutorialSliderLoadTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * loadImagePaths hands the view model the given Single unchanged, and onLoadFailed only
     * counts, so a test can tell how often a failure was reported.
     */
    private class Slider(private val pages: Single<List<Any>>) : TutorialSliderViewModel<Any>() {
        var failedLoads = 0
        override fun loadImagePaths() = pages
        override fun onLoadFailed() { failedLoads++ }
    }

    private fun load(pages: Single<List<Any>>): Pair<Slider, List<Any>?> {
        // This stays null when showOrUpdate is never called, which the failure test checks with
        // assertNull.
        var shown: List<Any>? = null
        val slider = Slider(pages)
        slider.listeners.observeForever(object : TutorialListener<Any> {
            override fun showOrUpdate(images: List<Any>) { shown = images }
            override fun finish() = Unit
        })
        slider.initialize()
        return slider to shown
    }

    @Before
    fun startDi() {
        // The handler returns Schedulers.trampoline() whatever is asked, and shown is read right
        // after initialize(), so the assertions rely on the load running on the calling thread.
        val immediate = proxy<SchedulerProvider> { _, _ -> Schedulers.trampoline() }
        val errors = proxy<ErrorHandler>()
        startKoin { modules(module { single { immediate }; single { errors } }) }
    }

    @After
    fun stopDi() = stopKoin()

    @Test
    fun missingImagesAreDroppedAndTheRestIsShown() {
        val image = File(app.filesDir, "page1.png").apply { writeText("png") }.toURI().toString()
        val missing = File(app.filesDir, "gone.png").toURI().toString()
        val animation = AnimationTutorial("tutorial/page2.json", Message.Text("Seite 2"))

        // The list mixes an existing file URI, a URI of a file never written, a string that is no
        // URI and an animation page; only the first and last come back, in their order.
        val (slider, shown) = load(Single.just(listOf(image, missing, "no uri", animation)))

        assertEquals(listOf(image, animation), shown)
        assertEquals(0, slider.failedLoads)
    }

    @Test
    fun nothingLeftOrAFailedLoadIsReportedAsAFailedLoad() {
        // A single missing file leaves nothing to show, which counts as one failed load.
        val (allMissing, shownNothing) = load(Single.just(listOf(File(app.filesDir, "gone.png").toURI().toString())))
        assertNull(shownNothing)
        assertEquals(1, allMissing.failedLoads)

        val (failing, shownOnError) = load(Single.error(IllegalStateException("no bundle")))
        assertNull(shownOnError)
        assertEquals(1, failing.failedLoads)
    }
}
