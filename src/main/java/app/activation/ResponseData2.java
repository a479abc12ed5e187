package app.activation;

import com.selrira.midapp.ast.api.enums.AstStatus;

import crypto.result.VerifierState;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public class ResponseData2 implements VerifierState {

    private final byte[] data;
    private final AstStatus status;

    /**
     * The stream contents are copied once here, so later writes to toPin do not change data.
     */
    public ResponseData2(ByteArrayOutputStream toPin, int i) {
        data = toPin.toByteArray();
        status = AstStatus.fromCode(i);
    }

    @Override
    public byte[] getData() {
        // Returns the internal array, so a caller's changes are seen by equals.
        return data;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ResponseData2)) {
            return false;
        }

        ResponseData2 other = (ResponseData2) obj;
        // Equal only when status and every data byte match.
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
