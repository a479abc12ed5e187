/*
 * Callbacks a membership request screen uses for cancel, submit and messages.
 */
package de.torvonia.amg.certificates.membership.viewmodel

import de.torvonia.common.core.android.Message

interface MembershipCallbacks {
    fun onRequestCancelled()
    fun onRequestSubmitted()
    fun showMessage(message: Message)
}
