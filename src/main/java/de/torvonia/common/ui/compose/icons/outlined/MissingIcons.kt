/*
 * Gives AppIcons.OutlinedStyle twelve icons. Each is an extension property whose getter returns a
 * private vector that missingArtIcon builds lazily in this family's fill colour. The indices run 0
 * to 11, so the four shapes cycle three times: 0, 4 and 8 draw circles, 1, 5 and 9 squares, 2, 6
 * and 10 diamonds, and 3, 7 and 11 triangles. Icons in this family differ only by name and shape,
 * so Clock (4) looks the same as AokServices (0).
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.missingArtIcon

// Icons whose drawing is absent from the tree: plain placeholder shapes (see missingArtIcon).
private val placeholderColor = Color(0xFF00796B)

/**
 * The vector stays unbuilt until AokServices is first read. After that, every read returns the
 * same ImageVector held by the lazy delegate.
 */
private val aokServicesVector: ImageVector by lazy { missingArtIcon("AokServices", placeholderColor, 0) }
val AppIcons.OutlinedStyle.AokServices: ImageVector get() = aokServicesVector

private val arrowLeftVector: ImageVector by lazy { missingArtIcon("ArrowLeft", placeholderColor, 1) }
val AppIcons.OutlinedStyle.ArrowLeft: ImageVector get() = arrowLeftVector

private val caretSelectVector: ImageVector by lazy { missingArtIcon("CaretSelect", placeholderColor, 2) }
val AppIcons.OutlinedStyle.CaretSelect: ImageVector get() = caretSelectVector

private val checkCircleVector: ImageVector by lazy { missingArtIcon("CheckCircle", placeholderColor, 3) }
val AppIcons.OutlinedStyle.CheckCircle: ImageVector get() = checkCircleVector

private val clockVector: ImageVector by lazy { missingArtIcon("Clock", placeholderColor, 4) }
val AppIcons.OutlinedStyle.Clock: ImageVector get() = clockVector

/**
 * Index 5 gives 5 % 4 = 1 in missingArtIcon, so EyeClosed is the filled square that ArrowLeft and
 * ScreenShare also draw.
 */
private val eyeClosedVector: ImageVector by lazy { missingArtIcon("EyeClosed", placeholderColor, 5) }
val AppIcons.OutlinedStyle.EyeClosed: ImageVector get() = eyeClosedVector

private val gridVector: ImageVector by lazy { missingArtIcon("Grid", placeholderColor, 6) }
val AppIcons.OutlinedStyle.Grid: ImageVector get() = gridVector

private val newTabVector: ImageVector by lazy { missingArtIcon("NewTab", placeholderColor, 7) }
val AppIcons.OutlinedStyle.NewTab: ImageVector get() = newTabVector

private val playCircleVector: ImageVector by lazy { missingArtIcon("PlayCircle", placeholderColor, 8) }
val AppIcons.OutlinedStyle.PlayCircle: ImageVector get() = playCircleVector

private val screenShareVector: ImageVector by lazy { missingArtIcon("ScreenShare", placeholderColor, 9) }
val AppIcons.OutlinedStyle.ScreenShare: ImageVector get() = screenShareVector

private val trainVector: ImageVector by lazy { missingArtIcon("Train", placeholderColor, 10) }
val AppIcons.OutlinedStyle.Train: ImageVector get() = trainVector

/**
 * Index 11 gives 11 % 4 = 3, which falls to the else branch of missingArtIcon, so WhatsApp is
 * drawn as the triangle.
 */
private val whatsAppVector: ImageVector by lazy { missingArtIcon("WhatsApp", placeholderColor, 11) }
val AppIcons.OutlinedStyle.WhatsApp: ImageVector get() = whatsAppVector
