/*
 * Unsupported camera transformation, thrown as UnsupportedOperationException with an overridden,
 * nullable message.
 */
package io.gallero.sdk.exceptions.camera

class CameraTransformationException(
        override val message: String?
): UnsupportedOperationException()
