/*
 * Pairs a form field id with its input box and optional section view ids, keeping the bound views
 * only through weak references, which never keep those views from being collected.
 */
package de.torvonia.amg.base.core.form

import android.view.View
import androidx.annotation.IdRes
import de.torvonia.amg.base.core.widget.InputBoxEditText
import java.lang.ref.WeakReference

/**
 * Provides the connection between form fields and views.
 */
data class FormField<F : FieldId>(
    val id: F,
    @IdRes val inputBoxId : Int,
    @IdRes val sectionId : Int? = null, // can be null
    val type : FieldMode = FieldMode.Copyable,
    val customVisibility: Boolean = false,
    var inputBoxRef : WeakReference<InputBoxEditText>? = null,
    var sectionRef : WeakReference<View>? = null
) {
    /**
     * Null if no input box was bound or it has been collected.
     */
    val inputBox : InputBoxEditText?
        get() = inputBoxRef?.get()

    /**
     * Null if no section was bound or it has been collected.
     */
    val section : View?
        get() = sectionRef?.get()
}
