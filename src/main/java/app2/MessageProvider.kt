package app2

import de.torvonia.common.core.android.Message

/**
 * Supplies one userFriendlyMessage value. Implementers decide how it is built.
 */
public interface MessageProvider {
    public val userFriendlyMessage: Message
}
