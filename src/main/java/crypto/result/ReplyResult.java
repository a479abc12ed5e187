package crypto.result;

import com.selrira.midapp.ast.api.enums.AstStatus;

/**
 * The result of ResponseHandler.parseReply: a decrypted part of the media, with the status of the
 * native call. app.activation.AccessTokenData implements it.
 */
public interface ReplyResult {
  byte[] getData();

  AstStatus getStatus();
}
