/*
 * Adapts a native message-security object, reached through SdkInterface by a long handle, to the
 * four-step MessageBuilder protocol. The constructor creates the native object and keeps its
 * handle. Each build method passes its input and fresh ByteArrayOutputStreams to one SDK call,
 * then wraps the filled streams and the integer status in a result type. Every call is logged on
 * entry and exit with the handle in hex. The native object is released only in finalize, so the
 * handle must stay usable for the object's whole life.
 */
package app.activation;

import com.selrira.midapp.ast.sdk.sdkapi.SdkInterface;

import java.io.ByteArrayOutputStream;
import java.util.List;

import crypto.session.MessageBuilder;
import crypto.result.FirstMessage;
import crypto.result.FourthMessage;
import crypto.result.SecondMessage;
import crypto.result.ThirdMessage;

public class MessagingSecurity implements MessageBuilder {

	private final static String TAG = SdkLogger.getSimpleClassName(MessagingSecurity.class);

	/**
	 * Set once in the constructor and passed to every SDK call, including the destroy in finalize.
	 */
	private long				handle;
	private final SdkInterface	sdk	= new SdkInterface();

	public MessagingSecurity() {
		SdkLogger.LOG.beginEntry(TAG).append("-> MessagingSecurity()").endLine();
		handle = sdk.createNewMessageSecurity();
		SdkLogger.LOG.beginEntry(TAG).append("<- MessagingSecurity(").appendString(Long.toHexString(handle)).append(")").endLine();
	}

	@Override
	public FirstMessage buildFirst(final byte[] pNonce) {
		SdkLogger.LOG.beginEntry(TAG).append("-> sign(").appendString(Long.toHexString(handle)).append(",...)").endLine();
		final ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// The SDK writes its output into bos and returns a status code; StatusPayload receives
		// both whatever the status is.
		final int status = sdk.sign(handle, pNonce, bos);
		final FirstMessage result = new StatusPayload(bos, status);
		SdkLogger.LOG.beginEntry(TAG).append("<- sign(").appendString(result.toString()).append(")").endLine();
		return result;
	}

	@Override
	public SecondMessage buildSecond(final byte[] pSignature) {
		SdkLogger.LOG.beginEntry(TAG).append("-> decrypt(").appendString(Long.toHexString(handle)).append(",...)").endLine();
		final ByteArrayOutputStream bos = new ByteArrayOutputStream();
		final int status = sdk.decrypt(handle, pSignature, bos);
		final SecondMessage result = new StatusByteResponse(bos, status);
		SdkLogger.LOG.beginEntry(TAG).append("<- decrypt(").appendString(result.toString()).append(")").endLine();
		return result;
	}

	@Override
	public ThirdMessage buildThird(final byte[] pKey, final List<byte[]> pAdditionalData) {
		SdkLogger.LOG.beginEntry(TAG).append("-> encrypt(").appendString(Long.toHexString(handle)).append(",...)").endLine();
		// A null list is passed on as null rather than as an empty array.
		Object[] additionalData = null;
		if (pAdditionalData != null) {
			additionalData = pAdditionalData.toArray();
		}
		final ByteArrayOutputStream bos = new ByteArrayOutputStream();
		final int status = sdk.encrypt(handle, pKey, additionalData, bos);
		final ThirdMessage result = new ResultPayload(bos, status);
		SdkLogger.LOG.beginEntry(TAG).append("<- encrypt(").appendString(result.toString()).append(")").endLine();
		return result;
	}

	@Override
	public FourthMessage buildFourth(final byte[] pNonce) {
		SdkLogger.LOG.beginEntry(TAG).append("-> verify(").appendString(Long.toHexString(handle)).append(",...)").endLine();
		final ByteArrayOutputStream data = new ByteArrayOutputStream();
		// verify fills two separate streams, which VerifyResult copies into its data and signature
		// arrays.
		final ByteArrayOutputStream signature = new ByteArrayOutputStream();
		final int status = sdk.verify(handle, pNonce, data, signature);
		final FourthMessage result = new VerifyResult(data, signature, status);
		SdkLogger.LOG.beginEntry(TAG).append("<- verify(").appendString(result.toString()).append(")").endLine();
		return result;
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		// Runs after super.finalize; the handle field keeps its value, so no build method may be
		// called once finalization starts.
		sdk.destroyMessageSecurity(handle);
	}
}
