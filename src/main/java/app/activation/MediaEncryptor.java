/*
 * Creates a native media encrypt context when the object is built and keeps its handle in h_,
 * which every later call passes to a private SdkInterface. Each call logs its entry and exit with
 * the handle in hex. The two calls that produce output give the native side a fresh
 * ByteArrayOutputStream and pair the bytes it writes with the returned status in a
 * StatusByteResult. The context is released when the object is finalized.
 */
package app.activation;

import com.selrira.midapp.ast.api.enums.AstStatus;
import com.selrira.midapp.ast.sdk.sdkapi.AstSdkAdapter;
import com.selrira.midapp.ast.sdk.sdkapi.SdkInterface;

import crypto.session.ProtocolStep;

import java.io.ByteArrayOutputStream;

/**
 * Wraps a native media encrypt context of the SDK, the counterpart of MediaDecryptor: getResult
 * runs init, advance runs update, getState runs final.
 */
public class MediaEncryptor implements ProtocolStep
{
	private final static String TAG = SdkLogger.getSimpleClassName(AstSdkAdapter.class);
	private final SdkInterface sdk_ = new SdkInterface();

	/** handle of the native encrypt context */
	private long h_;

	public MediaEncryptor()
	{
		LogHelper.logLine(SdkLogger.LOG, TAG, "-> MediaEncrypt()");
		// The handle returned here is the only link to the native context, and all later calls use
		// it.
		h_ = sdk_.createNewMediaEncrypt();
		SdkLogger.LOG.beginEntry(TAG).append("<- MediaEncrypt(").appendString(Long.toHexString(h_)).append(")").endLine();
	}

	@Override
	public AstStatus getResult()
	{
		SdkLogger.LOG.beginEntry(TAG).append("-> init(").appendString(Long.toHexString(h_)).append(",...)").endLine();
		int statusCode = sdk_.initMediaEncrypt(h_);
		SdkLogger.LOG.beginEntry(TAG).append("<- init()").endLine();
		// fromCodeOrThrow maps the native int status to an AstStatus.
		return AstStatus.fromCodeOrThrow(statusCode);
	}

	@Override
	public StatusByteResult advance(byte[] data)
	{
		SdkLogger.LOG.beginEntry(TAG).append("-> update(").appendString(Long.toHexString(h_)).append(",...)").endLine();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The native update writes its output into out and returns an int status, and both are
		// stored in the StatusByteResult.
		int status = sdk_.updateMediaEncrypt(h_, data, out);
		StatusByteResult result = new StatusByteResult(out, status);
		LogHelper.logLine(SdkLogger.LOG, TAG, "<- update()");
		return result;
	}

	@Override
	public StatusByteResult getState()
	{
		SdkLogger.LOG.beginEntry(TAG).append("-> complete(").appendString(Long.toHexString(h_)).append(",...)").endLine();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// This works the same way as advance, but takes no input data.
		int status = sdk_.finalMediaEncrypt(h_, out);
		StatusByteResult result = new StatusByteResult(out, status);
		LogHelper.logLine(SdkLogger.LOG, TAG, "<- complete()");
		return result;
	}

	@Override
	protected void finalize() throws Throwable
	{
		super.finalize();
		// The native context is destroyed only here, after super.finalize, and nothing else in
		// this class releases h_.
		sdk_.destroyMediaEncrypt(h_);
	}
}
