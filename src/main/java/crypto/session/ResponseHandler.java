/*
 * Verifies reply bytes to an AstStatus, parses them into a ReplyResult, and reports a status.
 */
package crypto.session;

import com.selrira.midapp.ast.api.enums.AstStatus;
import crypto.result.ReplyResult;

public interface ResponseHandler {
  AstStatus verifyReply(byte[] reply);

  ReplyResult parseReply(byte[] reply);

  AstStatus getStatus();
}
