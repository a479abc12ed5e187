/*
 * A closed set of project codes; the private constructor allows only the three nested objects.
 */
package de.torvonia.common.core

sealed class ProjectCode private constructor(val code: String) {
 object ProjectCodeOne : ProjectCode(code = "amg")
 object ProjectCodeTwo : ProjectCode(code = "abp")
 object ProjectCodeThree : ProjectCode(code = "acl")
}
