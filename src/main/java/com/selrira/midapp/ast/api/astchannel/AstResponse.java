/*
 * Read-only view of a channel reply: status code, body, headers as raw lines and as a map, content
 * length and channel result.
 */
package com.selrira.midapp.ast.api.astchannel;

import java.util.List;
import java.util.Map;

public interface AstResponse {

    public Map<String, String> getHeaders();

    public int getStatusCode();

    public byte[] getData();

    public List<String> getRawHeaders();

    public int getContentLength();

    public ChannelResult getStatus();

    public String toString();
}
