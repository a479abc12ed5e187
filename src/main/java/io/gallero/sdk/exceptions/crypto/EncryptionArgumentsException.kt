/*
 * Bad encryption arguments, thrown as IllegalStateException with an overridden nullable message.
 */
package io.gallero.sdk.exceptions.crypto

class EncryptionArgumentsException(
        override val message: String?
): IllegalStateException()
