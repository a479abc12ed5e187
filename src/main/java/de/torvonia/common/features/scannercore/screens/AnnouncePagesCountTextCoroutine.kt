/*
 * Announces a pages-count text through the accessibility helper; a null or empty text produces no
 * announcement.
 */
package de.torvonia.common.features.scannercore.screens

import de.torvonia.common.ui.compose.util.ComposeAccessibilityHelper

private class AnnouncePagesCountTextCoroutine(
        private val text: String?,
        private val accessibilityHelper: ComposeAccessibilityHelper
) {
    suspend fun execute() {
        if (!text.isNullOrEmpty()) {
            accessibilityHelper.announce(text = text)
        }
    }
}
