package crypto.session;

import com.selrira.midapp.ast.api.enums.v_2;
import crypto.result.SignatureResult;

/**
 * ProtocolFinisherFactory supplies MediaSignSession as the implementation.
 */
public interface ProtocolFinisher {
  v_2 finish(byte[] request);

  SignatureResult getSummary();

  v_2 getResult();
}
