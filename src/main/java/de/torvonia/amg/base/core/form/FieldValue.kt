/*
 * Pairs a form field id with its text, which may be null; two values are equal only when both id
 * and text match.
 */
package de.torvonia.amg.base.core.form

/**
 * Model for values of a form field.
 */
data class FieldValue<F>(val id: F, val value: String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FieldValue<*>) return false

        if (id != other.id) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        // A null id or null value adds 0, e.g. an id hash of 5 with a null value gives 31*5+0 =
        // 155.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FieldValue(id=$id, value=$value)"
    }


}
