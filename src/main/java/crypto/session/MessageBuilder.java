/*
 * Turns raw byte outputs into four typed messages, FirstMessage to FourthMessage; only buildThird
 * takes two inputs, authentication data plus a list of protected challenges.
 */
package crypto.session;

import crypto.result.FirstMessage;
import crypto.result.FourthMessage;
import crypto.result.SecondMessage;
import crypto.result.ThirdMessage;

import java.util.List;

public interface MessageBuilder {
  FirstMessage buildFirst(byte[] resultOfNativeProtocolStep);

  SecondMessage buildSecond(byte[] resultOfObscuredPasswordInjectedProtocolStep);

  ThirdMessage buildThird(byte[] authenticationData, List<byte[]> protectedChallenges);

  FourthMessage buildFourth(byte[] finalAuthenticationStepInputData);
}
