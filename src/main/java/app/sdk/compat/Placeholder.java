/*
 * Empty holder whose static init does nothing, annotated with SinceKotlin version 1.6.
 */
package app.sdk.compat;

import kotlin.SinceKotlin;

public final class Placeholder {
    @SinceKotlin(version = "1.6")
    public static void init() { }
}
