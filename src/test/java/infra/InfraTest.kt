/*
 * Checks the test setup with a bare Application: the app's name string resolves, and an AppCompat
 * activity whose only content is a Material text input layout gets through its full setup.
 */
package infra

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

class PlainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        // The theme is set before super.onCreate so it is in place when the activity and its
        // TextInputLayout are created.
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        super.onCreate(savedInstanceState)
        setContentView(com.google.android.material.textfield.TextInputLayout(this))
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InfraTest {
    @Test
    fun resources() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertEquals("AMG", app.getString(de.torvonia.amg.R.string.app_name))
        // setup runs create, start and resume; the test passes as long as none of them throws.
        Robolectric.buildActivity(PlainActivity::class.java).setup()
    }
}
