/*
 * Wraps one native media-sign handle behind the ProtocolFinisher interface. The constructor
 * creates the handle, and each interface method forwards to one SdkInterface call on it, logging
 * entry and exit. getResult runs initMediaSign, finish runs updateMediaSign with the given bytes,
 * and getSummary runs finalMediaSign, collecting its output bytes in a stream. The handle is
 * destroyed only when the object is finalized.
 */
package app.activation;

import com.selrira.midapp.ast.sdk.sdkapi.AstSdkAdapter;
import com.selrira.midapp.ast.sdk.sdkapi.SdkInterface;

import crypto.session.ProtocolFinisher;

import java.io.ByteArrayOutputStream;

public class MediaSignSession implements ProtocolFinisher {
    /**
     * Log entries use the simple name of AstSdkAdapter, not of this class.
     */
    private final static String TAG = SdkLogger.getSimpleClassName(AstSdkAdapter.class);
    private final SdkInterface sdk = new SdkInterface();

    private long signHandle;

    public MediaSignSession() {
        LogHelper.logLine(SdkLogger.LOG, TAG, "-> MediaSign()");
        this.signHandle = sdk.createNewMediaSign();
        SdkLogger.LOG.beginEntry(TAG).append("<- MediaSign(").appendString(Long.toHexString(this.signHandle)).append(")").endLine();
    }

    @Override
    public com.selrira.midapp.ast.api.enums.AstStatus finish(byte[] input) {
        SdkLogger.LOG.beginEntry(TAG).append("-> update(").appendString(Long.toHexString(this.signHandle)).append(",...)").endLine();
        int status = sdk.updateMediaSign(this.signHandle, input);
        SdkLogger.LOG.beginEntry(TAG).append("<- update()").endLine();

        // The native status code is mapped to an AstStatus through fromCodeOrThrow.
        return com.selrira.midapp.ast.api.enums.AstStatus.fromCodeOrThrow(status);
    }

    @Override
    public crypto.result.SignatureResult getSummary() {
        SdkLogger.LOG.beginEntry(TAG).append("-> complete(").appendString(Long.toHexString(this.signHandle)).append(",...)").endLine();
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int status = sdk.finalMediaSign(this.signHandle, output);
        // The status is not checked here; it is passed to SequenceResult together with the
        // collected output.
        SequenceResult result = new SequenceResult(output, status);
        LogHelper.logLine(SdkLogger.LOG, TAG, "<- complete()");

        return result;
    }

    @Override
    public com.selrira.midapp.ast.api.enums.AstStatus getResult() {
        SdkLogger.LOG.beginEntry(TAG).append("-> init(").appendString(Long.toHexString(this.signHandle)).append(",...)").endLine();
        int status = sdk.initMediaSign(this.signHandle);
        SdkLogger.LOG.beginEntry(TAG).append("<- init()").endLine();

        return com.selrira.midapp.ast.api.enums.AstStatus.fromCodeOrThrow(status);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Runs only when the garbage collector finalizes this object, so the native handle lives
        // until then.
        sdk.destroyMediaSign(this.signHandle);
    }
}
