package astsdk;

import com.selrira.midapp.ast.api.enums.DialogResult;

/**
 * What registerOfflineFunctions returns: the offline calls (OTP, PIN, secure sequence,
 * resynchronisation). Results arrive at the OfflineFunctions listener.
 */
public interface OfflineRegistration {
    void doGenerateOtp(byte[] challenge);

    void doProvidePin(DialogResult userInput, byte[] input);

    void doGenerateSecureSequence(byte[] randomData);

    void doGetReSynchronizationData();
}
