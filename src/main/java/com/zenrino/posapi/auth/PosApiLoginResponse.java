package com.zenrino.posapi.auth;

/**
 * The PosAPI's answer to a failed login, filled by Gson from its JSON.
 */
public class PosApiLoginResponse {
	public int errorCode;
	public int subErrorCode;
	public int selfExclusionCode;
	public String coolOffTime;
	public String selfExclusionEndDate;
}
