package crypto.session;

import app.activation.MediaDecryptor;

/**
 * Each create() returns a new MediaDecryptor as a ResponseHandler.
 */
public class ResponseHandlerFactory {
  public static ResponseHandler create() {
    return new MediaDecryptor();
  }
}
