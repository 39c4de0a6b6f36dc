package com.zenrino.poker.utils;

import com.zenrino.context.AppContext;

public class ToolBox {

	private static final String PORTAL_PREFIX = "portal:";

	/**
	 * "portal:NAME" becomes the portal URL that the app config holds under NAME; any other URL is
	 * returned as it is.
	 */
	public static String resolveUrl(AppContext appContext, String url) {
		if (url.startsWith(PORTAL_PREFIX)) {
			return appContext.appConfig().getPortalUrls().get(url.substring(PORTAL_PREFIX.length()));
		}
		return url;
	}
}
