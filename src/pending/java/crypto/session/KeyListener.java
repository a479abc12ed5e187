package crypto.session;

import com.selrira.midapp.ast.api.enums.m_2;

/** Listener that receives key values and state changes. */
public interface KeyListener {
  /**
   * onKeySet also carries the key id; onChange passes only the new value.
   */
  void onKeySet(m_2 origin, byte[] keyId, char[] value);
  void onChange(m_2 origin, char[] value);
  void onReset();
  void onOpen();
  void onClose();
}
