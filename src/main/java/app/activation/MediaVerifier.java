/*
 * Adapts a native media-verify object, identified by a long handle from createNewMediaVerify, to
 * ProtocolVerifier. verifyResponse forwards data to initMediaVerify and verify2 forwards it to
 * updateMediaVerify. getState calls finalMediaVerify and wraps the bytes it wrote, together with
 * its raw status. Every call logs its entry and exit with the handle in hex, and finalize releases
 * the handle.
 */
package app.activation;

import com.selrira.midapp.ast.api.enums.AstStatus;
import com.selrira.midapp.ast.sdk.sdkapi.AstSdkAdapter;
import com.selrira.midapp.ast.sdk.sdkapi.SdkInterface;

import crypto.result.VerifierState;
import crypto.session.ProtocolVerifier;

import java.io.ByteArrayOutputStream;

public class MediaVerifier implements ProtocolVerifier {

	private long handle;
	private final SdkInterface sdk = new SdkInterface();
	/**
	 * The tag is derived from AstSdkAdapter, so these log lines appear under that class's name.
	 */
	private static final String TAG = SdkLogger.getSimpleClassName(AstSdkAdapter.class);

	public MediaVerifier() {
		LogHelper.logLine(SdkLogger.LOG, TAG, "-> MediaVerify()");
		this.handle = sdk.createNewMediaVerify();
		SdkLogger.LOG.beginEntry(TAG).append("<- MediaVerify(").appendString(Long.toHexString(handle)).append(")").endLine();
	}

	@Override
	public AstStatus verify2(final byte[] data) {
		SdkLogger.LOG.beginEntry(TAG).append("-> verify(").appendString(Long.toHexString(handle)).append(",...)").endLine();
		final int status = sdk.updateMediaVerify(handle, data);
		SdkLogger.LOG.beginEntry(TAG).append("<- verify()").endLine();
		// Here the native status is converted to an AstStatus, whereas getState passes its raw
		// integer status straight to MediaVerifierState.
		return AstStatus.fromCodeOrThrow(status);
	}

	@Override
	public VerifierState getState() {
		SdkLogger.LOG.beginEntry(TAG).append("-> complete(").appendString(Long.toHexString(handle)).append(",...)").endLine();
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The stream is handed to finalMediaVerify and then, with the raw status, to
		// MediaVerifierState.
		final int status = sdk.finalMediaVerify(handle, bytes);
		final MediaVerifierState data = new MediaVerifierState(bytes, status);
		LogHelper.logLine(SdkLogger.LOG, TAG, "<- complete()");
		return data;
	}

	@Override
	public AstStatus verifyResponse(final byte[] data) {
		SdkLogger.LOG.beginEntry(TAG).append("-> init(").appendString(Long.toHexString(handle)).append(",...)").endLine();
		final int status = sdk.initMediaVerify(handle, data);
		SdkLogger.LOG.beginEntry(TAG).append("<- init()").endLine();
		return AstStatus.fromCodeOrThrow(status);
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		// The native object is destroyed only when this instance is finalized, after
		// super.finalize() returns.
		sdk.destroyMediaVerify(handle);
	}
}
