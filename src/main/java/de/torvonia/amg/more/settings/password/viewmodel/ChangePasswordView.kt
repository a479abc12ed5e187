/*
 * Declares the callbacks a password-change screen offers: close, set a password field, dismiss the
 * keyboard, reset fields and show a message.
 */
package de.torvonia.amg.more.settings.password.viewmodel

import de.torvonia.common.core.android.model.Password
import app.credentials.Username

interface ChangePasswordView {
    fun close()
    fun setPasswordField(password: Password, updateTextField: Boolean)
    fun dismissKeyboard()
    fun resetFields()
    fun showMessage(message: Username)
}
