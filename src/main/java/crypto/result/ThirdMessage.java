package crypto.result;

import com.selrira.midapp.ast.api.enums.AstStatus;

/**
 * The result of MessageBuilder.buildThird: the encrypted data, with the status of the native call.
 * app.activation.ResultPayload implements it.
 */
public interface ThirdMessage {
  byte[] getData();

  AstStatus getStatus();
}
