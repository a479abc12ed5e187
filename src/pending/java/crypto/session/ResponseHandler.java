package crypto.session;

import com.selrira.midapp.ast.api.enums.v_2;
import crypto.result.ReplyResult;

/**
 * ResponseHandlerFactory supplies MediaDecryptor as the implementation.
 */
public interface ResponseHandler {
  v_2 verifyReply(byte[] reply);

  ReplyResult parseReply(byte[] reply);

  v_2 getStatus();
}
