/*
 * Config with no settings, used as the default argument of composeDocument; PdfComposer then falls
 * back to FROM_IMAGE page size.
 */
package composer

class DefaultComposerConfig: ComposerConfig
