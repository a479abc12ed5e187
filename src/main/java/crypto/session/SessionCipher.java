/*
 * Turns request bytes into an InitResult, or processes them with an arrived key.
 */
package crypto.session;

import com.selrira.midapp.ast.api.enums.AstStatus;
import crypto.result.InitResult;

public interface SessionCipher {
  AstStatus process(byte[] request, byte[] arrivedKey);

  InitResult init(byte[] request);
}
