/*
 * Sealed base for the field and section row holders of one adapter.
 */
package io.gallero.sdk.ui.view.genericdocument.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
