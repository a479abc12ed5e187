package de.torvonia.common.core

/**
 * The private constructor restricts codes to these three objects.
 */
sealed class ProjectCode private constructor(val code: String) {
 object Amg : ProjectCode(code = "amg")
 object Abp : ProjectCode(code = "abp")
 object Acl : ProjectCode(code = "acl")
}
