package com.selrira.midapp.ast.api.astchannel;

/**
 * Outcome of channel operations. closeConnection returns it, and responses report it through
 * getStatus.
 */
public enum ChannelResult {
    OK, HTTP_STATUS,
    /**
     * There have been problems when establish an SSL connection.
     * ({@link AstChannel#connect()} fail. )
     */
    SSL_ERROR,
    /**
     * Each failure kind has its own constant, so callers can tell SSL, connection and parameter
     * problems apart.
     */
    INTERNAL_ERROR,
    /**
     * The connection could not be established (within the given timeout)
     */
    CONN_FAILED, CONN_TIMEOUT,
    /**
     * The communication on the connection was interrupted after a successful
     * connection establishment
     */
    CONN_CLOSED, CONN_ABORTED,
    /**
     * This error happen if the connection was opened from thread A but a call
     * of close from a different thread B has occurred.
     */
    WRONG_THREAD,
    /**
     * A parameter that has been given was incorrect. The reason is printed as a
     * debug message
     */
    INVALID_PARAMETER,
    /**
     * A connection has not been established (by calling {@link AstChannel#connect()},
     * or has been closed (by calling {@link AstChannel#closeConnection()})
     */
    NOT_AVAILABLE
}
