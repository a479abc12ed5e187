/*
 * Holds a shared integer constant named as a dialog request code.
 */
package de.torvonia.amg.base.core.dialogs

object DialogRequestCodes {

    const val REQUEST_CODE_ONLINE_PORTAL = 1001
}
