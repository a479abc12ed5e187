/*
 * Mutable flags for the registration input screen; every flag defaults to false.
 */
package de.torvonia.amg.registration.flow.input

data class RegistrationInputState(
    var isOnline: Boolean = false,
    var backOnConfirm: Boolean = false,
    var showProgress: Boolean = false,
    var showCommunicationSwitch: Boolean = false,
    var showEmailsDifferentError: Boolean = false
)
