/*
 * Base for exceptions about a missing module; the message asks to add
 * io.gallero:<moduleName>:VERSION to build.gradle.
 */
package io.gallero.sdk.exceptions.base

abstract class GradleDependencyException(dependencyName: String, moduleName: String)
    : RuntimeException("Can't get $dependencyName. Please, check that you added the " +
        "dependency on io.gallero:$moduleName:VERSION into build.gradle file of the project")
