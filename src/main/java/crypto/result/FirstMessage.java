package crypto.result;

import com.selrira.midapp.ast.api.enums.AstStatus;

/**
 * The result of MessageBuilder.buildFirst: the signed nonce, with the status of the native call.
 * app.activation.StatusPayload implements it.
 */
public interface FirstMessage {
  byte[] getData();

  AstStatus getStatus();
}
