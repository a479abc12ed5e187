package app2

/**
 * Read-only checked state. Implementers decide where the value comes from.
 */
public interface BackPressHandler {
    public val isChecked: Boolean
}
