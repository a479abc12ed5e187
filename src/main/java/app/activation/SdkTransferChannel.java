/*
 * Implements AstChannel on top of native SDK calls keyed by the thread that created the instance.
 * send rejects closed channels, other threads and null requests. It then loads trusted
 * certificates once, issues the request through nb_3a, and always reads the response body and
 * headers back, turning native result codes into ChannelResult values via a private exception.
 * Cookie handling is a static switch shared by all instances. When it is on, Android's
 * CookieManager supplies the Cookie header and stores the Set-Cookie values. closeConnection and
 * abort mark the channel closed, and abort uses the send lock to tell whether a transfer is in
 * progress.
 */
package app.activation;

import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.selrira.midapp.ast.api.astchannel.AstChannel;
import com.selrira.midapp.ast.api.astchannel.AstRequest;
import com.selrira.midapp.ast.api.astchannel.AstResponse;
import com.selrira.midapp.ast.api.astchannel.ChannelResult;
import com.selrira.midapp.ast.api.astchannel.HttpMethod;
import com.selrira.midapp.ast.sdk.sdkapi.ContextHolder;
import com.selrira.midapp.ast.sdk.sdkapi.SdkInterface;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class SdkTransferChannel implements AstChannel {

	private final static String logTag = SdkLogger.getSimpleClassName(SdkTransferChannel.class);
	private final static String SET_COOKIE_HEADER = "Set-Cookie:";
	/**
	 * Starts true and is only ever set to false, by closeConnection or abort.
	 */
	private Boolean open = true;
	/**
	 * Captured at construction. send and closeConnection refuse calls from any other thread, and
	 * every native call is keyed by this id.
	 */
	private long ownerThreadId = Thread.currentThread().getId();
	/**
	 * Shared map of channels by thread id. closeConnection removes this channel's entry while
	 * holding the map's monitor.
	 */
	private HashMap<Long, AstChannel> connections;
	/**
	 * Set only after nb_11 returns 0, so a failed load is retried on the next send.
	 */
	private boolean certificatesLoaded;
	private ReentrantLock lock = new ReentrantLock();
	/**
	 * Static, so one switch applies to every channel and is what nb_13 receives.
	 */
	private static boolean cookieHandling = true;
	private static SdkInterface sdk = new SdkInterface();

	public SdkTransferChannel(HashMap<Long, AstChannel> connections2) {
		this.connections = connections2;
		certificatesLoaded = false;
	}

	/**
	 * Edits and returns the list from request.getHeaders(). Existing headers starting with
	 * "Cookie:" (a case-sensitive match) are dropped, so only the CookieManager's current value is
	 * sent.
	 */
	private List<String> addCookieHeaders(AstRequest request) {
		List<String> headers = request.getHeaders();
		if (cookieHandling) {
			CookieSyncManager syncManager = CookieSyncManager.createInstance(ContextHolder.INSTANCE.getContext());
			CookieManager cookieManager = getCookieManager();
			syncManager.sync();
			String cookie = cookieManager.getCookie(request.getUrl());
			for (Iterator<String> it = headers.iterator(); it.hasNext();) {
				if (it.next().startsWith("Cookie:")) {
					it.remove();
				}
			}

			if (cookie != null) {
				String cookieHeader = "Cookie: " + cookie;
				SdkLogger.LOG.beginEntry(logTag).append("CookieManager provided a cookie for transfer on ").appendEncoded(request.getUrl()).endLine();
				headers.add(cookieHeader);
			}
		}
		return headers;
	}

	private void storeCookies(AstRequest request, List<String> headers) {
		CookieSyncManager syncManager = CookieSyncManager.createInstance(ContextHolder.INSTANCE.getContext());
		CookieManager cookieManager = getCookieManager();
		for (String header : headers) {
			// The prefix match ignores case. For example, "set-cookie: a=1" loses its first 11
			// characters and is trimmed to "a=1" before being stored for the request URL.
			if (header.regionMatches(true, 0, SET_COOKIE_HEADER, 0, SET_COOKIE_HEADER.length())) {
				String receivedCookie = header.substring(SET_COOKIE_HEADER.length()).trim();
				SdkLogger.LOG.beginEntry(logTag).append("update CookieStore").endLine();
				cookieManager.setCookie(request.getUrl(), receivedCookie);
			}
		}
		syncManager.sync();
	}

	/**
	 * Enables or disables cookie handling. All cookies are cleared first.<br>
	 * When enabled, the CookieManager provides a {@code Cookie} header for every
	 * {@link AstChannel#send(AstRequest)} and the cookies of every {@code Set-Cookie}
	 * header of the response are stored in the CookieManager.
	 *
	 * @param enable if true, use CookieManager to store cookies.
	 */
	public static void setCookieHandling(boolean enable) {
		// reset pushes the old flag and clears the cookies, then the new flag is pushed to the SDK
		// again.
		reset();
		cookieHandling = enable;
		syncCookieHandling();
	}

	private void sendRequest(AstRequest request) throws ChannelException {

		boolean post = (request.getMethod() == HttpMethod.POST);
		List<String> headers = addCookieHeaders(request);
		// The URL goes to the SDK as bytes and the headers as an array, together with the body,
		// timeout and a POST flag.
		int res = sdk.nb_3a(ownerThreadId,
				DebugUtils.toBytes(request.getUrl()),
				request.getData(),
				request.getTimeout(),
				post,
				headers.toArray(new String[headers.size()]));
		// Each native result falls into one ChannelResult group: several SSL codes, timeout,
		// failure, abort and not-initialized. 0 is the only success.
		switch (res) {
		case 151:
		case 158:
		case 159:
		case 160:
		case 183:
			SdkLogger.LOG.beginEntry(logTag).append("nb_3 returned SSL error ").appendInt(res).endLine();
			throw new ChannelException(ChannelResult.SSL_ERROR, res);
		case 128:
			SdkLogger.LOG.beginEntry(logTag).append("nb_3 returned connection error ").appendInt(res).endLine();
			throw new ChannelException(ChannelResult.CONN_TIMEOUT, res);
		case 106:
			SdkLogger.LOG.beginEntry(logTag).append("nb_3 returned connection error ").appendInt(res).endLine();
			throw new ChannelException(ChannelResult.CONN_FAILED, res);
		case 142:
			SdkLogger.LOG.beginEntry(logTag).append("nb_3 returned connection aborted ").appendInt(res).endLine();
			throw new ChannelException(ChannelResult.CONN_ABORTED, res);
		case 2:
			SdkLogger.LOG.beginEntry(logTag).append("nb_3 returned ERROR_NOT_INITIALIZED ").appendInt(res).endLine();
			throw new ChannelException(ChannelResult.CONN_CLOSED, res);
		case 0:
			// success
			return;
		default:
			// Values above 1000 carry an HTTP status offset by 1000. For example, 1404 becomes
			// HTTP_STATUS with sdkCode 1404 and httpStatus 404.
			if (res > 1000) {
				SdkLogger.LOG.beginEntry(logTag).append("nb_3 returned http error ").appendInt(res).endLine();
				throw new ChannelException(ChannelResult.HTTP_STATUS, res, res-1000);
			}
			SdkLogger.LOG.beginEntry(logTag).append("nb_3 returned internal error ").appendInt(res).endLine();
			throw new ChannelException(ChannelResult.INTERNAL_ERROR, res);
		}
	}

	/**
	 * Passes the cookie handling flag to the SDK and clears all cookies from the CookieManager.<br>
	 * Called by {@link #setCookieHandling(boolean)}.
	 */
	public static void reset() {
		syncCookieHandling();
		clearAllCookies();
	}

	private static void syncCookieHandling() {
		sdk.nb_13(cookieHandling);
	}

	/**
	 * Carries the ChannelResult, the raw SDK code and an HTTP status. The HTTP status is -1 for
	 * results that are not HTTP_STATUS.
	 */
	private class ChannelException extends Exception {
		private static final long serialVersionUID = 4543869596318325148L;

		ChannelResult error;
		int sdkCode;
		int httpStatus;

		/**
		 * Used for every failure except HTTP_STATUS, so httpStatus stays -1.
		 */
		public ChannelException(ChannelResult error, int code) {
			super();
			this.error = error;
			this.sdkCode = code;
			this.httpStatus = -1;
		}

		public ChannelException(ChannelResult error, int code, int httpStatus) {
			super();
			this.error = error;
			this.sdkCode = code;
			this.httpStatus = httpStatus;
		}
	}

	/**
	 * Removes all cookies from the CookieManager.
	 * Returns silently if no CookieManager instance can be obtained.
	 */
	public static void clearAllCookies() {
		CookieSyncManager syncManager = CookieSyncManager.createInstance(ContextHolder.INSTANCE.getContext());
		CookieManager cookieManager;
		try {
			cookieManager = getCookieManager();
		} catch (RuntimeException e) {
			return;
		}
		syncManager.sync();
		try {
			Thread.sleep(200);
		} catch (InterruptedException e) {
			LogHelper.logLine(SdkLogger.LOG, logTag, "Failed to sleep");
		}
		while (cookieManager.hasCookies()) {
			// delete all cookies
			cookieManager.removeAllCookie();
			syncManager.sync();
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				LogHelper.logLine(SdkLogger.LOG, logTag, "Failed to sleep");
				continue;
			}
		}
	}

	/**
	 * Makes up to six attempts, 200 ms apart: trials counts 0 to 4 on retries, and the sixth
	 * failure, with trials at 5, is rethrown. An interrupted sleep is ignored and still counts as
	 * an attempt.
	 */
	private static CookieManager getCookieManager() {
		int trials = 0;
		for (;;) {
			try {
				return CookieManager.getInstance();
			} catch (RuntimeException e) {
				if (trials < 5) {
					SdkLogger.LOG.beginEntry(logTag).append("Failed to get a CookieManager instance, try again in 200ms").appendThrowable(e).endLine();
					try {
						Thread.sleep(200);
					} catch (InterruptedException ignored) {
					}
					trials++;
				} else {
					SdkLogger.LOG.beginEntry(logTag).append("Failed to get a CookieManager instance and failed to recover").appendThrowable(e).endLine();
					throw e;
				}
			}
		}
	}

	private void loadTrustedCerts() throws ChannelException {
		byte[] trustedCerts;
		try {
			trustedCerts = ConfigStorage.INSTANCE.readTrustedCerts();
		} catch (IOException e) {
			// A read failure becomes NOT_AVAILABLE with the key-store error code, and
			// certificatesLoaded stays false.
			SdkLogger.LOG.beginEntry(logTag).appendString(ErrorCode.ERROR_KEY_STORE_READ_TRUSTED_CERTS.toString()).endLine();
			throw new ChannelException(ChannelResult.NOT_AVAILABLE, ErrorCode.ERROR_KEY_STORE_READ_TRUSTED_CERTS.code);
		}
		int res = sdk.nb_11(ownerThreadId, trustedCerts);
		SdkLogger.LOG.beginEntry(logTag).append("nb_11 returned ").appendInt(res).endLine();
		// 0xf maps to INTERNAL_ERROR and any other nonzero result to INVALID_PARAMETER.
		if (res == 0xf) {
			throw new ChannelException(ChannelResult.INTERNAL_ERROR, res);
		} else if (res != 0) {
			throw new ChannelException(ChannelResult.INVALID_PARAMETER, res);
		} else {
			// success
			certificatesLoaded = true;
		}
	}

	@Override
	public void connect() {
		// Opens the native connection for the owner thread, not for the calling thread.
		sdk.nb_6a(ownerThreadId);
	}

	@Override
	public AstResponse send(AstRequest request) {
		LogHelper.logLine(SdkLogger.LOG, logTag, "-> transfer()");
		// The lock is taken before the checks. Each early return below unlocks it explicitly,
		// because those returns lie outside the try/finally that releases it later.
		lock.lock();
		HttpResponse.HttpResponseBuilder response = new HttpResponse.HttpResponseBuilder();
		if (!open) {
			SdkLogger.LOG.beginEntry(logTag).appendEnum(ChannelResult.CONN_CLOSED).append(" ").appendLong(ownerThreadId).endLine();
			lock.unlock();
			return response.setStatus(ChannelResult.CONN_CLOSED).setHttpCode(-1).setContentLength(2).build();
		}
		final long currentThreadId = Thread.currentThread().getId();
		if (currentThreadId != ownerThreadId) {
			SdkLogger.LOG.beginEntry(logTag).appendEnum(ChannelResult.WRONG_THREAD).append(" ").appendLong(ownerThreadId).endLine();
			lock.unlock();
			return response.setStatus(ChannelResult.WRONG_THREAD).setHttpCode(-1).build();
		}
		if (request == null) {
			SdkLogger.LOG.beginEntry(logTag).appendEnum(ChannelResult.INVALID_PARAMETER).append(": request is null").endLine();
			lock.unlock();
			return response.setStatus(ChannelResult.INVALID_PARAMETER).setHttpCode(-1).build();
		}

		AstResponse akResp;
		try {
			try {
				if (!certificatesLoaded) {
					loadTrustedCerts();
				}
				sendRequest(request);
			} catch (ChannelException e) {
				response.setStatus(e.error).setContentLength(e.sdkCode).setHttpCode(e.httpStatus).build();
			}finally {
				// This runs on success and on ChannelException alike. A null body leaves the
				// builder without data.
				byte[] respData = sdk.nb_4(ownerThreadId);
				if (
					respData != null) {
					response.setData(respData);
				}
				List<String> resp_headers = Arrays.asList(sdk.nb_12(ownerThreadId));
				response.setHeaders(resp_headers);
				// Cookies are stored only while handling is on and the channel has not been closed
				// or aborted during the transfer.
				if (cookieHandling && open) {
					// store any cookies received
					storeCookies(request, resp_headers);
				}
			}

			akResp = response.build();
			SdkLogger.LOG.beginEntry(logTag).append("Received:\n").appendString(akResp.toString()).endLine();
		} finally {
			lock.unlock();
		}
		// A channel closed or aborted during the transfer gets nb_6b after the lock is released.
		if (!open) {
			sdk.nb_6b(ownerThreadId);
		}
		LogHelper.logLine(SdkLogger.LOG, logTag, "<- transfer()");
		return akResp;
	}

	@Override
	public ChannelResult closeConnection() {
		// Only the owner thread may close. open is cleared before nb_6b and before the map entry
		// is removed.
		long currentThreadId = Thread.currentThread().getId();

		if (currentThreadId != ownerThreadId) {
			SdkLogger.LOG.beginEntry(logTag).appendString(ChannelResult.WRONG_THREAD.name()).append(" ").appendLong(ownerThreadId).endLine();
			return ChannelResult.WRONG_THREAD;
		}
		open = false;
		sdk.nb_6b(ownerThreadId);
		synchronized (connections) {
			connections.remove(ownerThreadId);
		}
		return ChannelResult.OK;
	}

	public boolean isOpen() {
		return this.open;
	}

	/**
	 * May run on any thread. If tryLock fails, send holds the lock on another thread, so nb_6a is
	 * called and send calls nb_6b itself once it sees open is false. If the lock is free, or
	 * already held by this thread, nb_6b is called directly.
	 */
	public void abort() {
		open = false;
		if (!lock.tryLock()) {
			sdk.nb_6a(ownerThreadId);
		} else {
			sdk.nb_6b(ownerThreadId);
			lock.unlock();
		}
	}
}
