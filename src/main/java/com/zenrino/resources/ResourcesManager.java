package com.zenrino.resources;

import java.util.ResourceBundle;

/**
 * Gives the app's texts by key, from the basepokerapp string table.
 */
public class ResourcesManager {

	private static final String STRING_TABLE = "basepokerapp";

	public static String getString(String key) {
		return ResourceBundle.getBundle(STRING_TABLE).getString(key);
	}
}
