package app2

/**
 * Read-only result of handling a back press. Implementers decide where the value comes from.
 */
public interface BackPressHandler {
    public val isBackPressHandled: Boolean
}
