/*
 * Masks password text for a Compose text field by swapping each character for the mask string,
 * except for at most one position given by visibleChar, which stays readable. equals and hashCode
 * compare mask and visibleChar, so two instances built from the same values count as the same
 * transformation. The companion delay is read by the composable that builds these instances.
 */
package de.torvonia.common.ui.compose.util

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Masks password inputs by replacing characters with a [mask] like "•",
 * but keeps the character under [visibleChar] visible.
 */
class AdvancedPasswordVisualTransformation(
    private val visibleChar: Int?,
    private val mask: String = "•",
) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val output = buildAnnotatedString {
            // Out-of-range indices count the same as null, so negative or past-the-end values mask
            // everything. For "abc" with visibleChar 1: maskCount 1, revealed 'b', suffixCount
            // 3-1-1=1, giving "•b•".
            if (
                visibleChar != null &&
                visibleChar in text.indices
            ) {
                val maskCount = visibleChar
                val revealedChar = text[visibleChar]
                val suffixCount = text.length - visibleChar - 1
                append(
                    mask.repeat(maskCount) +
                            revealedChar +
                            mask.repeat(suffixCount),
                )
            } else {
                append(mask.repeat(text.length))
            }
            // Marks the masked text with a string annotation
            if (text.isNotEmpty())
                addStringAnnotation(tag = "A", annotation = "B", start = 0, end = text.length)
        }

        return TransformedText(
            text = output,
            offsetMapping = OffsetMapping.Identity,
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is AdvancedPasswordVisualTransformation)
            return false
        if (mask != other.mask)
            return false
        if (visibleChar != other.visibleChar)
            return false
        return true
    }

    /**
     * Equal instances share mask and visibleChar, so they always sum to the same hash, which keeps
     * this in line with equals.
     */
    override fun hashCode(): Int = mask.hashCode() + (visibleChar ?: 0)

    companion object {
        const val revealDelayMillis = 2000L
    }
}
