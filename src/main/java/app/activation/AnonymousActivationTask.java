/*
 * Runs an anonymous activation: run() posts to the configured new-user URL with basic
 * authentication, reads a user id and activation code from the JSON reply, and asks the SDK to
 * activate a virtual device with them. While the activation runs, the task installs itself as the
 * SDK listener's delegate and as the update listener's active listener, so SDK callbacks arrive
 * here. onLoginBegin logs in with the stored credentials, and onLoginEnd publishes the outcome
 * through the AnonymousActivation handler. Result and failure paths set the delegate back to null,
 * and in most cases the active listener too, so later events no longer reach this task. run() must
 * come before onLoginBegin, since only run() fills the credentials field.
 */
package app.activation;

import static app.activation.SdkLogger.LOG;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import astsdk.AstSdk;
import macrosdk.MacroSdk.ResultListener;

import com.selrira.midapp.ast.api.astchannel.AstChannel;
import com.selrira.midapp.ast.api.astchannel.AstRequest;
import com.selrira.midapp.ast.api.astchannel.AstResponse;
import com.selrira.midapp.ast.api.astchannel.ChannelResult;
import com.selrira.midapp.ast.api.astchannel.HttpMethod;
import com.selrira.midapp.ast.api.enums.AstStatus;
import com.selrira.midapp.ast.api.enums.ConfigKey;
import com.selrira.midapp.ast.api.enums.ConnectionState;
import com.selrira.midapp.ast.api.enums.DeviceProperty;
import com.selrira.midapp.ast.api.enums.DeviceType;
import com.selrira.midapp.ast.api.enums.HostDeviceType;
import com.selrira.midapp.ast.api.enums.UpdateTarget;
import com.selrira.midapp.ast.api.macro.anonymousactivation.AnonymousActivationConfig;
import com.selrira.midapp.ast.api.macro.anonymousactivation.AnonymousActivationResult;
import com.selrira.midapp.ast.api.macro.anonymousactivation.AnonymousActivationResultCode;
import com.selrira.midapp.ast.sdk.sdkapi.LoggingSdkListener;
import com.selrira.midapp.ast.sdk.sdkapi.SdkException;

/**
 * This {@link DelegatingSession} receives events from the SDK and processes it to start the actual activation procedure.
 */
public class AnonymousActivationTask extends DelegatingSession implements Runnable {

    /**
     * JSON key of the user id in the new-user reply; if it is missing, the result fails with the
     * USER_ID_NOT_FOUND code.
     */
    private static final String USER_ID = "userId";
    /**
     * JSON key of the activation code in the same reply; if it is missing, the result fails with
     * the ACTIVATION_CODE_NOT_FOUND code.
     */
    private static final String ACTIVATION_CODE = "activationCode";
    private static final String logTag = SdkLogger.getSimpleClassName(AnonymousActivationTask.class);

    private final AnonymousActivationConfig config;
    /**
     * Logging listener whose delegate is switched to this task during activation and back to null
     * when it ends; alerts and activation-begin events that this task does not handle are
     * forwarded to it.
     */
    private final LoggingSdkListener sdkInterface;
    /**
     * May be null; every use below checks it before calling.
     */
    private final DelegatingUpdateListener callback;

    /**
     * Null until run() fetches the credentials; onLoginBegin publishes INTERNAL_ERROR if it is
     * still null.
     */
    private PinHasher credentials;
    private final AnonymousActivation resultHandler;
    private final AstSdk sdkController;

    /**
     * The super call runs first, then each required value is checked in turn, and the first null
     * found throws IllegalArgumentException; those values are the config, the result listener,
     * both URLs, the user id and the password.
     */
    public AnonymousActivationTask(ResultListener<AnonymousActivationResult> resultListener, AnonymousActivationConfig config, AstSdk sdkController, LoggingSdkListener sdkListener, DelegatingUpdateListener updateListener) {
        super(sdkListener.getOriginalDelegate(), updateListener);
        this.sdkController = sdkController;
        this.config = config;
        this.sdkInterface = sdkListener;
        this.callback = updateListener;
       
        if (config == null) {
            throw new IllegalArgumentException("AnonymousActivationConfig may not be null.");
        }
		if(resultListener == null){
			throw new IllegalArgumentException("AstMacroSdk.OnResultListener may not be null.");
		}
        if (config.getNewUserUrl() == null) {
            throw new IllegalArgumentException("NewUserUrl may not be null.");
        }
        if (config.getDeleteUserUrl() == null) {
            throw new IllegalArgumentException("DeleteUserUrl may not be null.");
        }
        if (config.getUserId() == null) {
            throw new IllegalArgumentException("Basic authentication User ID may not be null.");
        }
        if (config.getPassword() == null) {
            throw new IllegalArgumentException("Basic authentication Password may not be null.");
        }

        // The result handler is created only after all checks pass, so a rejected config never
        // produces one.
        resultHandler = new AnonymousActivation(resultListener,config, sdkController, sdkListener);
    }

	/**
	 * Detaches from both listeners before looking at the alert, so after a 500/25 alert the
	 * restart and REGISTER_APP result happen with no further events routed here.
	 */
	@Override
	public void onAlert(HostDeviceType deviceType, int code, int subCode) {
		LogHelper.logWithStatus(LOG, logTag, "AnonymousActivation suppressed onAlert callback: ", deviceType, ", ").appendInt(code).append(", ").appendInt(subCode).endLine();
		// make sure we do not get events any more after publishing the result
		sdkInterface.setDelegate(null);
		if (callback != null) {
			callback.setActiveListener(null);
		}
		// Only this code/subCode pair is taken over here. The SDK is restarted with the host info
		// it was started with (init keeps the app id as locale and the client as product name)
		// and REGISTER_APP is published. Every other alert goes to the original listener.
		if ((code == 500) && (subCode == 25)) {
			String name = sdkController.getInformation().getClientInformation().getProductName();
			byte[] version = sdkController.getInformation().getClientInformation().getVersion();
			String appId = sdkController.getInformation().getClientInformation().getLocale();
			// Name, version and locale are read before exit(0) so the following init can reuse
			// them.
			sdkController.exit(0);
			sdkController.init(appId, version, name);
			resultHandler.setHasResult(false);
			resultHandler.publishStatus(AnonymousActivationResultCode.REGISTER_APP);
		} else {
			sdkInterface.onAlert(deviceType, code, subCode);
		}		
	}

	/**
	 * OK and UPDATE_AVAILABLE count as success and publish OK with hasResult true. Any other
	 * status publishes the mapped code with the LOGIN_FAILED error. The active listener stays set
	 * for UPDATE_AVAILABLE and UPDATE_NECESSARY, so update information can still reach
	 * onUpdateInformationAvailable. For example, UPDATE_NECESSARY keeps the listener and publishes
	 * UPDATE_NECESSARY.
	 */
	@Override
	public void onLoginEnd (HostDeviceType hostDevice, AstStatus status, String message, String detail, int code, int subCode)
	{
		LOG.beginEntry(logTag)
				.append("AnonymousActivation finished login with ").appendEnum(status)
                .endLine();

		// make sure we do not get events any more after publishing the result
		sdkInterface.setDelegate(null);
        if (!(status == AstStatus.OK || status == AstStatus.UPDATE_AVAILABLE)) {
            if (status != AstStatus.UPDATE_NECESSARY && callback != null) {
                callback.setActiveListener(null);
            }
			resultHandler.setHasResult(false);
            resultHandler.publishStatusWith(mapActivationError(status), Component.ANONYMOUS_ACTIVATION.getComponentId(),AnonymousActivationError.ANONYMOUS_ACTIVATION_LOGIN_FAILED.getCode());
        } else {
			resultHandler.setHasResult(true);
            if (status == AstStatus.OK && callback != null) {
                callback.setActiveListener(null);
            }
			resultHandler.publishStatus(AnonymousActivationResultCode.OK);
        }
	}

	/**
	 * Only logged; the information is not passed on to any listener.
	 */
	@Override
	public void onInformationAvailable(DeviceType deviceType, DeviceProperty property, Object value) {
		LOG.beginEntry(logTag).append("AnonymousActivation suppressed onInformationAvailable callback:").appendString(property.toString()).endLine();
	}
	
	/**
	 * UNKNOWN_VERSION maps to REGISTER_APP, the same as REGISTER_APP itself. NOT_REACHABLE maps to
	 * SSMS_NOT_REACHABLE. Every other status, OK included, falls to INTERNAL_ERROR.
	 */
	protected AnonymousActivationResultCode mapActivationError(final AstStatus status)
	{
		switch (status)
		{
			case UPDATE_NECESSARY:
				return AnonymousActivationResultCode.UPDATE_NECESSARY;
			case REGISTER_APP:
				return AnonymousActivationResultCode.REGISTER_APP;
			case UNKNOWN_VERSION:
				return AnonymousActivationResultCode.REGISTER_APP;
			case NOT_REACHABLE:
				return AnonymousActivationResultCode.SSMS_NOT_REACHABLE;
			default:
				return AnonymousActivationResultCode.INTERNAL_ERROR;
		}
	}

	/**
	 * Returns the credentials built from the reply, or null once a failure has already been
	 * reported through resultHandler, so callers only need to stop on null. The steps are: check
	 * the config, read the timeout, build a POST with an Accept header for JSON, send it on the
	 * SDK channel, check the channel status, then parse the user id and activation code.
	 */
	PinHasher getActivationCredentials()
	{
		final AnonymousActivationConfig config = this.config;

		if (config == null)
		{
			LogHelper.logLine(LOG, logTag,  "getActivationCredentials failed, config is null");
			resultHandler.failWith(Component.ANONYMOUS_ACTIVATION.getComponentId(), AnonymousActivationError.ANONYMOUS_ACTIVATION_CONFIG_NULL.getCode());
			return null;
		}

		// request a new user
		final AstRequest.Builder requestBuilder = new AstRequest.Builder(config.getNewUserUrl().toExternalForm());

		final int serverBusyTimeoutSeconds;
		try 
        {
            // An SdkException carries its own component id and error code, and these are passed
            // straight to failWith.
            serverBusyTimeoutSeconds = getServerBusyTimeout();
		} 
        catch (SdkException exception) 
        {
            resultHandler.failWith(exception.componentId, exception.errorCode);
            return null;
		}

        requestBuilder.setCredentials(config.getUserId(), config.getPassword()).setMethod(HttpMethod.POST).setTimeout(serverBusyTimeoutSeconds);
		requestBuilder.setHeaders(Arrays.asList("Accept: application/json"));
		final AstRequest request = requestBuilder.build();

        final AstResponse response;
        final AstChannel channel = sdkController.getAstChannel();
		if (channel == null)
		{
			resultHandler.failWith(Component.ANONYMOUS_ACTIVATION.getComponentId(), AnonymousActivationError.ANONYMOUS_ACTIVATION_CHANNEL_NULL.getCode());
			LogHelper.logLine(LOG, logTag, "getActivationCredentials failed, channel is null");
            return null;
		}
		
		response = channel.send(request);

		try
		{
			// Non-OK results are mapped in this order: SSL_ERROR, then a timed-out or failed
			// connection (NOT_REACHABLE), then HTTP 401, then a generic failure.
			if (response.getStatus() != ChannelResult.OK)
			{
				LOG.beginEntry(logTag)
					.append("AnonymousActivation failed in getActivationCredentials with wrong AstChannel state ").appendEnum(response.getStatus())
                    .endLine();

				if (response.getStatus() == ChannelResult.SSL_ERROR)
				{
					resultHandler.publishStatus(AnonymousActivationResultCode.SSL_ERROR);
				}
				else if (response.getStatus() == ChannelResult.CONN_TIMEOUT ||
                        response.getStatus() == ChannelResult.CONN_FAILED)
				{
					resultHandler.publishStatus(AnonymousActivationResultCode.ANONYMOUS_ACTIVATION_NOT_REACHABLE);
				}else if (response.getStatusCode() == 401)
				{
					// HTTP 401: basic authentication rejected
					resultHandler.publishStatus(AnonymousActivationResultCode.BASIC_AUTHENTICATION_FAILED);
				}else
				{
					if (response.getStatus() == null)
					{
						LOG.beginEntry(logTag).append("response.getStatus returns null").endLine();
						resultHandler.failWith(Component.ANONYMOUS_ACTIVATION.getComponentId(),
								AnonymousActivationError.ANONYMOUS_ACTIVATION_AST_CHANNEL_STATE_NOT_OK.getCode());
					}
					else if (resultHandler != null)
					{
						// The error code is the STATE_NOT_OK code plus the ordinal of the channel
						// status, so each status gives a distinct code; for example, a status with
						// ordinal 4 yields the base code plus 4.
						resultHandler.failWith(Component.ANONYMOUS_ACTIVATION.getComponentId(),
								+ AnonymousActivationError.ANONYMOUS_ACTIVATION_AST_CHANNEL_STATE_NOT_OK.getCode()
										+ response.getStatus().ordinal());
					}
					else
					{
						LOG.beginEntry(logTag).append("mResult is null").endLine();
					}
				}
				return null;
			}
		}
		catch (Exception exception)
		{
			LOG.beginEntry(logTag).append("AnonymousActivation failed: ").appendThrowable(exception).endLine();
		}

		final byte[] payload;
		final JSONObject response_json;
		try
		{
			payload = response.getData();
			// Decoded with the platform default charset; a null payload or malformed JSON is
			// caught below and reported with the JSON_EXCEPTION code.
			final String json = new String(payload);
			response_json = new JSONObject(json);
		}
		catch (Exception exception)
		{
			LOG.beginEntry(logTag)
					.append("AnonymousActivation failed in getActivationCredentials with JSON exception")
					.appendThrowable(exception)
					.endLine();

			resultHandler.failWith(Component.ANONYMOUS_ACTIVATION.getComponentId(),
					AnonymousActivationError.ANONYMOUS_ACTIVATION_JSON_EXCEPTION.getCode());
			return null;
		}

		// read the user id from the response
		final String userId;
		try
		{
			userId = response_json.getString(USER_ID);
		}
		catch (Exception exception)
		{
			LOG.beginEntry(logTag)
					.append("AnonymousActivation failed in getActivationCredentials with JSON exception USER_ID not found")
					.appendThrowable(exception)
					.endLine();
			resultHandler.failWith(Component.ANONYMOUS_ACTIVATION.getComponentId(),
					AnonymousActivationError.ANONYMOUS_ACTIVATION_JSON_EXCEPTION_USER_ID_NOT_FOUND.getCode());
			return null;
		}
		final char[] activationCode;
		try
		{
			// The code is kept as a char array rather than a String when handed to PinHasher.
			activationCode = response_json.getString(ACTIVATION_CODE).toCharArray();

		}
		catch (Exception exception)
		{
			LOG.beginEntry(logTag)
					.append("AnonymousActivation failed in getActivationCredentials with JSON exception ACTIVATION_CODE not found")
					.appendThrowable(exception)
					.endLine();
			resultHandler.failWith(Component.ANONYMOUS_ACTIVATION.getComponentId(),
					+ AnonymousActivationError.ANONYMOUS_ACTIVATION_JSON_EXCEPTION_ACTIVATION_CODE_NOT_FOUND.getCode());
			return null;
		}
		// at this point we have all data necessary for activation
		return new PinHasher(activationCode, userId);
	}

	/**
	 * Reads SERVER_BUSY_TIMEOUT as an Integer through the delegate's configuration; a failed read
	 * surfaces as SdkException.
	 */
	protected int getServerBusyTimeout() throws SdkException 
    {
        final ConfigReader configReader = new ConfigReader(delegate);
		return configReader.getValue(Integer.class, ConfigKey.SERVER_BUSY_TIMEOUT);			
	}

	/**
	 * UPDATE_AVAILABLE only detaches the active listener. UPDATE_NECESSARY detaches it and then
	 * forwards the event to the update listener. Any other status is only logged.
	 */
	@Override
	public void onUpdateInformationAvailable(HostDeviceType deviceType, AstStatus statusCode, String updateInformationUrl, String additionalInformationUrl, UpdateTarget target, int length) 
	{
		LOG.beginEntry(logTag).append("AnonymousActivation suppressed onUpdateInformationAvailable callback:").appendString(statusCode.toString()).endLine();
		if(callback != null){
			if(statusCode ==  AstStatus.UPDATE_AVAILABLE){
				callback.setActiveListener(null);
			}
			else if (statusCode == AstStatus.UPDATE_NECESSARY){
				callback.setActiveListener(null);
				callback.onUpdateInformationAvailable(deviceType, statusCode, updateInformationUrl, additionalInformationUrl, target, length);
			}
		}

	}
	
	/**
	 * Once activation begins, both listeners are detached and the event is forwarded to the
	 * logging listener.
	 */
	@Override
	public void onActivationBegin(HostDeviceType deviceType) 
	{
		// make sure we do not get events any more after publishing the result
		sdkInterface.setDelegate(null);
		if(callback != null){
			callback.setActiveListener(null);
		}
		sdkInterface.onActivationBegin(deviceType);
	}

	/**
	 * The challenge list is not used; login uses the PIN derived from the password plus the
	 * password itself.
	 */
	@Override
	public void onLoginBegin(final HostDeviceType hostDevice, final List<String> challenge)
	{
		LogHelper.logLine(LOG, logTag, "AnonymousActivation starts login ");
		if (credentials == null)
		{
            LogHelper.logLine(LOG, logTag, "AnonymousActivation failed because mUserId is null");
            sdkInterface.setDelegate(null);
            if (callback != null) {
                callback.setActiveListener(null);
            }
            resultHandler.publishStatusWith(AnonymousActivationResultCode.INTERNAL_ERROR, Component.ANONYMOUS_ACTIVATION.getComponentId(),AnonymousActivationError.ANONYMOUS_ACTIVATION_ON_LOGIN_BEGIN_INVALID_PARAMETER.getCode());
			return;
		}
		
		if(callback != null){
			callback.setActiveListener(this); //restore listener for updates
		}
		sdkController.login(hostDevice, credentials.derivePinFromPassword(), credentials.getPassword());
	}

	@Override
	public void onCertificateDataAvailable(HostDeviceType deviceType, byte[] certificateData) 
	{
		LogHelper.logLine(LOG, logTag, "AnonymousActivation suppressed onCertificateDataAvailable callback");
	}

	/**
	 * Credentials are fetched first and the handler's key is set. Then the delegate and active
	 * listener are installed before activate(), so callbacks caused by activate() arrive at this
	 * task. Any Throwable detaches both listeners and fails with RUN_FAILED.
	 */
	@Override
	public void run()
	{
		LogHelper.logLine(LOG, logTag, "AnonymousActivation starts");

        try {
            credentials = getActivationCredentials();
			if(credentials == null) return;
			resultHandler.setKey(credentials.getPassword());
			sdkInterface.setDelegate(this);
			if (callback != null) {
				callback.setActiveListener(this);
			}
			sdkController.activate(HostDeviceType.VIRTUALDEVICE, credentials.derivePinFromPassword(), credentials.getPassword(), credentials.getPin());
        } catch (final Throwable t) {
            LOG.beginEntry(logTag)
                    .append("AnonymousActivation failed in run() with exception ").appendThrowable(t)
                    .endLine();

            // make sure we do not get events any more after publishing the result
            sdkInterface.setDelegate(null);
            if (callback != null) {
                callback.setActiveListener(null);
            }
            resultHandler.failWith(Component.ANONYMOUS_ACTIVATION.getComponentId(), AnonymousActivationError.ANONYMOUS_ACTIVATION_RUN_FAILED.getCode());
        }
	}

    /**
     * On OK or UPDATE_AVAILABLE nothing is published and both listeners stay attached. Other
     * statuses detach the delegate and publish the mapped code with the FAILED error, keeping the
     * active listener only for UPDATE_NECESSARY.
     */
    @Override
    public void onActivationEnd(HostDeviceType hostDevice, AstStatus status) {
        LOG.beginEntry(logTag)
                .append("AnonymousActivation finished activation with ").appendEnum(status)
                .endLine();
		if (!(status == AstStatus.OK || status == AstStatus.UPDATE_AVAILABLE)) {
            LOG.beginEntry(logTag).append("AnonymousActivation failed in onActivationEnd() with ").appendEnum(status).endLine();
            sdkInterface.setDelegate(null);
            if (status != AstStatus.UPDATE_NECESSARY && callback != null) {
                callback.setActiveListener(null);
            }
            resultHandler.publishStatusWith(mapActivationError(status), Component.ANONYMOUS_ACTIVATION.getComponentId(),AnonymousActivationError.ANONYMOUS_ACTIVATION_FAILED.getCode());
		} 
    }
    
	/**
	 * Only logged; the connection state is not passed on.
	 */
	@Override
	public void onServerConnection(HostDeviceType deviceType, ConnectionState state) 
	{
		LOG.beginEntry(logTag).append("AnonymousActivation suppressed onServerConnection callback:").appendString(state.toString()).endLine();
	}
}
