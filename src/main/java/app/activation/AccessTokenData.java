/*
 * Holds a reply as a byte snapshot taken from a ByteArrayOutputStream, plus a status mapped from
 * an integer code with AstStatus.fromCode. Equality and hashing use both the status and the byte
 * content.
 */
package app.activation;

import crypto.result.ReplyResult;
import com.selrira.midapp.ast.api.enums.AstStatus;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public class AccessTokenData implements ReplyResult {
    private final byte[] data;
    private final AstStatus status;

    public AccessTokenData(ByteArrayOutputStream dataOut, int astStatusCode) {
        // toByteArray copies the stream's bytes, so later writes to dataOut do not change this
        // object.
        data = dataOut.toByteArray();
        status = AstStatus.fromCode(astStatusCode);
    }

    @Override
    public byte[] getData() {
        // The stored array is returned itself, not a copy.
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
    public boolean equals(Object other) {
        if (!(other instanceof AccessTokenData)) return false;
        AccessTokenData tokenThat = (AccessTokenData) other;
        return tokenThat.status == status && Arrays.equals(tokenThat.data, data);
    }

    @Override
    public int hashCode() {
        return 31 * Arrays.hashCode(data) + (status == null ? 0 : status.hashCode());
    }
}
