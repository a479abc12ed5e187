/*
 * Mutable state holding an online flag and a progress flag, both false at first.
 */
package de.torvonia.amg.activationflow.videoident

data class VideoIdentStarterData(
    var isOnline: Boolean = false,
    var showProgress: Boolean = false
)
