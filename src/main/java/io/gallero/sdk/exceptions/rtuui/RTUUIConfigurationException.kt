package io.gallero.sdk.exceptions.rtuui

import java.io.IOException

/**
 * Exception thrown when the configuration of the RTUi is wrong, double check your configuration.
 *
 */
open class RTUUIConfigurationException(message: String) : IOException(message)
