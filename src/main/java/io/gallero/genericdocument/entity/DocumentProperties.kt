package io.gallero.genericdocument.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @property defaultDisplayText Default display text that represents a document.
 */
@Parcelize
data class DocumentProperties(val defaultDisplayText: String) : Parcelable
