package crypto.session;

import com.selrira.midapp.ast.api.enums.v_2;
import crypto.result.VerifierState;

/**
 * ProtocolVerifierFactory supplies MediaVerifier as the implementation.
 */
public interface ProtocolVerifier {
  v_2 verifyResponse(byte[] request);

  VerifierState getState();

  v_2 verify2(byte[] request);
}
