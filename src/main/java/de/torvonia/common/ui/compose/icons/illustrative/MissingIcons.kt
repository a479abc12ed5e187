/*
 * Gives AppIcons.IllustrativeStyle five icons, each a getter over a private vector that
 * missingArtIcon builds lazily in this family's own fill colour. The shape indices run 0 to 4, so
 * circle, square, diamond and triangle come first. ProfessionalToothCleaning (4 % 4 = 0) then
 * draws a circle again, which makes it look like AuxiliaryMeans.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.missingArtIcon

// Icons whose drawing is absent from the tree: plain placeholder shapes (see missingArtIcon).
private val placeholderColor = Color(0xFFEF6C00)

private val auxiliaryMeansVector: ImageVector by lazy { missingArtIcon("AuxiliaryMeans", placeholderColor, 0) }
val AppIcons.IllustrativeStyle.AuxiliaryMeans: ImageVector get() = auxiliaryMeansVector

private val balloonVector: ImageVector by lazy { missingArtIcon("Balloon", placeholderColor, 1) }
val AppIcons.IllustrativeStyle.Balloon: ImageVector get() = balloonVector

private val devicesVector: ImageVector by lazy { missingArtIcon("Devices", placeholderColor, 2) }
val AppIcons.IllustrativeStyle.Devices: ImageVector get() = devicesVector

private val number4Vector: ImageVector by lazy { missingArtIcon("Number4", placeholderColor, 3) }
val AppIcons.IllustrativeStyle.Number4: ImageVector get() = number4Vector

/**
 * The name string passed here becomes the name of the ImageVector that ImageVector.Builder
 * creates, and it matches the property name.
 */
private val professionalToothCleaningVector: ImageVector by lazy { missingArtIcon("ProfessionalToothCleaning", placeholderColor, 4) }
val AppIcons.IllustrativeStyle.ProfessionalToothCleaning: ImageVector get() = professionalToothCleaningVector
