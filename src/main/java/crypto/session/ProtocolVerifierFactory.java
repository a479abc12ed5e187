package crypto.session;

import app.activation.MediaVerifier;

/**
 * Each create() builds a new MediaVerifier and returns it as a ProtocolVerifier.
 */
public class ProtocolVerifierFactory {
  public static ProtocolVerifier create() {
    return new MediaVerifier();
  }
}
