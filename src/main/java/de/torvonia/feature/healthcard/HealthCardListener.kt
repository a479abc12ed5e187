/*
 * Callbacks for cancelling or for picking a reason, given as a nullable key and label.
 */
package de.torvonia.feature.healthcard

interface HealthCardListener {

    fun onCancelled()

    fun onReasonSelected(key: String?, label: String?)
}
