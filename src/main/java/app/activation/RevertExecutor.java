package app.activation;

import com.selrira.midapp.ast.api.astchannel.AstRequest;
import com.selrira.midapp.ast.api.astchannel.AstResponse;
import com.selrira.midapp.ast.api.astchannel.ChannelResult;
import com.selrira.midapp.ast.api.astchannel.HttpMethod;
import com.selrira.midapp.ast.api.enums.AstStatus;
import com.selrira.midapp.ast.api.enums.ConnectionState;
import com.selrira.midapp.ast.api.enums.DeviceProperty;
import com.selrira.midapp.ast.api.enums.DeviceType;
import com.selrira.midapp.ast.api.enums.HostDeviceType;
import com.selrira.midapp.ast.api.macro.anonymousactivation.AnonymousActivationConfig;
import com.selrira.midapp.ast.sdk.sdkapi.LoggingSdkListener;

import java.util.Arrays;
import java.util.List;

import astsdk.AstSdk;

/**
 * While installed as the SDK delegate, this wraps the original delegate. It swallows connection
 * and information callbacks raised during the revert, and hands control back when the restarted
 * SDK asks for an activation or a login (device list).
 */
public class RevertExecutor extends DelegatingSession {

	private final String logTag = SdkLogger.getSimpleClassName(RevertExecutor.class);
	private final AstSdk session;
	private final AnonymousActivationConfig activation;
	private final LoggingSdkListener sdkApi;
	private String userId;

	public RevertExecutor(AnonymousActivationConfig activation, String userId, AstSdk session, LoggingSdkListener sdkApi) {
		super(sdkApi.getOriginalDelegate());
		this.session = session;
		this.activation = activation;
		this.sdkApi = sdkApi;
		this.userId = userId;

	}

	@Override
	public void onInformationAvailable(DeviceType pDeviceType, DeviceProperty pInformation, Object pValue) {
		SdkLogger.LOG.beginEntry(logTag).append("RevertExecutor suppressed onInformationAvailable callback:").appendEnum(pInformation).endLine();
	}

	public AstStatus execute() {
		LogHelper.logLine(SdkLogger.LOG, logTag, "RevertExecutor starts");
		// Installed before the delete request and the restart, so callbacks they trigger reach
		// this object rather than the original delegate.
		sdkApi.setDelegate(this);
		// A failed delete is only logged; execute still goes on and returns OK.
		new ServerDeleteRequest(this.userId).sendDelete();
		// The client values that init set (app id as locale, client as product name) are read
		// before exit, then passed into the new init.
		String appId = session.getInformation().getClientInformation().getLocale();
		byte[] messageHeader = session.getInformation().getClientInformation().getVersion();
		String client = session.getInformation().getClientInformation().getProductName();
		session.exit(0);
		session.init(appId, messageHeader, client);
		return AstStatus.OK;
	}

	@Override
	public void onDeviceConnection(HostDeviceType pHostDevice, ConnectionState pState) {
		SdkLogger.LOG.beginEntry(logTag).append("RevertExecutor suppressed onDeviceConnection callback:").appendEnum(pState).endLine();
	}

	@Override
	public void onActivationBegin(HostDeviceType pHostDevice) {
		// Clears the delegate before forwarding, so further callbacks no longer pass through this
		// executor.
		sdkApi.setDelegate(null);
		super.onActivationBegin(pHostDevice);
	}

	@Override
	public void onLoginBegin(HostDeviceType pHostDevice, List<String> pDeviceList) {
		// The device list also ends the revert: the delegate is cleared, then the callback is
		// forwarded.
		sdkApi.setDelegate(null);
		super.onLoginBegin(pHostDevice, pDeviceList);
	}

	@Override
	public void onServerConnection(HostDeviceType pHostDevice, ConnectionState pState) {
		SdkLogger.LOG.beginEntry(logTag).append("RevertExecutor suppressed onServerConnection callback:").appendEnum(pState).endLine();
	}


	class ServerDeleteRequest {

		final byte[] body;

		/**
		 * Body is a single JSON object holding only the userId field.
		 */
		ServerDeleteRequest(String userId){
			StringBuilder builder = new StringBuilder();
			builder.append("{");
			builder.append("    \"userId\": \"").append(userId).append("\"");
			builder.append("}");

			this.body = builder.toString().getBytes();
		}

		private int getTimeout(){
			final SdkInformation info = SdkInformation.INSTANCE;
			final DeviceInfo clientInfo = info.getClientInformation();
			int timeout = clientInfo.getConnectionTimeout();
			// -1 in the client information means no timeout was set; 10 is then used.
			if (timeout == -1) {
				timeout = 10;
			}
			return timeout;
		}

		public void sendDelete() {

			final AstRequest.Builder restChannelBuilder =
					new AstRequest.Builder(activation.getDeleteUserUrl().toExternalForm());

			restChannelBuilder
					.setCredentials(activation.getUserId(), activation.getPassword())
					.setTimeout(getTimeout())
			;

			// The delete is sent as a POST with a JSON body and the activation's credentials.
			restChannelBuilder.setMethod(HttpMethod.POST).setData(body);
			restChannelBuilder.setHeaders(Arrays.asList(new String[]{"Content-Type: application/json"}));
			final AstRequest request = restChannelBuilder.build();
			AstResponse response = session.getAstChannel().send(request);

			if(response.getStatus() != ChannelResult.OK){
				SdkLogger.LOG.beginEntry(logTag).append("RevertExecutor failed to send the REST delete").appendString(response.toString()).endLine();
			}
		}
	}

}
