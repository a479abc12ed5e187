package crypto.result;

import com.selrira.midapp.ast.api.enums.AstStatus;

/**
 * The result of SessionCipher.init: the generated access token, with the status of the native
 * call. app.activation.AccessTokenResult implements it.
 */
public interface InitResult {
  byte[] getData();

  AstStatus getStatus();
}
