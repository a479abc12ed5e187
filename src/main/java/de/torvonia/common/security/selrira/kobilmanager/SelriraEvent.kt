package de.torvonia.common.security.selrira.kobilmanager

/**
 * Base class for the content of a SELRIRA eventSubject.
 */
open class SelriraEvent(open val event: EventType) {

    /**
     * LoginState is also emitted with ACTIVATION_START, so the type, not the class, identifies an
     * event.
     */
    enum class EventType {
        ACTIVATION_START,
        ACTIVATION_END,
        ALERT_ERROR,
        LOGIN_START,
        LOGIN_END,
        PIN_CHANGE_REQUEST_START,
        PIN_CHANGE_END,
        EXIT,
        DEACTIVATE_END,
        PROPERTY_SET_START,
        PROPERTY_SET_END
    }
}
