/*
 * Holds one processed page as data: id, polygon, detection status, filter, size limit, tunes,
 * filter order and image source, each with a default. It can travel between Android components as
 * a Parcelable through @Parcelize and be written with Java serialization. The secondary
 * constructors accept shorter argument lists.
 */
package io.gallero.sdk.persistence

import android.graphics.PointF
import android.os.Parcelable
import app.imaging.FilterType
import io.gallero.sdk.core.contourdetector.DetectionStatus
import io.gallero.sdk.process.TuneOperation
import kotlinx.parcelize.Parcelize
import java.io.Serializable
import java.util.UUID

/**
 * (de)serializable representation of an image processing result (page)
 **/
@Parcelize
data class Page(
    val pageId: String = UUID.randomUUID().toString(),
    val polygon: List<PointF> = emptyList(),
    val detectionStatus: DetectionStatus = DetectionStatus.OK,
    val filter: FilterType = FilterType.NONE,
    val documentImageSizeLimit: Size = Size(),
    val tunes: List<TuneOperation> = emptyList(),
    val filterOrder: Int = 0,
    val pageImageSource: PageImageSource = PageImageSource.UNDEFINED
) : Parcelable, Serializable {

    /**
     * Fields not passed keep their defaults: a Size of Int.MAX_VALUE by Int.MAX_VALUE, no tunes,
     * filter order 0 and source UNDEFINED.
     */
    constructor(
        pageId: String = UUID.randomUUID().toString(),
        polygon: List<PointF> = emptyList(),
        detectionStatus: DetectionStatus = DetectionStatus.OK,
        filter: FilterType
    ) : this(pageId, polygon, detectionStatus, filter, Size())

    /**
     * With no filter argument, the page gets FilterType.NONE and the same unbounded Size.
     */
    constructor(
        pageId: String = UUID.randomUUID().toString(),
        polygon: List<PointF> = emptyList(),
        detectionStatus: DetectionStatus = DetectionStatus.OK
    ) : this(pageId, polygon, detectionStatus, FilterType.NONE, Size())

    /**
     * Empty tunes and order 0 are passed explicitly, and pageImageSource stays UNDEFINED.
     */
    constructor(
        pageId: String = UUID.randomUUID().toString(),
        polygon: List<PointF> = emptyList(),
        detectionStatus: DetectionStatus = DetectionStatus.OK,
        filter: FilterType,
        documentImageSizeLimit: Size
    ) : this(pageId, polygon, detectionStatus, filter, documentImageSizeLimit, emptyList(), 0)

    /**
     * Serializable size given by width and height
     */
    data class Size(
        val width: Int = Int.MAX_VALUE,
        val height: Int = Int.MAX_VALUE
    ) : Serializable

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
