/*
 * Holds mutable device and session state behind the device.DeviceInfoSource getters, and other
 * code fills it through the setters. reset returns the session fields (messages, certificate,
 * error code, status code, state, device model) to their initial values. It keeps the device id,
 * product name, firmware version, locale, version header and connection timeout.
 */
package app.activation;

import com.selrira.midapp.ast.api.enums.AppState;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("PMD.GodClass")
public class DeviceInfo implements device.DeviceInfoSource {

	private Integer lastErrorCode = null;
	/**
	 * -1 marks a status that has not been set, and reset restores it.
	 */
	private int statusCode = -1;
	private AppState state = AppState.UNINITIALIZED;
	private X509Certificate certificate;
	private List<String> messages = new ArrayList<>();
	private MessageHeader versionInfo;
	private String deviceId;
	private String productName;
	private String deviceModel;
	private String firmwareVersion;
	private String locale;
	/**
	 * -1 means no connection timeout has been set.
	 */
	private int connectionTimeout = -1;

	public DeviceInfo() {
	}

	@Override
	public AppState getState() {
		return state;
	}

	@Override
	public X509Certificate getCertificate() {
		return certificate;
	}

	@Override
	public int getStatusCode() {
		return statusCode;
	}

	@Override
	public byte[] getVersion() {
		if (versionInfo != null) {
			return versionInfo.toBytes();
		}
		return null;
	}

	@Override
	public Integer getLastErrorCode() {
		return lastErrorCode;
	}

	@Override
	public String getProductName() {
		return productName;
	}

	@Override
	public String getVersionString() {
		if (versionInfo != null) {
			return versionInfo.getMajor() + "." + versionInfo.getMinor() + "." + versionInfo.getLength();
		}
		return null;
	}

	@Override
	public String getDeviceModel() {
		return deviceModel;
	}

	@Override
	public List<String> getMessages() {
		return this.messages;
	}

	@Override
	public String getDeviceId() {
		return deviceId;
	}

	@Override
	public String getLocale() {
		return locale;
	}

	@Override
	public String getFirmwareVersion() {
		return firmwareVersion;
	}

	public int getConnectionTimeout() {
		return connectionTimeout;
	}

	/**
	 * messages is cleared in place, so a list handed to setMessages is emptied as well.
	 */
	public void reset() {
		this.messages.clear();
		this.certificate = null;
		this.lastErrorCode = null;
		this.statusCode = -1;
		this.state = AppState.UNINITIALIZED;
		this.deviceModel = null;
	}

	public void setState(AppState state) {
		this.state = state;
	}

	public void setLastErrorCode(Integer lastErrorCode) {
		this.lastErrorCode = lastErrorCode;
	}

	/**
	 * A non-Integer value makes the cast throw ClassCastException, and a null value fails when
	 * unboxed. Both are caught, so in either case statusCode keeps its previous value.
	 */
	public void setStatusCode(Object statusCode) {
		try {
			this.statusCode = (Integer)statusCode;
		} catch (Exception e) {
			// ignore
		}
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setCertificate(X509Certificate x509Certificate) {
		this.certificate = x509Certificate;
	}

	/**
	 * Stores the caller's list reference rather than a copy of its contents.
	 */
	public void setMessages(List<String> messages) {
		this.messages = messages;
	}

	public void setVersionInfo(MessageHeader version) {
		this.versionInfo = version;
	}

	public void setDeviceId(String hwId) {
		this.deviceId = hwId;
	}

	public void setFirmwareVersion(String firmwareVersion) {
		this.firmwareVersion = firmwareVersion;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public void setDeviceModel(String deviceModel) {
		this.deviceModel = deviceModel;
	}
}
