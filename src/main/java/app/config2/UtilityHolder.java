/*
 * Final class whose private constructor blocks any instance; it declares nothing else.
 */
package app.config2;

public final class UtilityHolder {

    private UtilityHolder() {
    }
}
