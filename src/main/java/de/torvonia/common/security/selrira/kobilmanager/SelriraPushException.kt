package de.torvonia.common.security.selrira.kobilmanager

import app.selrira.error.SelriraException

/**
 * The message is always prefixed, e.g. "timeout" becomes "Selrira push error: timeout".
 */
class SelriraPushException(errorMessage: String) : SelriraException("Selrira push error: $errorMessage")
