/*
 * HttpException for any status; overriding both makes equality compare them.
 */
package network.errors

data class UnhandledRequestException(
    override val httpStatusCode: Int,
    override val message: String
) : HttpException(httpStatusCode, message)
