package io.gallero.sdk.exceptions.rtuui.workflow

import java.io.IOException

/**
 * Exception thrown when the configuration of the RTUi Workflows is wrong,
 * double check your workflow configuration or reset it.
 *
 */
class WorkflowsConfigurationException(message: String) : IOException(message)
