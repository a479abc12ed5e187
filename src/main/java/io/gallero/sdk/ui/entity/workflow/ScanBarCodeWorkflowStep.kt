/*
 * Describes a barcode-scanning workflow step, with a title, a message, the accepted barcode
 * formats, an optional finder view size and a validation callback, and writes it to a Parcel by
 * hand. Any finder size is turned into the aspect-ratio list handed to WorkflowStep. writeToParcel
 * and ScanBarCodeStepCreator.createFromParcel must handle the fields in the same order, with the
 * same count and flag prefixes.
 */
package io.gallero.sdk.ui.entity.workflow

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import io.gallero.sdk.core.contourdetector.PageAspectRatio
import barcode.config2.BarcodeFormat

/**
 * A finder size of width 3 and height 1 passes listOf(PageAspectRatio(3, 1)) to WorkflowStep. With
 * no size, the list is empty.
 */
data class ScanBarCodeWorkflowStep(
    override val title: String = "",
    override val message: String = "",
    val acceptedCodeTypes: List<BarcodeFormat> = emptyList(),
    val finderViewSize: FinderViewSize? = null,
    override val workflowStepValidation: WorkflowStep.StepValidation<BarCodeWorkflowStepResult> =
        WorkflowStep.StepValidation { null }
    ) : WorkflowStep(
    title,
    message,
    finderViewSize?.let { listOf(PageAspectRatio(it.width, it.height)) } ?: emptyList(),
    false,
    false,
    workflowStepValidation
) {


    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(message)
        // Formats are stored by enum name, with the count first. On reading, valueOf throws
        // IllegalArgumentException for any name that is not in BarcodeFormat.
        out.writeInt(acceptedCodeTypes.size)
        for (codeType in acceptedCodeTypes) {
            out.writeString(codeType.name)
        }
        // A presence flag of 0 or 1 comes first, and FinderViewSize writes its own fields only
        // when the flag is 1.
        if (finderViewSize == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            finderViewSize.writeToParcel(out, flags)
        }
        // The validation goes through Java serialization, so the object must be serializable at
        // runtime.
        out.writeSerializable(workflowStepValidation)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScanBarCodeWorkflowStep> = ScanBarCodeStepCreator()
    }

    class ScanBarCodeStepCreator : Parcelable.Creator<ScanBarCodeWorkflowStep> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ScanBarCodeWorkflowStep {
            val title = parcel.readString()!!
            val message = parcel.readString()!!
            val acceptedCodeTypesLength = parcel.readInt()
            val acceptedCodeTypes = ArrayList<BarcodeFormat>(acceptedCodeTypesLength)
            for (i in 0 until acceptedCodeTypesLength) {
                acceptedCodeTypes.add(BarcodeFormat.valueOf(parcel.readString()!!))
            }
            val finderViewSizeFlag = parcel.readInt()
            val finderViewSize = if (finderViewSizeFlag == 0) {
                null
            } else {
                // Reads the size through FinderViewSize's CREATOR, in step with the writeToParcel
                // call on the writing side.
                parcelableCreator<FinderViewSize>().createFromParcel(parcel)
            }
            val workflowStepValidation =
                parcel.readSerializable() as WorkflowStep.StepValidation<BarCodeWorkflowStepResult>
            return ScanBarCodeWorkflowStep(title, message, acceptedCodeTypes, finderViewSize, workflowStepValidation)
        }

        override fun newArray(arraySize: Int) = arrayOfNulls<ScanBarCodeWorkflowStep>(arraySize)
    }

}
