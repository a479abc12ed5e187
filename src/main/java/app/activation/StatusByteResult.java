/*
 * Captures a stream's bytes and a status decoded from a response code through AstStatus.fromCode.
 */
package app.activation;

import com.selrira.midapp.ast.api.enums.AstStatus;

import crypto.result.StepOutcome;
import crypto.result.StepState;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public class StatusByteResult implements StepOutcome, StepState {
	private final byte[] bytes;
	private final AstStatus status;

	public StatusByteResult(ByteArrayOutputStream outputStream, int responseCode) {
		// The bytes are copied from the stream once, here, so later writes to the stream do not
		// change this result.
		bytes = outputStream.toByteArray();
		status = AstStatus.fromCode(responseCode);
	}

	@Override
	public byte[] getBytes() {
		return bytes;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof StatusByteResult)) {
			return false;
		}
		StatusByteResult other = (StatusByteResult) o;
		// Status is compared by identity and bytes by content. toString shows only the status.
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
