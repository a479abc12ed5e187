package crypto.session;

import app.activation.AccessTokenSecurity;

/**
 * Each create() returns a new AccessTokenSecurity as the SessionCipher.
 */
public class SessionCipherFactory {
  public static SessionCipher create() {
    return new AccessTokenSecurity();
  }
}
