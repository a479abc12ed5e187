/*
 * Single shared exception signalling that the database rejected the pass-phrase.
 */
package app.database

object WrongPasswordException : RuntimeException()
