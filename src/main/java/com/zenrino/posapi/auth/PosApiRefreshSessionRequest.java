/*
 * Carries both tokens to PosApiClient and routes the answer: onResponse passes a 2xx body to
 * posApiRefreshSuccess and sends any other status, including 0, to posApiRefreshFailed together
 * with this request.
 */
package com.zenrino.posapi.auth;

/**
 * Asks the PosAPI for a new session token. PosApiClient sends its fields as JSON.
 */
public class PosApiRefreshSessionRequest {

	private static final String PATH = "auth/refreshsession";

	private final String sessionToken;
	private final String userToken;
	/**
	 * Gson skips transient fields and, by default, null ones, so the JSON holds only the tokens
	 * that are set.
	 */
	private final transient RefreshResponseListener listener;

	public PosApiRefreshSessionRequest(String sessionToken, String userToken, RefreshResponseListener listener) {
		this.sessionToken = sessionToken;
		this.userToken = userToken;
		this.listener = listener;
	}

	public String getPath() {
		return PATH;
	}

	public void onResponse(int statusCode, String response) {
		if (statusCode >= 200 && statusCode < 300) {
			listener.posApiRefreshSuccess(response);
		} else {
			listener.posApiRefreshFailed(this, statusCode);
		}
	}

	public interface RefreshResponseListener {
		void posApiRefreshFailed(PosApiRefreshSessionRequest request, int statusCode);

		void posApiRefreshSuccess(String response);
	}
}
