package de.torvonia.common.core

/**
 * Beschreibt ein Modul mit einer Kennung [identifier], einem Anzeigenamen [displayName]
 * und den zugehörigen [entries].
 */

interface ModuleDescriptor {
 /**
  * Implementations may throw on access, as UnusedModuleDescriptor does.
  */
 val identifier: String
 val displayName: String
 val entries: List<String> }
