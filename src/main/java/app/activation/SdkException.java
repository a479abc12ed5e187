/*
 * Checked exception carrying an SDK status and a parameter error code, both fixed at construction.
 * No message or cause is set, so getMessage() returns null.
 */
package app.activation;

import com.selrira.midapp.ast.api.enums.AstStatus;
import com.selrira.midapp.ast.sdk.sdkapi.ParameterErrorCode;

public class SdkException extends Exception {

    private static final long serialVersionUID = -6185953297472679226L;
    private final AstStatus status;
    private final ParameterErrorCode sdkError;

    public SdkException(AstStatus pStatus, ParameterErrorCode pSdkError) {
        status		= pStatus;
        sdkError	= pSdkError;
    }

    public ParameterErrorCode getSdkError() {
        return sdkError;
    }

    public AstStatus getStatus() {
        return status;
    }
}
