package de.torvonia.common.network.client.datasource

/**
 * Only public constructors count, so a class whose constructors are all non-public also reports
 * true.
 */
private fun Any.hasNoPublicConstructors(): Boolean {
    return this::class.java.constructors.isEmpty()
}

// Anonymous classes expose no public constructors.
val Any.isAnonymous get() = hasNoPublicConstructors()
