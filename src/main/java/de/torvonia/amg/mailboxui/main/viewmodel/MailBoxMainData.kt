/*
 * Holds the mailbox main screen's state: an optional storage duration and a flag.
 */
package de.torvonia.amg.mailboxui.main.viewmodel

data class MailBoxMainData(val storeDays: Int? = null, val showInfoButton: Boolean = false)
