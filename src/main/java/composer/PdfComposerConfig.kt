/*
 * Config that makes PdfComposer use the given page size instead of FROM_IMAGE.
 */
package composer

import app.imaging.PageSize

class PdfComposerConfig(val pdfPageSize: PageSize): ComposerConfig
