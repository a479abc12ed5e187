/*
 * Three retention levels as plain enum constants, declared in order from source-only to runtime.
 */
package meta;

public enum Retention {
    SOURCE,
    BINARY,
    RUNTIME
}
