package de.torvonia.common.core

/**
 * Spezieller [ModuleDescriptor] für Module, die in SMP nicht verwendet werden.
 *
 * Jeder Zugriff wirft eine [IllegalStateException].
 */
object UnusedModuleDescriptor : ModuleDescriptor {

 /**
  * Every property getter throws with this message, so callers must never read this descriptor.
  */
 private const val notUsedMessage = "Not used in SMP "

 override val identifier: String
  get() {
   throw IllegalStateException(notUsedMessage)
  }

 override val displayName: String
  get() {
   throw IllegalStateException(notUsedMessage)
  }

 override val entries: List<String>
  get() {
   throw IllegalStateException(notUsedMessage)
  }
}
