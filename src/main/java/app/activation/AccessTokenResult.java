/*
 * Holds an init result as a byte snapshot taken from a ByteArrayOutputStream, plus a status mapped
 * with AstStatus.fromCode. Equality compares the status and the byte content. The hash combines
 * the same two fields as AccessTokenData, in the opposite order.
 */
package app.activation;

import crypto.result.InitResult;
import com.selrira.midapp.ast.api.enums.AstStatus;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public class AccessTokenResult implements InitResult {
    private final byte[] data;
    private final AstStatus status;

    public AccessTokenResult(ByteArrayOutputStream dataOut, int astStatusCode) {
        this.data = dataOut.toByteArray();
        this.status = AstStatus.fromCode(astStatusCode);
    }

    @Override
    public byte[] getData() {
        return this.data;
    }

    @Override
    public AstStatus getStatus() {
        return this.status;
    }

    @Override
    public String toString() {
        // Only the status is shown, so log lines that print a result never contain the token
        // bytes.
        return this.status.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AccessTokenResult)) return false;
        AccessTokenResult resultThat = (AccessTokenResult) obj;
           return resultThat.status == this.status && Arrays.equals(resultThat.data, this.data);
    }

    @Override
    public int hashCode() {
        return 31 * (this.status == null ? 0 : this.status.hashCode()) + Arrays.hashCode(this.data);
    }
}
