/*
 * Checked file access failure, an IOException with an overridden nullable message.
 */
package io.gallero.sdk.exceptions.files

import java.io.IOException

class FileAccessException(override val message: String?) : IOException()
