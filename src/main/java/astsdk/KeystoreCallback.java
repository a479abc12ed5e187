package astsdk;

import com.selrira.midapp.ast.api.enums.AstStatus;

/**
 * Receives the results of the key storage calls.
 */
public interface KeystoreCallback {
    void openKeystoreEnd(AstStatus status, int retryCounter, int retryDelay);

    void setPasswordEnd(AstStatus status);

    void resetPasswordEnd(AstStatus status);

    void changePasswordEnd(AstStatus status, int retryCounter, int retryDelay);
}
