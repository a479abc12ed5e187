package app.activation;

import com.selrira.midapp.ast.api.enums.AstStatus;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import crypto.result.FirstMessage;

public class StatusPayload implements FirstMessage {

    private final byte[] data;
    private final AstStatus status;

    /**
     * The stream's bytes are copied once here, so later writes to bos are not seen; the return
     * code is mapped to an AstStatus once.
     */
    public StatusPayload(ByteArrayOutputStream bos, int returnCode) {
        this.data = bos.toByteArray();
        this.status = AstStatus.fromCode(returnCode);
    }

    @Override
    public byte[] getData() {
        return data;
    }

    @Override
    public AstStatus getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return status.toString();
    }

    @Override
    public boolean equals(Object obj) {
        // Equal only to another StatusPayload with the same status and byte-for-byte equal data.
        if (!(obj instanceof StatusPayload)) {
            return false;
        }
        StatusPayload that = (StatusPayload) obj;
        return (
                that.status == this.status &&
                Arrays.equals(that.data, this.data)
        );
    }
}
