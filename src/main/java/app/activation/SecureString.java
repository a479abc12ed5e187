/*
 * Keeps sensitive text in a private char array. The caller's array is zeroed on construction, and
 * this copy is zeroed by clear or finalization. encodeChars uses a strict encoder. encodeUtf8 and
 * encodeLatin1 also pass the bytes through DebugUtils.appendNullByte and turn coding errors into
 * SdkException. After clear, accessors log and print a stack trace but still run, returning null
 * because chars was set to null.
 */
package app.activation;

import com.selrira.midapp.ast.sdk.sdkapi.ParameterErrorCode;
import com.selrira.midapp.ast.sdk.sdkapi.SdkException;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.Arrays;

public class SecureString {

	private static final String TAG = SdkLogger.getSimpleClassName(SecureString.class);
	static final String UTF8_CHARSET = "UTF-8";
	static final String LATIN1_CHARSET = "ISO-8859-1";

	private char[] chars;
	/**
	 * Only wipe changes this flag, and nothing sets it back to true.
	 */
	private boolean valid = true;

	@Override
	public int hashCode() {
		return Arrays.hashCode(chars);
	}

	public SecureString(final char[] str) {
		if (str == null) {
			this.chars = null;
		} else {
			// Copying first and then zeroing leaves the caller's array all '\0', so only this
			// object holds the content.
			this.chars = Arrays.copyOf(str, str.length);
			Arrays.fill(str, '\0');
		}
	}

	/**
	 * A null argument is ignored, so callers can clear without a null check.
	 */
	public static void clear(final SecureString str) {
		if (str != null) {
			str.wipe();
		}
	}

	private synchronized byte[] encodeBytes(final String charset) throws CharacterCodingException {
		if (!valid) {
			SdkLogger.LOG.beginEntry(TAG).append("Try to access SecureString after clearing up").endLine();
			DebugUtils.logStackTrace();
		}
		if (chars != null) {
			final byte[] bytes = encodeChars(charset);
			// This method already holds the monitor when it calls the synchronized encodeChars;
			// Java monitors are reentrant, so the call does not block.
			return DebugUtils.appendNullByte(bytes);
		}
		return null;
	}

	public static char[] toCharArray(final String str) {
		if (str == null) {
			return null;
		}
		return str.toCharArray();
	}

	private synchronized void wipe() {
		valid = false;
		if (chars != null) {
			Arrays.fill(chars, '\0');
			chars = null;
		}
	}

	public synchronized byte[] encodeChars(final String charset) throws CharacterCodingException {
		if (!valid) {
			SdkLogger.LOG.beginEntry(TAG).append("Try to access SecureString after clearing up").endLine();
			DebugUtils.logStackTrace();
		}
		if (chars != null) {
			final Charset cs = Charset.forName(charset);
			final CharsetEncoder ce = cs.newEncoder();
			// REPORT makes the encoder throw CharacterCodingException instead of substituting. For
			// example, '€' under ISO-8859-1 fails here, and encodeLatin1 turns that failure into
			// an SdkException.
			ce.onMalformedInput(CodingErrorAction.REPORT);
			ce.onUnmappableCharacter(CodingErrorAction.REPORT);
			final ByteBuffer bb = ce.encode(CharBuffer.wrap(chars));
			// The buffer's backing array can be longer than the encoded output, so only the first
			// limit() bytes are copied.
			final byte[] bytes = new byte[bb.limit()];
			bb.get(bytes);
			return bytes;
		}
		return null;
	}

	public synchronized char[] getChars() {
		if (!valid) {
			SdkLogger.LOG.beginEntry(TAG).append("Try to access SecureString after clearing up").endLine();
			DebugUtils.logStackTrace();
		}
		// Returns the internal array itself; writes by the caller change this object, and a later
		// wipe zeroes the array the caller holds.
		return chars;
	}

	public synchronized byte[] getUtf8Bytes() throws CharacterCodingException {
		return encodeChars(UTF8_CHARSET);
	}

	@Override
	public boolean equals(final Object obj) {
		if (obj instanceof SecureString == false) {
			return false;
		}
		final SecureString other = (SecureString) obj;
		// Compares contents without locking; two wiped instances both hold null and compare equal.
		return Arrays.equals(chars, other.chars);
	}

	public synchronized byte[] encodeUtf8() throws SdkException {
		try {
			return encodeBytes(UTF8_CHARSET);
		} catch (final CharacterCodingException e) {
			throw new SdkException(Component.ROUTER, ParameterErrorCode.UNSUPPORTED_SECURE_STRING_ENCODING.getCode());
		}
	}

	@Override
	protected void finalize() throws Throwable {
		// Zeroes the contents but, unlike wipe, leaves chars set and valid unchanged.
		if (chars != null) {
			Arrays.fill(chars, '\0');
		}
		super.finalize();
	}

	public synchronized byte[] encodeLatin1() throws SdkException {
		try {
			return encodeBytes(LATIN1_CHARSET); 
		} catch (final CharacterCodingException e) {
			throw new SdkException(Component.ROUTER, ParameterErrorCode.UNSUPPORTED_SECURE_STRING_ENCODING.getCode());
		}
	}
}
