/*
 * Each create() returns a new MessagingSecurity as the MessageBuilder.
 */
package crypto.session;

import app.activation.MessagingSecurity;

public class MessageBuilderFactory {
  public static MessageBuilder create() {
    return new MessagingSecurity();
  }
}
