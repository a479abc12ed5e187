/*
 * Holds one immutable HTTP reply: a channel status, a body, header lines, a status code and a
 * content length. Instances come only from the nested builder. The builder checks for nulls and
 * for a consistent status/code pairing. The constructor drops cookie headers, strips line breaks
 * and copies the body. getHeaders parses the kept lines into a name/value map on each call.
 */
package app.activation;

import com.selrira.midapp.ast.api.astchannel.AstResponse;
import com.selrira.midapp.ast.api.astchannel.ChannelResult;

import java.security.InvalidParameterException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class HttpResponse implements AstResponse {
	private final ChannelResult status;
	private final byte[] receivedData;
	private final List<String> headers;
	private final int httpCode;
	private final int contentLength;

	/**
	 * The builder's fields are read here, so everything set on the builder before build() ends up
	 * in the response.
	 */
	private HttpResponse(HttpResponseBuilder httpResponseBuilder) {
		status = httpResponseBuilder.status;
		httpCode = httpResponseBuilder.httpCode;
		contentLength = httpResponseBuilder.contentLength;
		headers = new LinkedList<>();
		for (String header : httpResponseBuilder.headers) {
			// The case-insensitive prefix match drops any line starting with Set-Cookie or Cookie,
			// in any letter case, such as "cookie: a=b".
			if (!header.regionMatches(true, 0, "Set-Cookie", 0, "Set-Cookie".length()) &&
				!header.regionMatches(true, 0, "Cookie", 0, "Cookie".length()) &&
				!header.regionMatches(true, 0, "Set-Cookie2", 0, "Set-Cookie2".length())) {
				// Removing CR and LF keeps each stored header to a single line.
				headers.add(header.replaceAll("[\n\r]", ""));
			}
		}
		// The body is copied, so later changes to the builder's array do not reach this response.
		this.receivedData = new byte[httpResponseBuilder.data.length];
		System.arraycopy(httpResponseBuilder.data, 0, receivedData, 0, httpResponseBuilder.data.length);
	}

	@Override
	public Map<String, String> getHeaders() {
		// A fresh map is built on every call. Each line is split at its first colon, and the value
		// is trimmed, so "Content-Type: text/html" maps "Content-Type" to "text/html". Lines
		// without a colon are skipped. A repeated name keeps the last value. Keys are
		// case-sensitive.
		Map<String, String> headers = new HashMap<>();
		for (String headerswl : this.headers) {
			if (headerswl.indexOf(':', 0) != -1) {
				headers.put(headerswl.substring(0, headerswl.indexOf(':', 0)), headerswl.substring(headerswl
							.indexOf(':', 0) + 1, headerswl.length()).trim());
			}
		}
		return headers;
	}

	@Override
	public int getStatusCode() {
		return httpCode;
	}

	@Override
	public byte[] getData() {
		return receivedData;
	}

	@Override
	public List<String> getRawHeaders() {
		return headers;
	}

	@Override
	public int getContentLength() {
		return contentLength;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof HttpResponse)) {
			return false;
		}
		HttpResponse other = (HttpResponse) o;
		// Every field takes part, and the body is compared by content, which matches the fields
		// that hashCode mixes in.
		return status.equals(other.status)
			&& Arrays.equals(receivedData, other.receivedData)
			&& headers.equals(other.headers)
			&& httpCode == other.httpCode
			&& contentLength == other.contentLength;
	}

	@Override
	public ChannelResult getStatus() {
		return status;
	}

	@Override
	public int hashCode() {
		int result = 17;
		result = 31 * result + status.hashCode();
		result = 31 * result + Arrays.hashCode(receivedData);
		result = 31 * result + headers.hashCode();
		result = 31 * result + httpCode;
		result = 31 * result + contentLength;
		return result;
	}

	@Override
	public String toString() {
		// Only the body length is printed, for example "12 bytes.", followed by a newline.
		return getData().length + " bytes.\n";
	}

	/**
	 * Defaults are status OK, an empty body, no headers, code 200 and content length -1. Building
	 * without setters therefore passes the pairing check.
	 */
	static class HttpResponseBuilder {

		private ChannelResult status = ChannelResult.OK;
		private byte[] data = new byte[0];
		private List<String> headers = new LinkedList<>();
		private int httpCode = 200;
		private int contentLength = -1;

		HttpResponseBuilder setContentLength(int contentLength) {
			this.contentLength = contentLength;
			return this;
		}

		HttpResponseBuilder setStatus(ChannelResult status) {
			this.status = status;
			return this;
		}

		HttpResponseBuilder setHeaders(List<String> headers) {
			this.headers = headers;
			return this;
		}

		HttpResponseBuilder setData(byte[] data) {
			this.data = data;
			return this;
		}

		/**
		 * Null body, headers or status throws NullPointerException before anything is constructed.
		 */
		HttpResponse build() {
			if (data == null) {
				throw new NullPointerException("receivedData must not be null");
			}
			if (headers == null) {
				throw new NullPointerException("header must not be null");
			}
			if (status == null) {
				throw new NullPointerException("status must not be null");
			}
			HttpResponse httpResponse = new HttpResponse(this);

			// OK must pair with 200 and any other status with a code other than 200. OK with 404
			// throws, and so does a failure status left at the default 200.
			if (status == ChannelResult.OK && httpCode != 200 || status != ChannelResult.OK && httpCode == 200) {
				throw new InvalidParameterException("httpCode 200 is only allowed for status OK");
			}
			return httpResponse;
		}

		HttpResponseBuilder setHttpCode(int code) {
			httpCode = code;
			return this;
		}
	}
}
