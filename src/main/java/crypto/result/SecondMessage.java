package crypto.result;

import com.selrira.midapp.ast.api.enums.AstStatus;

/**
 * The result of MessageBuilder.buildSecond: the decrypted data, with the status of the native
 * call. app.activation.StatusByteResponse implements it.
 */
public interface SecondMessage {
  byte[] getBytes();

  AstStatus getStatus();
}
