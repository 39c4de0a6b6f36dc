/*
 * DisconnectReason goes with each component notification; NO_ACTION is its only value.
 */
package com.zenrino.utils;

public class AppConsts {

	public enum DisconnectReason {
		NO_ACTION
	}
}
