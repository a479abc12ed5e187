/*
 * Image processor setup failure, thrown as UnsupportedOperationException with an overridden
 * message.
 */
package io.gallero.sdk.exceptions.imageprocessing

class ImageProcessorInitialisationException(
        override val message: String?
) : UnsupportedOperationException()
