package crypto.result;

import com.selrira.midapp.ast.api.enums.AstStatus;

/**
 * The result of MessageBuilder.buildFourth: the verified data and its signature, with the status
 * of the native call. app.activation.VerifyResult implements it.
 */
public interface FourthMessage {
  byte[] getVerifiedData();

  byte[] getVerifiedSignature();

  AstStatus getStatus();
}
