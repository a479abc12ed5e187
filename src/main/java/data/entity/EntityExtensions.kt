/*
 * Converts an entity's millisecond update timestamp to Instant and negates validity.
 */
package data.entity

import java.time.Instant

fun Entity<*, *>.lastUpdateInstant(): Instant = Instant.ofEpochMilli(lastEntityUpdateTimestamp)

fun Entity<*, *>.isEntityInvalid() = !isValid()
