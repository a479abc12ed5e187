package de.torvonia.amg.base.core.model

import android.os.Parcelable
import de.torvonia.common.core.android.Message
import kotlinx.parcelize.Parcelize

/**
 * One page of a tutorial slider: a Lottie animation (its asset path) with the text shown and
 * announced beneath it.
 */
@Parcelize
data class AnimationTutorial(
    val animationPath: String,
    val description: Message
) : Parcelable
