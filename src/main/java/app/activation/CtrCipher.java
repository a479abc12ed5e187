package app.activation;

import static app.activation.SdkLogger.LOG;

import com.selrira.midapp.ast.sdk.sdkapi.SdkException;

import java.util.Arrays;

/** 
 * Counter mode cipher with a fixed key and a running 16 byte counter.
 */
public class CtrCipher {

	private static final byte[] KEY = new byte[32];
	
	private final static String TAG = "HW/" + SdkLogger.getSimpleClassName(CtrCipher.class);
	
	private Component model;
	private byte[] iv;
	
	
	public CtrCipher(Component model, byte[] iv) throws SdkException{
		
		if (iv.length != 16) {
			LOG.beginEntry(TAG).appendString(ErrorCode.ERROR_CRYPTOGUARD_INVALID_IV_LENGTH.toString()).append(" ").appendInt(iv.length).endLine();
			throw new SdkException(model, ErrorCode.ERROR_CRYPTOGUARD_INVALID_IV_LENGTH.code);
		}
		this.model = model;
		this.iv = iv;
	}
	
	protected static byte[] getChallenge() {
		
		final HidPacketCodec hidPacketCodec = new HidPacketCodec(null);
		return hidPacketCodec.buildCommand(VendorRequestType.SCSI_VR_REQUEST_IN, VendorRequest.VR_GET_CHALLENGE, 16, 3);
	}
	
	/**
	 * Returns a copy of the counter incremented by one.
	 */
	static byte[] incrementCounter(byte[] data) 
	{
		byte[] newData = data.clone();
		// modify array in reverse order (least significant byte first)
		for (int i = data.length - 1; i >= 0; i--) {
			if ((data[i] & 0xff) == 0xff) {
				continue;
			}
			newData[i] = (byte)((data[i] & 0xff) + 1);
			Arrays.fill(newData, i + 1, data.length, (byte)0);
			return newData;
		}
		throw new IllegalArgumentException(Arrays.toString(data));
	}

	/**
	 * Advances the counter by the number of 16 byte blocks in the given length.
	 */
	final void advanceCounter(int fixedValueLength) 
	{
		final int remainder = fixedValueLength % 16;
		int increment = fixedValueLength / 16;
		if (remainder != 0) {
			increment++;
		}
		for (int i = 0; i < increment; i++) {
			iv = incrementCounter(iv);
		}
	}

	protected byte[] encrypt(byte[] data) {
		
		byte[] encData = CounterModeCipher.ctrCrypt(KEY, iv, data);
		advanceCounter(data.length);
		return encData;
	}

	protected byte[] decrypt(byte[] data) {
		
		byte[] decData = CounterModeCipher.crypt(KEY, iv, data);
		advanceCounter(data.length);
		return decData;
	}

	
}
