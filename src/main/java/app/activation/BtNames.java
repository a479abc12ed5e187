/*
 * Holds a public default name list with a single entry.
 */
package app.activation;

public class BtNames {

    @SuppressWarnings("WeakerAccess")
    public static final String[] defaultNames = {"nb"};
}
