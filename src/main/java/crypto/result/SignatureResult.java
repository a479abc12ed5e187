package crypto.result;

import com.selrira.midapp.ast.api.enums.AstStatus;

/**
 * The result of ProtocolFinisher.getSummary: the media signature, with the status of the native
 * call. app.activation.SequenceResult implements it.
 */
public interface SignatureResult {
  byte[] getBytes();

  AstStatus getStatus();
}
