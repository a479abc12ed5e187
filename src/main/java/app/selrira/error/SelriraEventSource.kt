package app.selrira.error

/**
 * Marks the Selrira errors that come from an SDK event (an event id or a reader alert) rather
 * than from a lock-out.
 */
interface SelriraEventSource
