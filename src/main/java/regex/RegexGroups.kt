/*
 * Looks up a regex group by name and throws where named access is not supported.
 */
package regex

@SinceKotlin("1.2")
fun MatchGroupCollection.findGroupByName(name: String): MatchGroup? =
        (this as? MatchNamedGroupCollection
                ?: throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")).get(name)
