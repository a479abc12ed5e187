/*
 * Each create() returns a fresh MediaSignSession typed as ProtocolFinisher.
 */
package crypto.session;

import app.activation.MediaSignSession;

public class ProtocolFinisherFactory {
  public static ProtocolFinisher create() {
    return new MediaSignSession();
  }
}
