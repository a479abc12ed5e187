/*
 * Calls SdkEventListener's SDK callbacks directly. It then reads what they publish to a subject of
 * events and what they write into a shared SelriraState whose userId is "MAX". Because a
 * BehaviorSubject keeps its latest item, events.value shows the event that the most recent
 * callback produced.
 */
package de.torvonia.common.security.selrira.kobilmanager

import app.selrira.error.SelriraAlertState
import com.selrira.midapp.ast.api.enums.AstStatus
import com.selrira.midapp.ast.api.enums.ConfigKey
import com.selrira.midapp.ast.api.enums.HostDeviceType
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test

class SdkEventListenerTest {

    /**
     * A BehaviorSubject keeps its last item, so events.value can be read after each callback
     * without subscribing.
     */
    private val events = BehaviorSubject.create<SelriraEvent>()
    private val state = SelriraState(userId = "MAX")
    private val listener = SdkEventListener(events, PublishSubject.create(), "/config", state)

    @Test
    fun loginBeginAsksForLoginOnlyForAnActivatedUser() {
        // A user list that contains the state's userId starts a login, and the device type is kept
        // in the state.
        listener.onLoginBegin(HostDeviceType.VIRTUALDEVICE, mutableListOf("MAX"))
        assertEquals(SelriraEvent.EventType.LOGIN_START, events.value!!.event)
        assertEquals(HostDeviceType.VIRTUALDEVICE, state.lastDeviceType)

        // A list without "MAX" starts an activation instead, and that list becomes the state's
        // activatedUsers.
        listener.onLoginBegin(HostDeviceType.MIDENTITY, mutableListOf("ERIKA"))
        assertEquals(SelriraEvent.EventType.ACTIVATION_START, events.value!!.event)
        assertEquals(listOf("ERIKA"), state.activatedUsers)
    }

    @Test
    fun endsCarryTheirStatusAndAlertsBecomeErrors() {
        listener.onLoginEnd(HostDeviceType.MIDENTITY, AstStatus.OK, "123456", null, 3, 0)
        // The login end becomes a LoginState carrying the event type, the status, the "123456"
        // value and the two counts 3 and 0; the null argument does not appear in it.
        assertEquals(LoginState(SelriraEvent.EventType.LOGIN_END, AstStatus.OK, "123456", 3, 0), events.value)

        listener.onDeactivateEnd(AstStatus.OK, mutableListOf())
        assertEquals(emptyList<String>(), state.activatedUsers)

        // The subscriber waits for PIN_CHANGE_END before the alert is sent, so the alert for
        // subsystem 500 and code 25 reaches it as a SessionAlertState error rather than as an
        // event.
        val waiting = events.awaitEvent(SelriraEvent.EventType.PIN_CHANGE_END).test()
        listener.onAlert(HostDeviceType.MIDENTITY, 500, 25)
        waiting.assertError { it is SelriraAlertState.SessionAlertState }
    }

    @Test
    fun configurationAnswersByKey() {
        // CERTIFICATE_POLICY and SERVER_BUSY_TIMEOUT give fixed values, CONFIG_BUNDLE gives the
        // path passed to the constructor, and WHITELIST gives an empty string.
        assertEquals("software", listener.getAppConfigParameter(ConfigKey.CERTIFICATE_POLICY))
        assertEquals("/config", listener.getAppConfigParameter(ConfigKey.CONFIG_BUNDLE))
        assertEquals(30, listener.getAppConfigParameter(ConfigKey.SERVER_BUSY_TIMEOUT))
        assertEquals("", listener.getAppConfigParameter(ConfigKey.WHITELIST))
    }
}
