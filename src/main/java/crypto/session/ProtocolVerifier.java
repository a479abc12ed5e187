/*
 * Verifies request bytes through verifyResponse or verify2 and exposes its VerifierState.
 */
package crypto.session;

import com.selrira.midapp.ast.api.enums.AstStatus;
import crypto.result.VerifierState;

public interface ProtocolVerifier {
  AstStatus verifyResponse(byte[] request);

  VerifierState getState();

  AstStatus verify2(byte[] request);
}
