/*
 * Wraps one named SharedPreferences file in BiometricPreferences and checks three stored fields:
 * isEnabled, encryptedCode and initVector. A second BiometricPreferences over the same file reads
 * what the first wrote, so the values live in the file and not only in the object.
 * observeUsingBiometric is an Rx stream. clearAll returns a Completable, and the test waits on it
 * with blockingAwait before reading.
 */
package de.torvonia.amg.biometric

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Jobs A3 and A4: the biometric enrolment that login stores and unlock reads. Enabling it reaches
 * its observers, and logging out drops it with the encrypted password.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BiometricPreferencesTest {

    private val sharedPreferences = ApplicationProvider.getApplicationContext<Application>()
        .getSharedPreferences("p3-biometric", Context.MODE_PRIVATE)

    @Test
    fun enrolmentIsObservedAndLogoutDropsItWithTheStoredPassword() {
        val preferences = BiometricPreferences(sharedPreferences)
        val seen = mutableListOf<Boolean>()
        // The first false reaches the subscriber before anything is set, then true comes on
        // enabling and false after clearAll, which gives [false, true, false].
        preferences.observeUsingBiometric().subscribe { seen += it }

        preferences.isEnabled = true
        preferences.encryptedCode = "c2VjcmV0"
        preferences.initVector = "aXY="
        assertTrue(BiometricPreferences(sharedPreferences).isEnabled)

        preferences.clearAll().blockingAwait()

        assertEquals(listOf(false, true, false), seen)
        assertFalse(preferences.isEnabled)
        assertNull(preferences.encryptedCode)
        assertNull(preferences.initVector)
    }

    @Test
    fun clearingTheCodeKeepsTheVectorAndANullCodeRemovesTheKey() {
        val preferences = BiometricPreferences(sharedPreferences)
        preferences.encryptedCode = "c2VjcmV0"
        preferences.initVector = "aXY="

        // Only the code is removed; the vector stays readable.
        preferences.clearEncryptedCode()
        assertNull(preferences.encryptedCode)
        assertEquals("aXY=", preferences.initVector)

        // Setting null removes the "FINGERPRINT_IV" key from the file rather than storing an empty
        // value.
        preferences.initVector = null
        assertFalse(sharedPreferences.contains("FINGERPRINT_IV"))
    }
}
