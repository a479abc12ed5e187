/*
 * Gives AppIcons.FilledStyle six icons. Each is an extension property whose getter returns a
 * private vector that missingArtIcon builds on first read, all in this file's one fill colour. The
 * shape indices count up from 0, and missingArtIcon takes them modulo 4, so Plus (4) and
 * Questionmark (5) repeat the circle and square of CaretLeft (0) and CaretRight (1).
 */
package de.torvonia.common.ui.compose.icons.filled

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.missingArtIcon

// Icons whose drawing is absent from the tree: plain placeholder shapes (see missingArtIcon).
private val placeholderColor = Color(0xFF37474F)

/**
 * The lazy delegate runs missingArtIcon only when CaretLeft is first read; every later read
 * returns that same ImageVector instance instead of building a new one.
 */
private val caretLeftVector: ImageVector by lazy { missingArtIcon("CaretLeft", placeholderColor, 0) }
val AppIcons.FilledStyle.CaretLeft: ImageVector get() = caretLeftVector

private val caretRightVector: ImageVector by lazy { missingArtIcon("CaretRight", placeholderColor, 1) }
val AppIcons.FilledStyle.CaretRight: ImageVector get() = caretRightVector

private val infoVector: ImageVector by lazy { missingArtIcon("Info", placeholderColor, 2) }
val AppIcons.FilledStyle.Info: ImageVector get() = infoVector

private val insuranceVector: ImageVector by lazy { missingArtIcon("Insurance", placeholderColor, 3) }
val AppIcons.FilledStyle.Insurance: ImageVector get() = insuranceVector

/**
 * Index 4 gives 4 % 4 = 0 in missingArtIcon, so Plus takes the circle branch, the same shape as
 * CaretLeft.
 */
private val plusVector: ImageVector by lazy { missingArtIcon("Plus", placeholderColor, 4) }
val AppIcons.FilledStyle.Plus: ImageVector get() = plusVector

private val questionmarkVector: ImageVector by lazy { missingArtIcon("Questionmark", placeholderColor, 5) }
val AppIcons.FilledStyle.Questionmark: ImageVector get() = questionmarkVector
