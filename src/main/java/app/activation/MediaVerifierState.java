/*
 * Pairs the bytes captured from a stream with a status looked up from an integer code, and exposes
 * both through VerifierState. Two instances are equal when their status and byte contents match,
 * and toString shows only the status.
 */
package app.activation;

import com.selrira.midapp.ast.api.enums.AstStatus;

import crypto.result.VerifierState;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public class MediaVerifierState implements VerifierState {

    private final byte[] data;
    private final AstStatus status;

    public MediaVerifierState(ByteArrayOutputStream toPin, int i) {
        // toByteArray copies the stream's current contents, so later writes to the stream do not
        // change this object.
        data = toPin.toByteArray();
        status = AstStatus.fromCode(i);
    }

    @Override
    public byte[] getData() {
        return data;
    }

    @Override
    public boolean equals(Object obj) {
        // The instanceof check also rejects null.
        if (!(obj instanceof MediaVerifierState)) {
            return false;
        }

        MediaVerifierState other = (MediaVerifierState) obj;
        return other.status == status && Arrays.equals(other.data, data);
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
