/*
 * Keeps one ConnectionSettings whose session and user tokens start null and change only through
 * its setters.
 */
package com.zenrino.context.settings;

/**
 * The app's settings, held in memory.
 */
public class AppSettings {

	/**
	 * Final, so every caller of connectionSettings() reads and changes the same object.
	 */
	private final ConnectionSettings connectionSettings = new ConnectionSettings();

	public ConnectionSettings connectionSettings() {
		return connectionSettings;
	}

	public static class ConnectionSettings {
		private String sessionToken;
		private String userToken;

		public String getSessionToken() {
			return sessionToken;
		}

		public void setSessionToken(String sessionToken) {
			this.sessionToken = sessionToken;
		}

		public String getUserToken() {
			return userToken;
		}

		public void setUserToken(String userToken) {
			this.userToken = userToken;
		}
	}
}
