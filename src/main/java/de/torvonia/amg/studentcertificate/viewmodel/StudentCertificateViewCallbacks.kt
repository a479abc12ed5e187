/*
 * Lists what a view must implement to receive toasts, announced messages, load, dismiss, finish
 * and cancel events, and a chosen pair of universities.
 */
package de.torvonia.amg.studentcertificate.viewmodel

import de.torvonia.amg.odatamodel.model.University
import de.torvonia.common.core.android.Message

interface StudentCertificateViewCallbacks {
    fun showToast(text: String)
    fun announceMessage(message: Message)
    fun onLoadStarted()
    fun onDismiss()
    fun onFinished()
    fun onCancel()
    fun onUniversityPairSelected(first: University, second: University)
}
