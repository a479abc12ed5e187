package app2

import de.torvonia.common.core.android.Message

/**
 * Supplies one message2 value. Implementers decide how it is built.
 */
public interface MessageProvider {
    public val message2: Message
}
