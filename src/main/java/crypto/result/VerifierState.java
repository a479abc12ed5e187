package crypto.result;

import com.selrira.midapp.ast.api.enums.AstStatus;

/**
 * The result of ProtocolVerifier.getState: the end of a media verification, with the status of the
 * native call. app.activation.MediaVerifierState implements it.
 */
public interface VerifierState {
  byte[] getData();

  AstStatus getStatus();
}
