/*
 * Unchecked encryption setup failure whose message comes from the overridden property.
 */
package io.gallero.sdk.exceptions.crypto

class EncryptionInitException(
        override val message: String?
): RuntimeException()
