package crypto.result;

import com.selrira.midapp.ast.api.enums.AstStatus;

/**
 * The result of ProtocolStep.getState: the last encrypted bytes of the media, with the status of
 * the native call. app.activation.StatusByteResult implements it.
 */
public interface StepState {
  byte[] getBytes();

  AstStatus getStatus();
}
