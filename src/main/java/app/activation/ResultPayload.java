/*
 * ThirdMessage result that copies the bytes of a ByteArrayOutputStream and maps an integer return
 * code to an AstStatus, both once, at construction.
 */
package app.activation;

import com.selrira.midapp.ast.api.enums.AstStatus;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import crypto.result.ThirdMessage;

public class ResultPayload implements ThirdMessage {

    private final byte[] data;
    private final AstStatus status;

    public ResultPayload(ByteArrayOutputStream bos, int returnCode) {
        this.data = bos.toByteArray();
        this.status = AstStatus.fromCode(returnCode);
    }

    @Override
    public byte[] getData() {
        // Returns the stored array itself rather than a copy.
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
        if (!(obj instanceof ResultPayload)) {
            return false;
        }
        ResultPayload that = (ResultPayload) obj;
        // Equal when both statuses are the same constant and the byte contents match element by
        // element.
        return (
                that.status == this.status &&
                Arrays.equals(that.data, this.data)
        );
    }
}
