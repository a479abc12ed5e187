package de.torvonia.common.ui.compose.icons

/**
 * The holder of the app's icons. Each icon is an extension property on one of the three families
 * (in the packages icons.filled, icons.outlined and icons.illustrative), so a caller writes
 * `AppIcons.OutlinedStyle.Close`; [AllIcons] names every icon for the lookup by name.
 */
public object AppIcons {
    /** Solid icons. */
    public object FilledStyle

    /** Line icons. */
    public object OutlinedStyle

    /** Large two-tone pictograms. */
    public object IllustrativeStyle
}
