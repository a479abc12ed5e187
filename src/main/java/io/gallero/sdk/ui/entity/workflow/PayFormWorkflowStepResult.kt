/*
 * Holds the outcome of a pay-form workflow step (the step, the captured and video-frame pages, the
 * recognition result and an optional polygon) and turns it into a Parcel and back. writeToParcel
 * and PayFormResultCreator.createFromParcel must handle the fields in the same order: step,
 * captured page, video-frame page, recognition result, then the polygon block. Android's
 * Parcelable machinery finds the static CREATOR field and uses it to rebuild instances.
 */
package io.gallero.sdk.ui.entity.workflow

import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable
import io.gallero.sdk.core.payformscanner.model.PayFormRecognitionResult
import io.gallero.sdk.persistence.Page

data class PayFormWorkflowStepResult(
    override val step: WorkflowStep,
    override var capturedPage: Page? = null,
    override var videoFramePage: Page? = null,
    val payformResult: PayFormRecognitionResult? = null,
    val polygon: List<PointF>? = null
) : BasicWorkflowStepResult(step) {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayFormWorkflowStepResult> = PayFormResultCreator()
    }

    /**
     * Any change to the order or count of writes here must also be made in createFromParcel, or
     * every later field is read from the wrong position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(step, flags)
        out.writeParcelable(capturedPage, flags)
        out.writeParcelable(videoFramePage, flags)
        out.writeParcelable(payformResult, flags)
        // Presence flag first, then the point count and the points
        if (polygon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(polygon.size)
            for (point in polygon) {
                out.writeParcelable(point, flags)
            }
        }
    }

    class PayFormResultCreator : Parcelable.Creator<PayFormWorkflowStepResult> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PayFormWorkflowStepResult {
            val classLoader = PayFormWorkflowStepResult::class.java.classLoader
            // step is non-null, so writeToParcel always writes a value; the !! throws if a parcel
            // from elsewhere has null here.
            val step: WorkflowStep = parcel.readParcelable(classLoader)!!
            val capturedPage: Page? = parcel.readParcelable(classLoader)
            val videoFramePage: Page? = parcel.readParcelable(classLoader)
            val result: PayFormRecognitionResult? = parcel.readParcelable(classLoader)

            // A flag of 0 gives null and nothing more is read. For example, flag 1, size 3 and
            // three points give a three-element list.
            val polygon: ArrayList<PointF?>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<PointF?>(size)
                for (i in 0 until size) {
                    val point: PointF? = parcel.readParcelable(classLoader)
                    list.add(point)
                }
                list
            }

            return PayFormWorkflowStepResult(
                step = step,
                capturedPage = capturedPage,
                videoFramePage = videoFramePage,
                payformResult = result,
                polygon = polygon as List<PointF>?
            )
        }

        override fun newArray(size: Int): Array<PayFormWorkflowStepResult?> {
            return arrayOfNulls(size)
        }
    }

}
