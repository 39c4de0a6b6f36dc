/*
 * Writes error messages and their stack traces to the Android log under one fixed tag.
 */
package com.zenrino.utils;

import android.util.Log;

public class LoggerD {

	private static final String TAG = "Poker";

	public static void e(String message, Throwable throwable) {
		Log.e(TAG, message, throwable);
	}
}
