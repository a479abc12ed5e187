/*
 * Models a six-byte header made of a major byte, a minor byte and a four-byte big-endian length.
 * parse reads that layout and toBytes writes it back the same way.
 */
package app.activation;

public class MessageHeader {
	private byte major;
	private byte minor;
	private int length;

	public MessageHeader(byte major, byte minor, int length) {
		this.major = major;
		this.minor = minor;
		this.length = length;
	}

	public static MessageHeader parse(byte[] input) {
		// Inputs shorter than six bytes give null. Bytes after the sixth are ignored.
		if (input.length < 6) {
			return null;
		}
		MessageHeader result = new MessageHeader((byte) 0x30, (byte) 0x30, 0);
		result.major = input[0];
		result.minor = input[1];
		// Each byte is masked to unsigned, so 00 00 01 02 gives 258. A first length byte of 0x80
		// or more overflows to a negative int.
		result.length = (input[2] & 0xff) * 0x1000000 + (input[3] & 0xff) * 0x10000 + (input[4] & 0xff) * 0x100
				+ (input[5] & 0xff);
		return result;
	}

	public int getLength() {
		return length;
	}

	public byte[] toBytes() {
		byte[] result = new byte[6];
		result[0] = major;
		result[1] = minor;
		int len = (length & 0xFF000000) >> 24;
		result[2] = (byte) len;
		len = (length & 0xFF0000) >> 16;
		result[3] = (byte) len;
		len = (length & 0xFF00) >> 8;
		result[4] = (byte) len;
		len = (length & 0xFF);
		result[5] = (byte) len;
		return result;
	}

	public int getMajor() {
		return major;
	}

	public int getMinor() {
		return minor;
	}

	@Override
	public String toString() {
		return major + "." + minor + "." + length;
	}
}
