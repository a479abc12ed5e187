/*
 * Captures a byte stream's contents and a native status code as a SignatureResult. Equality
 * depends on the status and the byte contents, and toString shows only the status.
 */
package app.activation;

import com.selrira.midapp.ast.api.enums.AstStatus;

import crypto.result.SignatureResult;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public class SequenceResult implements SignatureResult {

	private final byte[] bytes;
	private final AstStatus status;

	public SequenceResult(final ByteArrayOutputStream bytes, final int status) {
		// toByteArray takes a copy, so later writes to the stream do not change this result.
		this.bytes = bytes.toByteArray();
		this.status = AstStatus.fromCode(status);
	}

	@Override
	public byte[] getBytes() {
		// Returns the internal array, so a caller's changes to it are visible through this result.
		return bytes;
	}

	@Override
	public boolean equals(final Object obj) {
		if (!(obj instanceof SequenceResult)) {
			return false;
		}
		final SequenceResult result = (SequenceResult) obj;
		return result.status == status && Arrays.equals(result.bytes, bytes);
	}

	@Override
	public String toString() {
		return status.toString();
	}

	@Override
	public AstStatus getStatus() {
		return status;
	}

}
