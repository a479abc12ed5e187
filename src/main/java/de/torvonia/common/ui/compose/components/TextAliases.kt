package de.torvonia.common.ui.compose.components

/** Names some screens give to [Texts]; its variants (`AppText.body`, ...) are reached through them. */
typealias AppText = Texts
typealias FutureText = Texts
typealias AmgText = Texts
