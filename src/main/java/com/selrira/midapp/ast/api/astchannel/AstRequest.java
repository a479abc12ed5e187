/*
 * Describes one HTTPS request (url, method, timeout, header lines and body) that is assembled
 * through the nested Builder. The setters only store values. build() rejects nulls, constructs the
 * request, then checks that the url parses with protocol https, that no header starts with a
 * cookie name or ends in CR or LF, and that a GET has no body, logging each failure before
 * throwing. The constructor copies headers and body and may add a Basic Authorization header.
 * getHeaderMap turns the header lines back into a name-to-value map.
 */
package com.selrira.midapp.ast.api.astchannel;

import android.util.Base64;

import app.activation.SdkLogger;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.InvalidParameterException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Class for configuration the easy use of a Channel. It holds the crucial
 * information for building a HTTPS connection and the data which will be sent
 * to a server.
 */
public class AstRequest {

    /**
     * Class name used as the tag of every log entry this class and its builder write before
     * throwing.
     */
    private static final String TAG = SdkLogger.getSimpleClassName(AstRequest.class);
    private final String url;
    private final byte[] data;
    private final int timeout;
    private final List<String> headers;
    private final HttpMethod method;

    private AstRequest(final Builder builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.timeout = builder.timeout;

        // The header list is copied, so later changes to the builder's list do not reach the
        // request, and the Authorization header is appended to the copy rather than to the
        // caller's list.
        this.headers = new LinkedList<String>();
        for (String s : builder.headers) {
            this.headers.add(s);
        }
        // The Basic Authorization header is added only when both username and password are set.
        // For example, "u" and {'p'} give "u:p", which is then Base64-encoded. NO_WRAP keeps a
        // line break off the encoded value, which would otherwise trip the trailing CR/LF check in
        // build().
        if (builder.username != null && builder.password != null) {
            String up = builder.username + ":" + new String(builder.password);
            this.headers.add("Authorization: Basic " + new String(Base64.encode(up.getBytes(), Base64.NO_WRAP)));
        }

        // The body is copied into a fresh array, so the builder's array and the request's data are
        // separate.
        this.data = new byte[builder.data.length];
        System.arraycopy(builder.data, 0, this.data, 0, builder.data.length);
    }

    static String getTag() {
        return TAG;
    }

    public List<String> getHeaders() {
        return headers;
    }

    /**
     * Splits each header at its first colon and trims the rest, so "Host: a:443" maps "Host" to
     * "a:443". A header with no colon makes indexOf return -1 and substring throw. For repeated
     * names the last header wins.
     */
    public Map<String, String> getHeaderMap() {
        Map<String, String> mp = new HashMap<>();
        for (String h : headers) {
            mp.put(h.substring(0, h.indexOf(':', 0)), h.substring(h.indexOf(':', 0) + 1, h.length()).trim());
        }
        return mp;
    }

    public HttpMethod getMethod() {
        return method;
    }

    @Override
    public boolean equals(Object o) {

        if (!(o instanceof AstRequest)) {
            return false;
        }

        AstRequest ar = (AstRequest) o;

        // Body bytes compare by content, and the header lists must match in order.
        return this.url.equals(ar.url)
                && Arrays.equals(this.data, ar.data)
                && this.headers.equals(ar.headers)
                && this.timeout == ar.timeout
                && this.method == ar.method;
    }

    public byte[] getData() {
        return data;
    }

    public int getTimeout() {
        return timeout;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int hashCode() {
        // Combines the same five fields that equals compares, keeping the two consistent.
        int result = 17;
        result = 31 * result + url.hashCode();
        result = 31 * result + Arrays.hashCode(data);
        result = 31 * result + timeout;
        result = 31 * result + headers.hashCode();
        result = 31 * result + method.hashCode();
        return result;
    }

    public static class Builder {

        private final String url;

        private int timeout;
        private byte[] data;
        private List<String> headers;
        private HttpMethod method;
        private String username;
        private char[] password;

        /**
         * Copies url, body, timeout, headers and method from an existing request, sharing its
         * header list and body array. Credentials are not copied, since any Authorization header
         * is already among the headers.
         */
        public Builder(AstRequest astRequest) {

            if (astRequest == null) {
                SdkLogger.LOG.beginEntry(TAG).append("AstRequest must not be null").endLine();
                throw new NullPointerException("AstRequest must not be null");
            }

            this.timeout = 0;
            this.data = new byte[0];
            this.headers = new LinkedList<>();
            this.method = HttpMethod.GET;
            this.username = null;
            this.password = null;
            this.url = astRequest.getUrl();

            this.data = astRequest.getData();
            this.timeout = astRequest.getTimeout();
            this.headers = astRequest.getHeaders();
            this.method = astRequest.getMethod();
        }

        /**
         * Starts from a GET with no headers, an empty body and timeout 0. A null url is only
         * rejected in build().
         */
        public Builder(String url) {
            this.timeout = 0;
            this.data = new byte[0];
            this.headers = new LinkedList<>();
            this.method = HttpMethod.GET;
            this.username = null;
            this.password = null;
            this.url = url;
        }

        public Builder setCredentials(final String username, final char[] password) {
            this.username = username;
            this.password = password;
            return this;
        }

        public AstRequest build() {
            if (url == null) {
                SdkLogger.LOG.beginEntry(TAG).append("URL must not be null").endLine();
                throw new NullPointerException("URL must not be null");
            }

            if (headers == null) {
                SdkLogger.LOG.beginEntry(TAG).append("header must not be null").endLine();
                throw new NullPointerException("header must not be null");
            }

            if (method == null) {
                SdkLogger.LOG.beginEntry(TAG).append("httpMethod must not be null").endLine();
                throw new NullPointerException("httpMethod must not be null");
            }

            if (data == null) {
                SdkLogger.LOG.beginEntry(TAG).append("sendData must not be null").endLine();
                throw new NullPointerException("sendData must not be null");
            }

            // All null checks must run first, because the constructor iterates the headers and
            // reads the data length.
            AstRequest astRequest = new AstRequest(this);

            try {
                URL _url = new URL(astRequest.getUrl());
                if (!_url.getProtocol().equals("https")) {
                    SdkLogger.LOG.beginEntry(TAG).append("URL protocol must be https").endLine();
                    throw new InvalidParameterException("URL protocol must be https");
                }
            } catch (MalformedURLException ex) {
                SdkLogger.LOG.beginEntry(TAG).append("Malformed URL").endLine();
                throw new InvalidParameterException("Malformed URL");
            }

            // These checks also cover the Authorization header the constructor added. Name
            // matching is case-sensitive, and only the last character is tested for CR or LF.
            for (String header : astRequest.getHeaders()) {
                if (header.startsWith("Set-Cookie") || header.startsWith("Cookie") || header.startsWith("Set-Cookie2")) {
                    SdkLogger.LOG.beginEntry(TAG).append("No cookie header allowed").endLine();
                    throw new InvalidParameterException("No cookie header allowed");
                }

                if (header.endsWith("\n") || header.endsWith("\r")) {
                    SdkLogger.LOG.beginEntry(TAG).append("CRLF at the end of header ").appendString(header).endLine();
                    throw new InvalidParameterException("CR or LF at end of header " + header + "found");
                }
            }

            // A GET must carry an empty body, while a POST may carry any body, including an empty
            // one.
            if (astRequest.method == HttpMethod.GET && astRequest.getData().length != 0) {
                SdkLogger.LOG.beginEntry(TAG).append("GET does not allow to post data").endLine();
                throw new InvalidParameterException("GET does not allow to post data");
            }

            return astRequest;
        }

        public Builder setHeaders(final List<String> headers) {
            this.headers = headers;

            return this;
        }

        /**
         * Each entry becomes "key: value" in the map's iteration order. A null map sets headers to
         * null, so build() fails.
         */
        public Builder setHeaderMap(final Map<String, String> header) {
            if (header == null) {
                this.headers = null;
            } else {
                this.headers = new LinkedList<>();
                for (Map.Entry<String, String> entry : header.entrySet()) {
                    this.headers.add(entry.getKey() + ": " + entry.getValue());
                }
            }
            return this;
        }

        public Builder setMethod(final HttpMethod httpMethod) {
            this.method = httpMethod;
            return this;
        }

        public Builder setTimeout(final int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder setData(final byte[] sendData) {
            this.data = sendData;
            return this;
        }
    }
}
