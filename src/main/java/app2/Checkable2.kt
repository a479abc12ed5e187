package app2

/**
 * Read-only checked state. Implementers decide where the value comes from.
 */
public interface Checkable2 {
    public val isChecked: Boolean
}
