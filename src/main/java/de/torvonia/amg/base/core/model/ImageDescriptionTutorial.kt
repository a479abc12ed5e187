package de.torvonia.amg.base.core.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One page of a tutorial slider: an image (a path or URI that Coil loads) with its description.
 */
@Parcelize
data class ImageDescriptionTutorial(
    val imagePath: String,
    val description: String
) : Parcelable
