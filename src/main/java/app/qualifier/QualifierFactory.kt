/*
 * Builds qualifiers from a plain string, from a reified type's KClass, or from an enum constant's
 * lowercased string form. The named, qualifier and createQualifier overloads are aliases that
 * produce identical results.
 */
package app.qualifier

import java.util.Locale

fun named(name: String): NamedQualifier = NamedQualifier(name)

inline fun <reified T : Any> named(): TypeQualifier = TypeQualifier(T::class)

fun <E : Enum<E>> named(enum: Enum<E>): Qualifier = enum.fromEnum()

inline fun <reified T : Any> qualifier(): TypeQualifier =
    TypeQualifier(T::class)

fun qualifier(name: String): NamedQualifier =
    NamedQualifier(name)

fun <E : Enum<E>> qualifier(enum: Enum<E>): Qualifier = enum.fromEnum()

/**
 * Lowercasing uses the default locale, so the result can vary by device; under a Turkish locale,
 * for example, a constant ITEM becomes "ıtem" rather than "item".
 */
fun <E : Enum<E>> Enum<E>.fromEnum(): Qualifier =
    qualifier(toString().lowercase(Locale.getDefault()))

fun createQualifier(name: String): NamedQualifier = NamedQualifier(name)

inline fun <reified T : Any> createQualifier(): TypeQualifier = TypeQualifier(T::class)
