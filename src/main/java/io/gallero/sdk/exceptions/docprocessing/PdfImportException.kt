/*
 * Checked IOException for PDF import errors; the message cannot be null.
 */
package io.gallero.sdk.exceptions.docprocessing

import java.io.IOException

class PdfImportException(message: String) : IOException(message)
