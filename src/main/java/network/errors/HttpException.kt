/*
 * ApiException adding an HTTP status code; subclasses may override both.
 */
package network.errors

abstract class HttpException(open val httpStatusCode: Int, override val message: String) : ApiException(message)
