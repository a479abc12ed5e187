package crypto.session;

import com.selrira.midapp.ast.api.enums.v_2;

/** Callbacks invoked with the status and data of the individual events. */
public interface EventSink {
  /**
   * Every callback takes its v_2 status first; the fourth and fifth carry nothing else.
   */
  void onFirstEvent(
      v_2 cryptoStatus,
      byte[] userHandle,
      byte[] nativeMdh,
      byte[] sessionEncryptedReferenceValue);

  void onSecondEvent(v_2 cryptoStatus, byte[] encryptedPinPad);

  void onThirdEvent(
      v_2 cryptoStatus, byte[] encryptedSessionMac, byte[] encryptedSessionEnc);

  void onFourthEvent(v_2 cryptoStatus);

  void onFifthEvent(v_2 cryptoStatus);
}
