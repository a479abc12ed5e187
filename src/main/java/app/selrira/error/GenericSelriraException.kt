/*
 * Selrira exception that keeps whatever message the caller passes.
 */
package app.selrira.error

class GenericSelriraException(message: String) : SelriraException(message)
