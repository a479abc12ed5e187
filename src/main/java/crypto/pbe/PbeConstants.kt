/*
 * Holds one shared constant, the scheme string pbe.
 */
package crypto.pbe

object PbeConstants {

    const val scheme = "pbe"

}
