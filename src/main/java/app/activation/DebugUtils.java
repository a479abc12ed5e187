package app.activation;

import android.content.Context;

import java.io.File;
import java.io.FilenameFilter;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Locale;

/**
 * Utilities for printing statements to the logcat.
 */
public class DebugUtils {

	private static final char[] HEX_DIGITS = {'0','1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
	public static final boolean TRACE = false;
	public static final boolean VERBOSE = false;	
	public static final boolean DUMP = false;			
	private static final String HEX_CHARS = "0123456789ABCDEF";
	private static final String TAG = SdkLogger.getSimpleClassName(DebugUtils.class);

	/**
	 * strips query and fragment from the url
	 * @return protocol, host, port and path of the url, the input itself if it is no valid url
	 */	
	public static String stripQuery(String url) {
		try {
			URL u = new URL(url);
			String clear = u.getProtocol() + "://" + u.getHost();
			if (u.getPort() != -1) {
				clear += ":" + u.getPort();
			}
			clear += u.getPath();
			return clear;
		} catch (MalformedURLException e) {
			return url;
		}
	}

	/**
	 * converts the String to byte[] with a 0-terminator
	 * @return String as byte[], null if str is null
	 */	
	public static byte[] toBytes(String str) {
		if (str == null) {
			return null;
		}
		Charset charset = Charset.defaultCharset();
		byte[] bytes = str.getBytes(charset);
		return appendNullByte(bytes);
	}
	
	/**
	 * converts a byte[] to a hex string
	 * @return hex string, empty if value is null
	 */
	public static String toHex(byte[] value) {
		if (value == null) {
			return "";
		}
		return toHexString(value, value.length);
	}

	/**
	 * converts at most 1024 bytes of binary data to a formated hex-dump string
	 * @param data the binary data
	 * @return the hex-dump, null if data is null
	 */
	public static String toHexDump(byte[] data) {
		return data == null ? null : hexDump(data, 1024);
	}

	/**
	 * converts binary data to a formated hex-dump string
	 * @param data the binary data
	 * @param maxBytes the maximum number of bytes of data to convert
	 * @return the hex-dump
	 */
	public static String hexDump(byte[] data, int maxBytes) {
		int nr = Math.min(data.length, maxBytes);
		StringBuilder sb = new StringBuilder(nr * 2 + (nr / 8) + (nr / 16));
		sb.append("\n");
		for (int i = 0; i < nr; i++) {
			sb.append(Integer.toString((data[i] & 0xFF) + 0x100, 16).substring(1).toUpperCase(Locale.ENGLISH));
			sb.append(" ");
			// linebreaks
			if ((i % 16) == 15) {
				sb.append("\n");
			} else if ((i % 8) == 7) {
				sb.append("| ");
			}
		}
		return sb.toString();
	}

	/**
	 * converts exception stack trace to String
	 * @param ex
	 * @return the stack trace as string
	 */
	public static String throwableToString(Throwable ex) {
		StringBuilder out = new StringBuilder();
		synchronized (ex) {
			out.append(ex.toString());
			StackTraceElement[] trace = ex.getStackTrace();
			for (StackTraceElement traceElement : trace) {
				out.append("\n\tat ").append(traceElement);
			}
			Throwable cause = ex.getCause();
			if (cause != null) {
				appendCause(out, cause, trace);				
			}
		}
		return out.toString();
	}

	/**
	 * recursively append to stream for causes
	 */
	private static void appendCause(StringBuilder out, Throwable cause, StackTraceElement[] causedTrace) {
		// Skip shared stack frames
		StackTraceElement[] trace = cause.getStackTrace();
		int m = trace.length - 1, n = causedTrace.length - 1;
		while (m >= 0 && n >= 0 && trace[m].equals(causedTrace[n])) {
			m--;
			n--;
		}
		int framesInCommon = trace.length - 1 - m;

		out.append("\nCaused by: ");
		out.append(cause);

		for (int i = 0; i <= m; i++) {
			out.append("\n\tat ").append(trace[i]);
		}

		if (framesInCommon != 0) {
			out.append("\n\t... ").append(framesInCommon).append(" more");
		}

		Throwable nextCause = cause.getCause();
		if (nextCause != null) {
			appendCause(out, nextCause, trace);
		}
	}

	/**
	 * converts at most maxLength bytes of a byte[] to a hex string
	 * @param value input byte array;
	 * @param maxLength max number of bytes included to result.
	 * @return hex string
	 */
	public static String toHexString(byte[] value, int maxLength) {
		if (value == null) {
			return "";
		}
		int length = Math.min(value.length, maxLength);
		StringBuffer result = new StringBuffer(length * 2);
		for (int i = 0; i < length; ++i) {
			appendHexByte(result, value[i]);
		}
		return result.toString();
	}

	/**
	 * Appends a representation of the specified byte to the StringBuffer buffer.
	 */
	private static void appendHexByte(StringBuffer buffer, byte b) {
		buffer.append(HEX_CHARS.charAt((b >> 4) & 0xf));
		buffer.append(HEX_CHARS.charAt(b & 0xf));
	}

	/**
	 * Writes the current stack trace to the log.
	 */
	public static void logStackTrace() {
		StackTraceElement[] stack = new Exception().getStackTrace();
		for (int i = 1; i < stack.length; i++) {
			SdkLogger.LOG.append("Stack ").appendString(stack[i].toString()).endLine();
		}
	}

	/**
	 * Dumping binary data to the log is disabled; this does nothing.
	 * @param prefix prepended to every statement
	 * @param data the bytes
	 * @param offset index of the first byte
	 * @param count the maximum number of bytes
	 */
	public static void logDump(String prefix, byte[] data, int offset, int count) {
	}
	
	/**
	 * Formatting of the bytes is disabled.
	 * @param message the message
	 * @param data the bytes, must not be null
	 * @param offset the offset
	 * @param count the number of bytes
	 * @return always an empty string
	 */
	public static String formatBytes(String message, byte[] data, int offset, int count) {
		Math.min(data.length, count);
		return "";
	}
	
	/**
	 * append a 0-byte
	 * @param input the bytes
	 * @return the new bytes including the 0-byte
	 */
	public static byte[] appendNullByte(byte[] input) {
		byte[] result = new byte[input.length + 1];
		System.arraycopy(input, 0, result, 0, input.length);
		result[result.length - 1] = 0;
		return result;
	}

	/**
	 * Deletes the vdex files below the files directory of the application.
	 * @param context Application context.
	 */
	public static void cleanArtifacts(Context context) {
		SdkLogger.LOG.beginEntry(TAG).append("Begin to clean artifacts.");
		String filesRoot = context.getFilesDir().getAbsolutePath();
		traverseForVdex(new File(filesRoot));
	}

	/**
	 * Traverses the folder structure recursively to delete artifacts.
	 * @param folder Root folder.
	 */
	private static void traverseForVdex(File folder) {
		SdkLogger.LOG.beginEntry(TAG).append("Begin to traverse folders for vdex.");
		File[] list = folder.listFiles();
		for (File f : list) {
			if (f.isDirectory()) {
				deleteVdexIn(f);
				traverseForVdex(f);
			} else {
				deleteVdexIn(folder);
			}
		}
	}

	/**
	 * Deletes all vdex files for specific folder.
	 * @param folder Current Folder.
	 */
	private static void deleteVdexIn(File folder) {
		File[] list = folder.listFiles(new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				return name.matches(".*\\.vdex");
			}
		});
		if (list != null) {
			for (File f : list) {
				SdkLogger.LOG.beginEntry(TAG).append("Vdex found: ").appendString(f.getAbsolutePath()).endLine();
				f.delete();
			}
		} else {
			SdkLogger.LOG.beginEntry(TAG).append("No such file.");
		}
	}
}
