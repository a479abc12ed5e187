package app.activation;

import com.selrira.midapp.ast.api.astchannel.AstChannelRequest;
import com.selrira.midapp.ast.api.astchannel.AstChannelResponse;
import com.selrira.midapp.ast.api.astchannel.AstChannelStatus;
import com.selrira.midapp.ast.api.astchannel.HttpMethod;
import com.selrira.midapp.ast.api.enums.AstStatus;
import com.selrira.midapp.ast.api.enums.ConnectionState;
import com.selrira.midapp.ast.api.enums.DeviceProperty;
import com.selrira.midapp.ast.api.enums.DeviceType;
import com.selrira.midapp.ast.api.enums.HostDeviceType;
import com.selrira.midapp.ast.api.macro.anonymousactivation.AnonymousActivationData;
import com.selrira.midapp.ast.sdk.sdkapi.LoggingSdkListener;

import java.util.Arrays;
import java.util.List;

import core.SdkSession;

/**
 * While installed as the SDK delegate, this wraps the original delegate. It swallows connection
 * and information callbacks raised during the revert, and hands control back on disconnect or
 * device list.
 */
public class RevertExecutor extends DelegatingSession {

	private final String logTag = SdkLogger.getSimpleClassName(RevertExecutor.class);
	private final SdkSession session;
	private final AnonymousActivationData activation;
	private final LoggingSdkListener sdkApi;
	private String userId;

	public RevertExecutor(AnonymousActivationData activation, String userId, SdkSession s, LoggingSdkListener sdkApi) {
		super(sdkApi.getOriginalDelegate());
		this.session = s;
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
		// Active device values are read before the state is reset, then passed into restart.
		String iListItemid = session.getContext().getActiveDevice().getListItemId();
		byte[] iDeviceName = session.getContext().getActiveDevice().getVersion();
		String iPublicKey = session.getContext().getActiveDevice().getPublicKey();
		session.setState(0);
		session.restart(iListItemid, iDeviceName, iPublicKey);
		return AstStatus.OK;
	}

	@Override
	public void onDeviceConnection(HostDeviceType pHostDevice, ConnectionState pState) {
		SdkLogger.LOG.beginEntry(logTag).append("RevertExecutor suppressed onDeviceConnection callback:").appendEnum(pState).endLine();
	}

	@Override
	public void onDeviceDisconnect(HostDeviceType pHostDevice) {
		// Clears the delegate before forwarding, so further callbacks no longer pass through this
		// executor.
		sdkApi.setDelegate(null);
		super.onDeviceDisconnect(pHostDevice);
	}

	@Override
	public void onDeviceListReceived(HostDeviceType pHostDevice, List<String> pDeviceList) {
		// The device list also ends the revert: the delegate is cleared, then the callback is
		// forwarded.
		sdkApi.setDelegate(null);
		super.onDeviceListReceived(pHostDevice, pDeviceList);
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
			final ClientInformation2 clientInfo = info.getClientInformation2();
			int timeout = clientInfo.getConnectionTimeout();
			// -1 in the client information means no timeout was set; 10 is then used.
			if (timeout == -1) {
				timeout = 10;
			}
			return timeout;
		}

		public void sendDelete() {

			final AstChannelRequest.Builder restChannelBuilder =
					new AstChannelRequest.Builder(activation.getServerUrl().toExternalForm());

			restChannelBuilder
					.setCredentials(activation.getUserName(), activation.getPassword())
					.setTimeout(getTimeout())
			;

			// The delete is sent as a POST with a JSON body and the activation's credentials.
			restChannelBuilder.setMethod(HttpMethod.POST).setData(body);
			restChannelBuilder.setHeaders(Arrays.asList(new String[]{"Content-Type: application/json"}));
			final AstChannelRequest request = restChannelBuilder.build();
			AstChannelResponse response = session.getAstChannel().send(request);

			if(response.getStatus() != AstChannelStatus.OK){
				SdkLogger.LOG.beginEntry(logTag).append("RevertExecutor failed to send the REST delete").appendString(response.toString()).endLine();
			}
		}
	}

}
