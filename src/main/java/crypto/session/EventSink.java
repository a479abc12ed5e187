package crypto.session;

import com.selrira.midapp.ast.api.enums.AstStatus;

/** Callbacks invoked with the status and data of the individual events. */
public interface EventSink {
  /**
   * Every callback takes its AstStatus status first; the fourth and fifth carry nothing else.
   */
  void onFirstEvent(
      AstStatus cryptoStatus,
      byte[] userHandle,
      byte[] nativeMdh,
      byte[] sessionEncryptedReferenceValue);

  void onSecondEvent(AstStatus cryptoStatus, byte[] encryptedPinPad);

  void onThirdEvent(
      AstStatus cryptoStatus, byte[] encryptedSessionMac, byte[] encryptedSessionEnc);

  void onFourthEvent(AstStatus cryptoStatus);

  void onFifthEvent(AstStatus cryptoStatus);
}
