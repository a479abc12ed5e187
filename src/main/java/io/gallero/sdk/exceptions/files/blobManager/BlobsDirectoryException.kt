/*
 * Checked IOException for blob directory problems, with an overridden nullable message.
 */
package io.gallero.sdk.exceptions.files.blobManager

import java.io.IOException

class BlobsDirectoryException(override val message: String?) : IOException()
