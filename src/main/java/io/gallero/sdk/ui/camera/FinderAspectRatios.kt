package io.gallero.sdk.ui.camera

import io.gallero.sdk.core.contourdetector.PageAspectRatio

/**
 * The finder's aspect ratios for the page aspect ratios that a detection or a workflow step
 * requires.
 */
fun List<PageAspectRatio>.toFinderAspectRatios(): List<FinderAspectRatio> =
    map { FinderAspectRatio(it.width, it.height) }
