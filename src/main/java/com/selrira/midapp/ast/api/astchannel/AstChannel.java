package com.selrira.midapp.ast.api.astchannel;

/**
 * Provides a HTTPS channel on byte array base. The invoker of the channel is
 * responsible to prepare the data packets.
 */
public interface AstChannel {
    /**
     * Opens the connection. Until it is called, or after closeConnection, the channel reports
     * NOT_AVAILABLE.
     */
    public void connect();

    /**
     * Sends data to an HTTPS connection.
     *
     * @param request an AstRequest object storing the necessary information
     * @return an AstResponse object holding the response data
     */
    public AstResponse send(AstRequest request);

    /**
     * Closes all connections opened with the channel object by this thread
     */
    public ChannelResult closeConnection();
}
