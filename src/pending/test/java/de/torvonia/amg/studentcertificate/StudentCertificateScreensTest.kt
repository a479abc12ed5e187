package de.torvonia.amg.studentcertificate

import android.os.Looper
import android.view.View
import de.torvonia.amg.studentcertificate.universityselection.UniversitySelectionFragment
import de.torvonia.amg.studentcertificate.universitysearch.UniversitySearchFragment
import hosting.AndroidKeyStoreStandIn
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.backend.BackendStandIn

/**
 * Job A14, the student certificate: the activity opens on the university selection, whose
 * screen binds through UniversitySelectionBinding, and the row that adds a university leads to
 * the search, bound through UniversitySearchBinding.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StudentCertificateScreensTest {
    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass @JvmStatic
        fun startBackend() { AndroidKeyStoreStandIn.install(); backend = BackendStandIn.start(0) }

        @AfterClass @JvmStatic
        fun stopBackend() { stopKoin(); backend.stop() }
    }

    private fun idle() {
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun selectionOpensAndAddingAUniversityLeadsToTheSearch() {
        val activity = Robolectric.buildActivity(StudentCertificateActivity::class.java).setup().get()
        idle()

        val selection = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
        assertTrue(selection is UniversitySelectionFragment)
        selection!!.requireView().findViewById<View>(R.id.add_new_layout).performClick()
        idle()

        val search = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
        assertTrue(search is UniversitySearchFragment)
        assertNotNull(search!!.requireView().findViewById<View>(R.id.university_search_searchbar))
    }
}
