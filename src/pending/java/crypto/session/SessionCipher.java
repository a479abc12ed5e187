package crypto.session;

import com.selrira.midapp.ast.api.enums.v_2;
import crypto.result.InitResult;

/**
 * SessionCipherFactory supplies AccessTokenSecurity as the implementation.
 */
public interface SessionCipher {
  v_2 process(byte[] request, byte[] arrivedKey);

  InitResult init(byte[] request);
}
