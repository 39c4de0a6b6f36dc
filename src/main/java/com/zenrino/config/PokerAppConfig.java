package com.zenrino.config;

import java.util.List;
import java.util.Map;

/**
 * Filled by Gson from the config file that ships with the app.
 */
public class PokerAppConfig {

	private String posApiUrl;
	private String posApiAccessId;
	private boolean abEnabled;
	private List<SelfExclusionPlayerData> selfExclusionPlayerEmailData;
	// Portal URLs by name, as "portal:NAME" refers to them.
	private Map<String, String> portalUrls;

	public String getValidPosApiUrl() {
		return posApiUrl;
	}

	public String getPosApiAccessId() {
		return posApiAccessId;
	}

	public boolean isAbEnabled() {
		return abEnabled;
	}

	public List<SelfExclusionPlayerData> getSelfExclusionPlayerEmailData() {
		return selfExclusionPlayerEmailData;
	}

	public Map<String, String> getPortalUrls() {
		return portalUrls;
	}

	public static class SelfExclusionPlayerData {
		private String title;

		public String getTitle() {
			return title;
		}
	}
}
