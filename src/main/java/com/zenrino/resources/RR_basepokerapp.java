/*
 * Names the string-table keys as compile-time constants for ResourcesManager.getString, so a
 * misspelled constant fails to compile instead of failing at lookup.
 */
package com.zenrino.resources;

/**
 * The keys of the basepokerapp string table.
 */
public class RR_basepokerapp {

	/**
	 * Only groups the constants; call sites read them as RR_basepokerapp.string.NAME.
	 */
	public static final class string {
		/**
		 * Each value is exactly its own identifier and must equal a key in the basepokerapp table,
		 * case included, since ResourceBundle lookups are case-sensitive and an absent key throws
		 * MissingResourceException. Renaming a constant leaves lookups working, but editing its
		 * string needs the same change in the table. Some upper-case names carry numbers shared
		 * with PosApiLoginResponseFailureReason raw codes (101, 3500, 4251, 4254), and the 101
		 * text comes in six numbered variants.
		 */
		public static final String
			ACCOUNT_SELF_EXCLUDED_ERROR_101_1 = "ACCOUNT_SELF_EXCLUDED_ERROR_101_1",
			ACCOUNT_SELF_EXCLUDED_ERROR_101_2 = "ACCOUNT_SELF_EXCLUDED_ERROR_101_2",
			ACCOUNT_SELF_EXCLUDED_ERROR_101_3 = "ACCOUNT_SELF_EXCLUDED_ERROR_101_3",
			ACCOUNT_SELF_EXCLUDED_ERROR_101_4 = "ACCOUNT_SELF_EXCLUDED_ERROR_101_4",
			ACCOUNT_SELF_EXCLUDED_ERROR_101_5 = "ACCOUNT_SELF_EXCLUDED_ERROR_101_5",
			ACCOUNT_SELF_EXCLUDED_ERROR_101_6 = "ACCOUNT_SELF_EXCLUDED_ERROR_101_6",
			ACCOUNT_SELF_EXCLUDED_ERROR_3500 = "ACCOUNT_SELF_EXCLUDED_ERROR_3500",
			ACCOUNT_SELF_EXCLUDED_LABEL_NAME = "ACCOUNT_SELF_EXCLUDED_LABEL_NAME",
			ACCOUNT_SELF_EXCLUDED_TITLE = "ACCOUNT_SELF_EXCLUDED_TITLE",
			BLACKLISTED_PLAYERS_ERROR_4251 = "BLACKLISTED_PLAYERS_ERROR_4251",
			SELF_EXCLUDED_PLAYERS_ERROR_4254 = "SELF_EXCLUDED_PLAYERS_ERROR_4254",
			authbackend_authentication_failed = "authbackend_authentication_failed",
			authbackend_country_block_error = "authbackend_country_block_error",
			authbackend_fraud_error = "authbackend_fraud_error",
			authbackend_location_invalid = "authbackend_location_invalid",
			authbackend_login_failed = "authbackend_login_failed",
			error_title_account_inaccessible = "error_title_account_inaccessible",
			login_failed = "login_failed",
			party_poker_mobile_login_self_exclusion_login_failure_message = "party_poker_mobile_login_self_exclusion_login_failure_message",
			pos_api_access_blocked_error = "pos_api_access_blocked_error",
			pos_api_account_hacking_error = "pos_api_account_hacking_error",
			pos_api_account_issue_error = "pos_api_account_issue_error",
			pos_api_authentication_failed_err = "pos_api_authentication_failed_err",
			pos_api_blocked_by_selfexclusion_error = "pos_api_blocked_by_selfexclusion_error",
			pos_api_blocked_error = "pos_api_blocked_error",
			pos_api_blocked_on_suspicion_error = "pos_api_blocked_on_suspicion_error",
			pos_api_closed_error = "pos_api_closed_error",
			pos_api_currency_blocked_err = "pos_api_currency_blocked_err",
			pos_api_dob_password_blocked_err = "pos_api_dob_password_blocked_err",
			pos_api_error_171 = "pos_api_error_171",
			pos_api_error_172 = "pos_api_error_172",
			pos_api_error_609 = "pos_api_error_609",
			pos_api_error_616 = "pos_api_error_616",
			pos_api_error_617 = "pos_api_error_617",
			pos_api_ip_blocked_error = "pos_api_ip_blocked_error",
			pos_api_rmp_kyc_blocked_err = "pos_api_rmp_kyc_blocked_err",
			pos_api_technical_error = "pos_api_technical_error",
			pos_api_unfinished_registration_err = "pos_api_unfinished_registration_err",
			posapi_login_cool_off = "posapi_login_cool_off",
			posapi_login_self_exclusion = "posapi_login_self_exclusion",
			sweden_bank_id_account_not_found = "sweden_bank_id_account_not_found",
			sweden_bank_id_authorization_pending = "sweden_bank_id_authorization_pending",
			sweden_bank_id_login_issue = "sweden_bank_id_login_issue",
			sweden_bank_id_unauthorization = "sweden_bank_id_unauthorization";
	}
}
