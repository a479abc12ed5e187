/*
 * Checks that DeepLinkResolver turns view intents into navigation targets, and that links built by
 * DeepLinkIntentFactory from the app's resources resolve back to the matching target. resolve runs
 * each intent through a fresh resolver and RecordingNavigator. It returns whether the intent was
 * handled, together with the destinations the navigator received.
 */
package de.torvonia.common.domain.navigation

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.auth.UserAuthState
import de.torvonia.common.core.ProjectCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkResolverTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val intents = DeepLinkIntentFactory.createFactory(context.resources)

    /**
     * Accepts every destination, always reports itself navigable and ignores the minimum auth
     * state, so results depend only on the resolver.
     */
    private class RecordingNavigator : NavigationHandler {
        val targets = mutableListOf<Destination>()

        override fun navigateTo(destination: Destination, deepLinkUri: Uri?): Boolean {
            targets += destination
            return true
        }

        override fun setMinAuthState(minAuthState: UserAuthState) = Unit

        override fun isNavigable(): Boolean = true
    }

    /**
     * The project defaults to ProjectCodeOne; passing another project shows which links belong to
     * it.
     */
    private fun resolve(intent: Intent, project: ProjectCode = ProjectCode.ProjectCodeOne): Pair<Boolean, List<Destination>> {
        val navigator = RecordingNavigator()
        return DeepLinkResolver(context, project, navigator).handleDeepLink(intent) to navigator.targets
    }

    private fun view(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

    @Test
    fun registrationConfirmationLinkFromTheEmailOpensTheConfirmationWithItsCode() {
        val intent = intents.createIntent(
            AmgNavigationDestination.RegistrationConfirmationDestination,
            "kasse",
            mapOf(AmgNavigationDestination.RegistrationConfirmationDestination.codeParam to "A1B2")
        )
        // The factory puts the code parameter into the query of the link it builds.
        assertEquals("https://kasse.torvonia.example/registration-confirmation?code=A1B2", intent.data.toString())

        val (handled, targets) = resolve(intent)

        assertTrue(handled)
        assertEquals(listOf(AppNavigationTarget.RegistrationConfirmation(code = "A1B2")), targets)
    }

    @Test
    fun confirmationWithoutCodeAndUnknownPathsAreLeftUnhandled() {
        // Neither path is handled and nothing reaches the navigator; an intent with no data at all
        // is unhandled too.
        assertEquals(false to emptyList<Destination>(), resolve(view("https://kasse.torvonia.example/confirm-registration")))
        assertEquals(false to emptyList<Destination>(), resolve(view("https://kasse.torvonia.example/unknown?code=1")))
        assertFalse(resolve(Intent(Intent.ACTION_VIEW)).first)
    }

    @Test
    fun mailboxLinkNeedsItsPrefixAndBelongsToTheAppsProjectOnly() {
        val mailbox = intents.createDefaultIntent(AmgNavigationDestination.MailboxDestination)
        assertEquals("https://app.torvonia.example/amg/mailbox", mailbox.data.toString())

        // The mailbox link resolves to the Start target.
        assertEquals(true to listOf<Destination>(AppNavigationTarget.Start), resolve(mailbox))
        // Without the prefix segment the same path is not handled, and under ProjectCodeThree the
        // full link is refused too.
        assertFalse(resolve(view("https://app.torvonia.example/mailbox")).first)
        assertFalse(resolve(mailbox, ProjectCode.ProjectCodeThree).first)
    }

    @Test
    fun writeMailLinkCarriesTheCategory() {
        val (_, targets) = resolve(view("https://kasse.torvonia.example/write-mail?category=42"))

        // The category query value stays a string, "42", in the target.
        assertEquals(listOf(AppNavigationTarget.MailboxWriteMail(categoryId = "42")), targets)
    }
}
