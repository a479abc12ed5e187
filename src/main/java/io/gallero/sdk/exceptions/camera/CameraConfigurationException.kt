/*
 * Camera configuration error thrown as IllegalArgumentException; its message comes from the
 * overridden property.
 */
package io.gallero.sdk.exceptions.camera

class CameraConfigurationException (override val message: String?) : IllegalArgumentException()
