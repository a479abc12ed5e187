/*
 * Wraps one native access-token object, reached through a long handle that SdkInterface creates in
 * the constructor and destroys in finalize. init passes input bytes to the SDK, which writes a
 * token into a ByteArrayOutputStream and returns a status code, and both are packed into an
 * AccessTokenResult. process hands data and a token to the SDK for verification and returns the
 * AstStatus. Each call logs its entry and exit with the handle in hex.
 */
package app.activation;

import com.selrira.midapp.ast.api.enums.AstStatus;
import com.selrira.midapp.ast.sdk.sdkapi.SdkInterface;
import crypto.result.InitResult;
import crypto.session.SessionCipher;

import java.io.ByteArrayOutputStream;

public class AccessTokenSecurity implements SessionCipher {
    private static final String TAG = SdkLogger.getSimpleClassName(AccessTokenSecurity.class);

    private final SdkInterface sdk = new SdkInterface();
    /**
     * Handle to the native object, assigned once in the constructor and passed as the first
     * argument to every SDK call.
     */
    private long accessTokenHandle;

    public AccessTokenSecurity() {
        LogHelper.logLine(SdkLogger.LOG, TAG, "-> AccessTokenSecurity()");
        this.accessTokenHandle = this.sdk.createNewAccessTokenSecurity();
        SdkLogger.LOG.beginEntry(TAG).append("<- AccessTokenSecurity(").appendString(Long.toHexString(this.accessTokenHandle)).append(")").endLine();
    }

    @Override
    public AstStatus process(byte[] dataBytes, byte[] accessTokenBytes) {
        SdkLogger.LOG.beginEntry(TAG).append("-> verifyAccessToken(").appendString(Long.toHexString(this.accessTokenHandle)).append(",...)").endLine();
        // The native result code is mapped here with AstStatus.fromCodeOrThrow, whereas
        // AccessTokenResult maps its code with AstStatus.fromCode.
        AstStatus status = AstStatus.fromCodeOrThrow(this.sdk.verifyAccessToken(this.accessTokenHandle, dataBytes, accessTokenBytes));
        SdkLogger.LOG.beginEntry(TAG).append("<- verifyAccessToken(").appendString(status.toString()).append(")").endLine();
        return status;
    }

    @Override
    public InitResult init(byte[] dataBytes) {
        SdkLogger.LOG.beginEntry(TAG).append("-> generateAccessToken(").appendString(Long.toHexString(this.accessTokenHandle)).append(",...)").endLine();
        // The SDK fills this stream with the generated token, and AccessTokenResult then copies
        // its bytes.
        ByteArrayOutputStream accessTokenOut = new ByteArrayOutputStream();
        int astStatusCode = this.sdk.generateAccessToken(this.accessTokenHandle, dataBytes, accessTokenOut);
        AccessTokenResult result = new AccessTokenResult(accessTokenOut, astStatusCode);
        SdkLogger.LOG.beginEntry(TAG).append("<- generateAccessToken(").appendString(result.toString()).append(")").endLine();
        return result;
    }

    @Override
    protected void finalize() throws Throwable {
        LogHelper.logLine(SdkLogger.LOG, TAG, "-> AccessTokenSecurity.finalize()");
        super.finalize();
        // The native object is released only here, so it lives as long as the garbage collector
        // keeps this Java object.
        this.sdk.destroyAccessTokenSecurity(this.accessTokenHandle);
        LogHelper.logLine(SdkLogger.LOG, TAG, "<- AccessTokenSecurity.finalize()");
    }
}
