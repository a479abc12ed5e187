/*
 * Pairs a linkId with a webLink string, made Parcelable by @Parcelize.
 */
package de.torvonia.amg.odatamodel.model.weblink

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WebLinkCustomizing(
    val linkId: String,
    val webLink: String,
) : Parcelable
