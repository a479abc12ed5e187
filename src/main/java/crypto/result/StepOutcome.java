package crypto.result;

import com.selrira.midapp.ast.api.enums.AstStatus;

/**
 * The result of ProtocolStep.advance: an encrypted part of the media, with the status of the
 * native call. app.activation.StatusByteResult implements it.
 */
public interface StepOutcome {
  byte[] getBytes();

  AstStatus getStatus();
}
