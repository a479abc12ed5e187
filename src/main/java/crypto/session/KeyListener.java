package crypto.session;

import com.selrira.midapp.ast.api.enums.PropertyOrigin;

/** Listener that receives key values and state changes. */
public interface KeyListener {
  /**
   * onKeySet also carries the key id; onChange passes only the new value.
   */
  void onKeySet(PropertyOrigin origin, byte[] keyId, char[] value);
  void onChange(PropertyOrigin origin, char[] value);
  void onReset();
  void onOpen();
  void onClose();
}
