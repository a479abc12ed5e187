/*
 * Receives the results of the offline calls. Each End method delivers an AstStatus with that
 * call's output, and only the PIN step has a separate Begin callback.
 */
package astsdk;

import com.selrira.midapp.ast.api.enums.AstStatus;

/**
 * Receives the results of the offline functions.
 */
public interface OfflineFunctions {
    void onProvidePinBegin();

    void onProvidePinEnd(AstStatus status, int retryCounter, int retryDelay);

    void onGenerateOtpEnd(AstStatus status, String otp);

    void onGenerateSecureSequenceEnd(AstStatus status, byte[] secureSequence);

    void onGetReSynchronizationDataEnd(AstStatus status, String data, int dataSize);
}
