/*
 * Tests ContactPresenter.validate and checkDuplicates. Both read the entries in
 * ContactCache.currentCommunications and write their messages into cache.messages, keyed by entry
 * id. The cache is allocated without setup and loaded into the Koin context started by
 * startPresenterDependencies, so the presenter and the test share this one instance. Each test
 * runs its check twice: once with failing entries, then with a list that passes. This shows that
 * the result follows the current list.
 */
package de.torvonia.amg.mydata.contact

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.mydata.R
import de.torvonia.amg.mydata.startPresenterDependencies
import de.torvonia.amg.odatamodel.model.Action
import de.torvonia.amg.odatamodel.model.communication.Communication
import de.torvonia.common.core.android.Message
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Contact data of my data (job A15): changed phone, mobile and fax numbers must be short enough
 * and hold only number characters, changed e-mail addresses must be valid; each failing entry gets
 * its message under its id; a number given twice under one type is flagged at every entry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactPresenterTest {

    /**
     * Assigned fresh in each setup; the test writes entries into it and reads the presenter's
     * messages back out.
     */
    private lateinit var cache: ContactCache

    /** A class collaborator the rule never builds itself, made without running its constructor. */
    private fun <T> unusedInstance(type: Class<T>): T {
        // This is the same bare allocation as in the bank test: the static theUnsafe field is read
        // with a null receiver, and allocateInstance is called by reflection.
        val unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
        val unsafe = unsafeField.get(null)
        return type.cast(unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type))
    }

    /**
     * The id also builds the last text field, as C followed by the id. Update is the default
     * action; only entries 7 and 8 below use Delete and NothingToDo.
     */
    private fun entry(id: Int, type: String, value: String?, action: Action = Action.Update) =
        Communication(type, id, "1", value, null, false, false, null, null, "C$id", action = action)

    /**
     * Expected messages are built from the same string resources the presenter uses, so the
     * comparison hard-codes no text.
     */
    private fun text(id: Int) = ApplicationProvider.getApplicationContext<Application>().getString(id)

    @Before
    fun startDependencies() {
        startPresenterDependencies()
        cache = unusedInstance(ContactCache::class.java)
        // The order matters: loadKoinModules needs the context that startPresenterDependencies has
        // just started.
        loadKoinModules(module { single { cache } })
    }

    @After
    fun stopDependencies() {
        stopKoin()
    }

    @Test
    fun changedEntriesAreCheckedByTheirType() {
        val presenter = ContactPresenter(unusedInstance(InsuranceBundleManager::class.java))
        // Entry 1 passes at 15 characters, with a plus, spaces, parentheses and a hyphen. Entry 2
        // is 23 characters long and fails on length. Entry 3 holds letters. Entry 4 has no value.
        // Entry 6 is not an address. Entries 7 and 8 are skipped because of their actions.
        cache.currentCommunications = listOf(
            entry(1, "TEL", "+49 (30) 123-45"),
            entry(2, "TEL", "030 12345678 90123456 7"),
            entry(3, "MOB", "0171 abc"),
            entry(4, "FAX", null),
            entry(5, "INT", "someone@example.org"),
            entry(6, "INT", "someone at example"),
            entry(7, "TEL", "not checked", Action.Delete),
            entry(8, "INT", "not checked", Action.NothingToDo),
        )

        assertFalse(presenter.validate())
        // Only the failing ids get a message. The phone length and the missing fax value share the
        // generic text, while mobile and e-mail failures have their own.
        assertEquals(
            mapOf<Int, Message>(
                2 to Message.Text(text(R.string.error_check_single_input)),
                3 to Message.Text(text(R.string.my_data_contact_mobile_validation_error)),
                4 to Message.Text(text(R.string.error_check_single_input)),
                6 to Message.Text(text(R.string.my_data_contact_email_validation_error)),
            ),
            cache.messages.toMap()
        )

        cache.currentCommunications = listOf(entry(1, "TEL", "+49 (30) 123-45"), entry(5, "INT", "someone@example.org"))
        assertTrue(presenter.validate())
        // The first run's messages are gone, so validate does not leave earlier messages in place.
        assertTrue(cache.messages.isEmpty())
    }

    @Test
    fun repeatedNumbersOfOneTypeAreAllFlagged() {
        val presenter = ContactPresenter(unusedInstance(InsuranceBundleManager::class.java))
        // The same number appears twice under MOB and once under TEL. Only the two MOB entries may
        // be flagged, because repeats count within one type.
        cache.currentCommunications = listOf(
            entry(1, "MOB", "0171 1234"),
            entry(2, "MOB", "0171 1234"),
            entry(3, "TEL", "0171 1234"),
            entry(4, "INT", "someone@example.org"),
        )

        assertFalse(presenter.checkDuplicates())
        val duplicate = Message.Text(text(R.string.my_data_contact_mobile_duplicate_error))
        // Both repeated entries get the message, not only the later one.
        assertEquals(mapOf<Int, Message>(1 to duplicate, 2 to duplicate), cache.messages.toMap())

        // Dropping entry 1 leaves one MOB and one TEL with the same number, and this passes, so a
        // repeat across types is not a duplicate.
        cache.currentCommunications = cache.currentCommunications.drop(1)
        assertTrue(presenter.checkDuplicates())
    }
}
