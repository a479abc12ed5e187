/*
 * Runs one native media decrypt context of the SDK through the ResponseHandler callbacks. The
 * constructor creates the context and keeps its handle in h_, which every later call passes to the
 * SDK. verifyReply forwards to the SDK's init call, parseReply to its update call and getStatus to
 * its final call, and finalize destroys the context.
 */
package app.activation;

import com.selrira.midapp.ast.api.enums.AstStatus;
import com.selrira.midapp.ast.sdk.sdkapi.AstSdkAdapter;
import com.selrira.midapp.ast.sdk.sdkapi.SdkInterface;

import crypto.session.ResponseHandler;
import crypto.result.ReplyResult;

import java.io.ByteArrayOutputStream;

/** 
 * Wraps a native media decrypt context of the SDK.
 */
public class MediaDecryptor implements ResponseHandler
{
	private final static String TAG = SdkLogger.getSimpleClassName(AstSdkAdapter.class);
	private final SdkInterface sdk_ = new SdkInterface();
	
	/** handle of the native decrypt context */
	private long h_;
	
	public MediaDecryptor()
	{
		LogHelper.logLine(SdkLogger.LOG, TAG, "-> MediaDecrypt()");
		// The handle is kept for the object's whole life; nothing but finalize releases it.
		h_ = sdk_.createNewMediaDecrypt();
		SdkLogger.LOG.beginEntry(TAG).append("<- MediaDecrypt(").appendString(Long.toHexString(h_)).append(")").endLine();
	}

	@Override
	public ReplyResult parseReply(byte[] data) 
	{
		SdkLogger.LOG.beginEntry(TAG).append("-> update(").appendString(Long.toHexString(h_)).append(",...)").endLine();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The native update writes its output bytes into out and returns a status code.
		int status = sdk_.updateMediaDecrypt(h_, data, out);
		// Output bytes and the raw status code are returned together, without converting the code
		// to an AstStatus.
		AccessTokenData result = new AccessTokenData(out, status);
		LogHelper.logLine(SdkLogger.LOG, TAG, "<- update()");
		return result;
	}

	@Override
	public AstStatus getStatus() 
	{
		SdkLogger.LOG.beginEntry(TAG).append("-> complete(").appendString(Long.toHexString(h_)).append(",...)").endLine();
		int statusCode = sdk_.finalMediaDecrypt(h_);
		SdkLogger.LOG.beginEntry(TAG).append("<- complete()").endLine();
		return AstStatus.fromCodeOrThrow(statusCode);
	}
	
	@Override
	public AstStatus verifyReply(byte[] data) 
	{
		SdkLogger.LOG.beginEntry(TAG).append("-> init(").appendString(Long.toHexString(h_)).append(",...)").endLine();
		int statusCode = sdk_.initMediaDecrypt(h_, data);
		SdkLogger.LOG.beginEntry(TAG).append("<- init()").endLine();
		return AstStatus.fromCodeOrThrow(statusCode);
	}

	@Override
	protected void finalize() throws Throwable
	{
		super.finalize();
		// There is no explicit close, so the native context lives until the garbage collector
		// finalizes this object.
		sdk_.destroyMediaDecrypt(h_);
	}
}
