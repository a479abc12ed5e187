/*
 * Enumerates the page size options handed to PDF composition.
 */
package app.imaging

enum class PageSize {
    FROM_IMAGE,
    A4,
    FIXED_A4,
    US_LETTER,
    FIXED_US_LETTER,
    AUTO_LOCALE,
    AUTO
}
