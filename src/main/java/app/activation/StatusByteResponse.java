/*
 * Wraps a stream's bytes and a status decoded from an integer response code through
 * AstStatus.fromCode.
 */
package app.activation;

import com.selrira.midapp.ast.api.enums.AstStatus;

import crypto.result.SecondMessage;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public class StatusByteResponse implements SecondMessage {

	private final byte[] bytes;
	private final AstStatus status;

	public StatusByteResponse(ByteArrayOutputStream outputStream, int responseCode) {
		// toByteArray copies the stream's current contents, so writes to the stream after
		// construction are not seen.
		bytes = outputStream.toByteArray();
		status = AstStatus.fromCode(responseCode);
	}

	@Override
	public byte[] getBytes() {
		return bytes;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof StatusByteResponse)) {
			return false;
		}
		StatusByteResponse other = (StatusByteResponse) o;
		// Status is compared by identity and bytes by content.
		return other.status == status && Arrays.equals(other.bytes, bytes);
	}

	@Override
	public AstStatus getStatus() {
		return status;
	}

	@Override
	public String toString() {
		return status.toString();
	}
}
