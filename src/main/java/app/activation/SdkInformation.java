/*
 * Gives a single shared instance that holds one DeviceInfo and one SsmsNodeProvider, both created
 * once with the enum constant.
 */
package app.activation;

import sdkinfo.InformationProvider;
import ssms.SsmsNodeSource;

/** 
 * Gives access to the client and SSMS information.
 */
public enum SdkInformation implements InformationProvider 
{
	INSTANCE;

	private final static String TAG = SdkLogger.getSimpleClassName(SdkInformation.class);
	
	private final DeviceInfo clientInformation = new DeviceInfo();
	private final SsmsNodeProvider ssmsInformation = new SsmsNodeProvider();

	@Override
	public SsmsNodeSource getSsmsInformation() {
		// Each getter logs its call and returns the same object every time, so callers share its
		// state.
		LogHelper.logLine(SdkLogger.LOG, TAG, "-> getSsmsInformation()");
		return ssmsInformation;
	}

	@Override
	public DeviceInfo getClientInformation() {
		LogHelper.logLine(SdkLogger.LOG, TAG, "-> getClientInformation()");
		return clientInformation;
	}
	
}
