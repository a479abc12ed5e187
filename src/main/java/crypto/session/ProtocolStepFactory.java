/*
 * Each create() returns a new MediaEncryptor behind the ProtocolStep interface.
 */
package crypto.session;

import app.activation.MediaEncryptor;

public class ProtocolStepFactory {
  public static ProtocolStep create() {
    return new MediaEncryptor();
  }
}
