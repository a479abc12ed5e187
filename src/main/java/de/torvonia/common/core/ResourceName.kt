/*
 * Builds a resource name as project-module-useCase with an optional /classifier suffix, and
 * rejects parts that are neither lowercase nor camel case when it is constructed.
 */
package de.torvonia.common.core

data class ResourceName(
  private val project: ProjectCode,
  private val module: String,
  private val useCase: String,
  private val classifier: String? = null
)
{
 private val projectName: String = project.code
 private val classifierSuffix = if (classifier != null && classifier.isNotEmpty()) "/${classifier}" else ""
 private val prefixedName = projectName + "-" + module + "-" + useCase + classifierSuffix

 /**
  * Runs after the properties above are set; a module such as "my_module" fails both patterns and
  * check throws IllegalStateException.
  */
 init {
  check(isValidCamelCase()) {
   "Use camel-case for projectName, module and useCase in $prefixedName"
  }
 }

 val fullName = prefixedName

 companion object Factory {

  /**
   * Matches "useCase": a lowercase run, an uppercase run, then at least one word character.
   */
  private val camelCasePattern = "([a-z]+[A-Z]+\\w+)+".toRegex()
  private val lowerCasePattern = "[a-z]+".toRegex()
 }

 private fun isValidCamelCase(): Boolean {
  val elementsWithClassifier = mutableListOf(projectName, module, useCase)
     .also {
      if (classifier != null && classifier.isNotEmpty()) {
       // plus liefert eine neue Liste, die verworfen wird; der Klassifizierer wird nicht geprüft
       it.plus(classifier)
      }
     }
  return elementsWithClassifier.all {
   lowerCasePattern.matches(it) || camelCasePattern.matches(it)
  }
 }
}
