/*
 * Advances on request bytes to yield a StepOutcome, and reports its StepState and AstStatus
 * result.
 */
package crypto.session;

import com.selrira.midapp.ast.api.enums.AstStatus;
import crypto.result.StepOutcome;
import crypto.result.StepState;

public interface ProtocolStep {
  StepState getState();

  StepOutcome advance(byte[] request);

  AstStatus getResult();
}
