/*
 * Describes a data entry by name, namespace, code and metadata; qualifiedName joins namespace and
 * name with a dot.
 */
package de.torvonia.amg.base.core.domain

interface WelreniaData {
    val qualifiedName: String
        get() = "$namespace.$name"
    val namespace: String
    val code: String
    val value: String
    val type: String
    val description: String
    val category: String
    val source: String
    val version: String
    val name: String
}
