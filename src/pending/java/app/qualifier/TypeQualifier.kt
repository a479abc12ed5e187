package app.qualifier

import org.koin.ext.getFullName
import kotlin.reflect.KClass

class TypeQualifier(val type: KClass<*>) : Qualifier {
    /**
     * Computed once at construction; value, equality and hashCode all reuse it.
     */
    private val typeName: String = type.getFullName()

    override val value: String
        get() = typeName

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so a NamedQualifier holding the same string never equals this.
        if (other == null || this::class != other::class) return false
        other as TypeQualifier

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "q:'$value'"
    }
}
