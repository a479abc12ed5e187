/*
 * Mutable holder that exposes a code, message and data through CodedResponse. Fields read as 0 and
 * null until the setters run. setData stores the array reference it is given.
 */
package app.activation;

import responses.CodedResponse;

public class ResponseData implements CodedResponse {
	private int code;
	private String message;
	private byte[] data;

	@Override
	public int getCode() {
		return code;
	}

	@Override
	public byte[] getData() {
		return data;
	}

	@Override
	public String getMessage() {
		return message;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setData(byte[] data) {
		this.data = data;
	}
}
