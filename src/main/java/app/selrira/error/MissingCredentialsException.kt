/*
 * One shared instance with a fixed missing-credentials message.
 */
package app.selrira.error

object MissingCredentialsException : SelriraException("User credentials are missing")
