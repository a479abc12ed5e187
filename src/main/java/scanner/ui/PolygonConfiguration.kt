package scanner.ui

/**
 * Configuration for the tracked contour around a page.
 */
interface PolygonConfiguration : ScannerStyle
