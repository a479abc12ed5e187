/*
 * Finishes from request bytes and exposes the resulting SignatureResult summary and AstStatus.
 */
package crypto.session;

import com.selrira.midapp.ast.api.enums.AstStatus;
import crypto.result.SignatureResult;

public interface ProtocolFinisher {
  AstStatus finish(byte[] request);

  SignatureResult getSummary();

  AstStatus getResult();
}
