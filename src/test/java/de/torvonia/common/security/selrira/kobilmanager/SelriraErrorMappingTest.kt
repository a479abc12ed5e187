/*
 * Fixes how toErrorEvent maps AstStatus values, together with an event id, to SelriraError values,
 * and how toHttpErrorEvent maps an alert's subsystem and code to SelriraAlertState types. Statuses
 * with their own error map to shared objects, and any other status becomes an ErrorWithEventId.
 * That error's message carries the status name and the event id.
 */
package de.torvonia.common.security.selrira.kobilmanager

import app.selrira.error.SelriraAlertState
import app.selrira.error.SelriraError
import app.selrira.error.isSelriraAlert
import com.selrira.midapp.ast.api.enums.AstStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class SelriraErrorMappingTest {

    @Test
    fun statusesMapToTheirErrors() {
        // assertSame shows that these statuses map to single shared objects, so the event id
        // passed in does not reach them.
        assertSame(SelriraError.InvalidPinError, AstStatus.INVALID_PIN.toErrorEvent(3))
        assertSame(SelriraError.PinBlockedError, AstStatus.PIN_BLOCKED.toErrorEvent(3))
        assertTrue(AstStatus.LOCKED_USER.toErrorEvent(0).isSelriraAlert())
        // The message has the form "Selrira error code: <status name>, eventId: <id>", here
        // INVALID_ACTIVATION_CODE with 7.
        assertEquals(
            "Selrira error code: INVALID_ACTIVATION_CODE, eventId: 7",
            AstStatus.INVALID_ACTIVATION_CODE.toErrorEvent(7).message
        )
        // NEGATIVE has no error of its own, so it falls through to ErrorWithEventId with the same
        // message form, using id 5.
        val unlisted = AstStatus.NEGATIVE.toErrorEvent(5)
        assertTrue(unlisted is SelriraError.ErrorWithEventId)
        assertEquals("Selrira error code: NEGATIVE, eventId: 5", unlisted.message)
    }

    @Test
    fun alertsMapBySubsystemAndCode() {
        // Subsystem 300 gives an update alert whatever the code, while subsystem 500 depends on
        // the code: 6 is terminal, 25 is session, and 29 is still counted as a Selrira alert.
        assertTrue(AlertState(SelriraEvent.EventType.ALERT_ERROR, 300, 6).toHttpErrorEvent() is SelriraAlertState.UpdateAlertState)
        assertTrue(AlertState(SelriraEvent.EventType.ALERT_ERROR, 500, 6).toHttpErrorEvent() is SelriraAlertState.TerminalAlertState)
        assertTrue(AlertState(SelriraEvent.EventType.ALERT_ERROR, 500, 25).toHttpErrorEvent() is SelriraAlertState.SessionAlertState)
        assertTrue(AlertState(SelriraEvent.EventType.ALERT_ERROR, 500, 29).toHttpErrorEvent().isSelriraAlert())
        // Subsystem 400 with code 6 becomes a reader alert that isSelriraAlert does not count, and
        // its message reads "subsystem:code", here "400:6".
        val other = AlertState(SelriraEvent.EventType.ALERT_ERROR, 400, 6).toHttpErrorEvent()
        assertTrue(other is SelriraAlertState.ReaderAlertState)
        assertFalse(other.isSelriraAlert())
        assertEquals("Selrira alert state: 400:6", other.message)
    }
}
