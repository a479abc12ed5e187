/*
 * Logs each update callback with its host device type and status, then forwards it unchanged to
 * whichever listener is currently active. The listener passed to the constructor is kept as the
 * fallback and is also the first active target. setActiveListener redirects later callbacks to
 * another listener, and passing null returns them to the fallback.
 */
package app.activation;

import com.selrira.midapp.ast.api.enums.AstStatus;
import com.selrira.midapp.ast.api.enums.HostDeviceType;
import com.selrira.midapp.ast.api.enums.UpdateStatus;
import com.selrira.midapp.ast.api.enums.UpdateTarget;

import astsdk.UpdateListener;

public class DelegatingUpdateListener implements UpdateListener {

	private static final String LOG_TAG = SdkLogger.getSimpleClassName(DelegatingUpdateListener.class);

	private final UpdateListener delegate;

	/**
	 * Receives every forwarded callback. It starts as the constructor's listener and changes only
	 * through setActiveListener.
	 */
	private UpdateListener activeListener;

	public DelegatingUpdateListener(UpdateListener realListener) {
		this.delegate = realListener;
		this.activeListener = realListener;
	}

	@Override
	public void onUpdateInformationAvailable(HostDeviceType hostDeviceType, AstStatus returnCode, String updateInformationUrl, String additionalInformationUrl, UpdateTarget target, int length) {
		// The log entry is written before forwarding, so the callback is recorded even if the
		// active listener throws.
		LogHelper.logWithStatus(SdkLogger.LOG, LOG_TAG, "onUpdateInformationAvailable(", hostDeviceType, ", ").appendEnum(returnCode).append(")").endLine();

        activeListener.onUpdateInformationAvailable(hostDeviceType, returnCode, updateInformationUrl, additionalInformationUrl, target, length);
	}

	@Override
	public void onOpenInfoUrlEnd(HostDeviceType hostDeviceType, UpdateStatus returnCode) {
		LogHelper.logWithStatus(SdkLogger.LOG, LOG_TAG, "onOpenInfoUrlEnd(", hostDeviceType, ", ").appendEnum(returnCode).append(")").endLine();

		activeListener.onOpenInfoUrlEnd(hostDeviceType, returnCode);
	}

	@Override
	public void onUpdateBegin(HostDeviceType hostDeviceType, UpdateStatus returnCode) {
		LogHelper.logWithStatus(SdkLogger.LOG, LOG_TAG, "onUpdateBegin(", hostDeviceType, ", ").appendEnum(returnCode).append(")").endLine();

		activeListener.onUpdateBegin(hostDeviceType, returnCode);
	}

	public UpdateListener getDelegate() {
		return this.delegate;
	}

	/**
	 * A null argument reverts to the constructor's listener instead of leaving the forwarder
	 * without a target.
	 */
	public void setActiveListener(UpdateListener updateListener) {
		if (updateListener == null) {
			this.activeListener = delegate;
		} else {
            	this.activeListener = updateListener;
		}
	}
}
