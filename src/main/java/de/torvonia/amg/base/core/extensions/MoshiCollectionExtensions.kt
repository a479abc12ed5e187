/*
 * Builds Moshi JSON adapters for lists and sets of E: each adapter function wraps the element type
 * in a parameterized List or MutableSet type and asks Moshi for a matching adapter.
 */
package de.torvonia.amg.base.core.extensions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Pass elementType explicitly when E is itself generic, because E::class.java carries no type
 * arguments.
 */
inline fun <reified E> Moshi.listAdapter(
    elementType: Type = E::class.java
): JsonAdapter<List<E>> = adapter(listType<E>(elementType))

inline fun <reified E> listType(
    elementType: Type = E::class.java
): Type {
    return Types.newParameterizedType(List::class.java, elementType)
}

inline fun <reified E> Moshi.setAdapter(
    elementType: Type = E::class.java
): JsonAdapter<Set<E>> = adapter(mutableSetType<E>(elementType))

inline fun <reified E> mutableSetType(
    elementType: Type = E::class.java
): Type {
    return Types.newParameterizedType(MutableSet::class.java, elementType)
}
