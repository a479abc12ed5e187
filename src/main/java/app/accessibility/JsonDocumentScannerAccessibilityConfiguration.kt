package app.accessibility

/**
 * Allows setting custom accessibility texts for the document scanner's views and buttons.
 *
 * This is a useful functionality that you can use to change the view titles and descriptions that are presented to users
 * when the device uses accessibility services such as `TalkBack`. For more information on accessibility, visit:
 * https://developer.android.com/guide/topics/ui/accessibility/
 *
 * This example shows how to change the accessibility titles and descriptions on different views and buttons
 * of the document scanner:
 *
 *      JsonDocumentScannerAccessibilityConfiguration(
 *        flashButtonAccessibilityLabel = "Custom label flash button", // Declare the label (title) as presented when at the flash button when using accessibility services
 *        flashButtonAccessibilityHint = "Custom hint flash button", // Declare the description (hint) presented when at the flash button when using accessibility services
 *
 *        multiPageButtonAccessibilityLabel = "Custom label keep page button", // Declare the label (title) presented when at the multi-page button when using accessibility services
 *        multiPageButtonAccessibilityHint = "Custom hint keep page button", // Declare the description (hint) presented when at the multi-page button when using accessibility services
 *
 *        autoSnappingButtonAccessibilityLabel = "Custom auto-snapping label", // Declare the label (title) presented when at the auto-snapping button when using accessibility services
 *        autoSnappingButtonAccessibilityHint = "Custom auto-snapping hint", // Declare the description (hint) presented when at the auto-snapping button when using accessibility services
 *
 *        cancelButtonAccessibilityLabel = "Custom label cancel/finish button", // Declare the label (title) presented when at the cancel/finish button when using accessibility services
 *        cancelButtonAccessibilityHint = "Custom hint cancel/finish button", // Declare the description (hint) presented when at the cancel/finish button when using accessibility services
 *
 *        pageCounterButtonAccessibilityLabel = "Custom label page counter button", // Declare the label (title) presented when at the page counter button when using accessibility services
 *        pageCounterAccessibilityHint = "Custom hint page counter button", // Declare the description (hint) presented when at the page counter button when using accessibility services
 *
 *        shutterButtonAccessibilityLabel = "Custom label shutter button", // Declare the label (title) presented when at the shutter button when using accessibility services
 *        shutterButtonAccessibilityHint = "Custom hint shutter button" // Declare the description (hint) presented when at the shutter button when using accessibility services
 *      )
 *
 * @param flashButtonAccessibilityLabel Accessibility label of the flash button.
 * @param multiPageButtonAccessibilityLabel Accessibility label of the multi-page button.
 * @param autoSnappingButtonAccessibilityLabel Accessibility label of the auto-snapping button.
 * @param cancelButtonAccessibilityLabel Accessibility label of the cancel/finish button.
 * @param pageCounterButtonAccessibilityLabel Accessibility label of the page counter button.
 * @param shutterButtonAccessibilityLabel Accessibility label of the shutter button.
 *
 * @param flashButtonAccessibilityHint Accessibility hint of the flash button.
 * @param multiPageButtonAccessibilityHint Accessibility hint of the multi-page button.
 * @param autoSnappingButtonAccessibilityHint Accessibility hint of the auto-snapping button.
 * @param cancelButtonAccessibilityHint Accessibility hint of the cancel/finish button.
 * @param pageCounterAccessibilityHint Accessibility hint of the page counter button.
 * @param shutterButtonAccessibilityHint Accessibility hint of the shutter button.
 */
data class JsonDocumentScannerAccessibilityConfiguration(
    var flashButtonAccessibilityLabel : String,
    var flashButtonAccessibilityHint : String,
    var multiPageButtonAccessibilityLabel : String,
    var multiPageButtonAccessibilityHint : String,
    var autoSnappingButtonAccessibilityLabel : String,
    var autoSnappingButtonAccessibilityHint : String,
    var cancelButtonAccessibilityLabel : String,
    var cancelButtonAccessibilityHint : String,
    var pageCounterButtonAccessibilityLabel : String,
    var pageCounterAccessibilityHint : String,
    var shutterButtonAccessibilityLabel : String,
    var shutterButtonAccessibilityHint : String,
)
