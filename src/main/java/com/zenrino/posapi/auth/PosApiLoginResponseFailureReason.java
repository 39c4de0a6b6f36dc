/*
 * Pairs each raw PosAPI login error code with one constant and its support flag. fromRawPosapiCode
 * finds a constant by scanning them all, and isContactUsRequired also accepts the null it gives
 * for unknown codes.
 */
package com.zenrino.posapi.auth;

/**
 * Why the PosAPI refused a login, by its raw error code. The flag marks the reasons that only the
 * operator's support can lift.
 */
public enum PosApiLoginResponseFailureReason {

	/**
	 * Codes 600 to 626 run in declaration order, then come codes from other ranges; no code
	 * repeats, so a lookup matches at most one constant.
	 */
	AUTHENTICATION_FAILED(600, false),
	LOGIN_FAILURE_REASON_FRAUD(601, true),
	LOGIN_FAILURE_REASON_COUNTRY_BLOCK(602, false),
	UNFINISHED_REGISTRATON(603, false),
	DOB_OR_PASSWORD_BLOCKED(604, true),
	RMP_OR_PRMP_KYC_BLOCKED(605, true),
	CURRENCY_BLOCKED(606, true),
	ACCOUNT_HACKING_SUSPECT(607, true),
	IP_BLOCKED(608, true),
	REGRETFULLY_BLOCKED(609, true),
	ACCESS_BLOCKED(610, true),
	BLOCKED(611, true),
	BLOCKED_ON_SUSPICION(612, true),
	TECHNICAL_ERROR(613, false),
	ACCOUNT_ISSUE(614, true),
	BLOCKED_BY_SELF_EXCLUSION(615, false),
	AAMS_SUB_REGISTER_KO(616, false),
	AAMS_SUB_REGISTER_TO(617, false),
	CLOSED(618, true),
	OTHER_ERROR(619, false),
	SWEDEN_BANK_ID_LOGIN_ISSUE(620, false),
	SWEDEN_BANK_ID_ACCOUNT_NOT_FOUND(621, false),
	SWEDEN_BANK_ID_AUTHORIZATION_PENDING(622, false),
	SWEDEN_BANK_ID_UNAUTHORIZATION(623, false),
	FAILED_SELF_EXCLUSION(624, false),
	FAILED_COOL_OFF(625, false),
	LOGIN_FAILURE_REASON_SELF_EXCLUSION_ERROR_MESSAGE(626, false),
	ERROR_101_SELF_EXCLUSION(101, false),
	FAILED_171_LOGIN_ID_HAS_TO_BE_EMAIL_ID_AND_NOT_USER_ID(171, false),
	FAILED_172_USER_EMAIL_ID_LINKED_WITH_MULTIPLE_ACCOUNTS(172, false),
	ERROR_3500_SELF_EXCLUSION(3500, false),
	ERROR_4251_BLACKLISTED_PLAYER(4251, false),
	ERROR_4254_SELF_EXCLUSION_PLAYER(4254, false);

	private final int rawPosapiCode;
	private final boolean contactUsRequired;

	PosApiLoginResponseFailureReason(int rawPosapiCode, boolean contactUsRequired) {
		this.rawPosapiCode = rawPosapiCode;
		this.contactUsRequired = contactUsRequired;
	}

	/**
	 * Returns null for a code that no reason has.
	 */
	public static PosApiLoginResponseFailureReason fromRawPosapiCode(int rawPosapiCode) {
		// First match wins; for example 618 returns CLOSED, while 99999 matches nothing and falls
		// through to null.
		for (PosApiLoginResponseFailureReason reason : values()) {
			if (reason.rawPosapiCode == rawPosapiCode) {
				return reason;
			}
		}
		return null;
	}

	public static boolean isContactUsRequired(PosApiLoginResponseFailureReason reason) {
		// Null counts as false, so an unknown code never asks for support; 618 gives true, 615
		// false.
		return reason != null && reason.contactUsRequired;
	}
}
