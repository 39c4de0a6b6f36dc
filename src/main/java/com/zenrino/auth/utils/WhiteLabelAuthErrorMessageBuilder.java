/*
 * Turns a failed login response into a MessageBundle: message text, title, whether to show a
 * contact-us button and, for some self-exclusion and blacklist cases, a subtitle plus a map from
 * placeholder tokens to URLs. getErrorMessage converts the raw error code into a failure reason.
 * Reasons that need extra response data (sub code, cool-off time, self-exclusion code or end date)
 * take a dedicated branch; any other reason is looked up in a static reason-to-resource map,
 * falling back to a generic authentication-failed string. Private helpers fill templates with
 * dates, times or an email title and resolve link URLs through the application context. The only
 * shared state is the static map, which is written only in the static initializer.
 */
package com.zenrino.auth.utils;

import com.zenrino.app.BaseApplicationController;
import com.zenrino.context.AppContext;
import com.zenrino.poker.utils.ToolBox;
import com.zenrino.posapi.auth.PosApiLoginResponse;
import com.zenrino.posapi.auth.PosApiLoginResponseFailureReason;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.LoggerD;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class WhiteLabelAuthErrorMessageBuilder {

	// Country block sub error codes that get the dedicated country block message
	private static final int COUNTRY_BLOCK_SUB_ERROR1 = 64073;
	private static final int COUNTRY_BLOCK_SUB_ERROR2 = 64076;
	private static final int COUNTRY_BLOCK_SUB_ERROR3 = 64075;
	private static final int COUNTRY_BLOCK_SUB_ERROR4 = 64779;

	
	/**
	 * Resource ids for reasons that only need a fixed string. getErrorMessage reads it only in its
	 * final else branch, so an entry here has no effect for a reason that an earlier branch
	 * handles.
	 */
	private static Map<PosApiLoginResponseFailureReason, String> loginFailureReasonToResIdMap = new HashMap<PosApiLoginResponseFailureReason, String>();

	static {

		// User's credentials failed.
		loginFailureReasonToResIdMap.put(PosApiLoginResponseFailureReason.AUTHENTICATION_FAILED, RR_basepokerapp.string.pos_api_authentication_failed_err);
		loginFailureReasonToResIdMap.put(PosApiLoginResponseFailureReason.LOGIN_FAILURE_REASON_FRAUD, RR_basepokerapp.string.authbackend_fraud_error);
		loginFailureReasonToResIdMap.put(PosApiLoginResponseFailureReason.LOGIN_FAILURE_REASON_COUNTRY_BLOCK,RR_basepokerapp.string.authbackend_location_invalid);
		loginFailureReasonToResIdMap.put(PosApiLoginResponseFailureReason.UNFINISHED_REGISTRATON, RR_basepokerapp.string.pos_api_unfinished_registration_err);
		loginFailureReasonToResIdMap.put(PosApiLoginResponseFailureReason.DOB_OR_PASSWORD_BLOCKED, RR_basepokerapp.string.pos_api_dob_password_blocked_err);
		
		loginFailureReasonToResIdMap.put(PosApiLoginResponseFailureReason.RMP_OR_PRMP_KYC_BLOCKED, RR_basepokerapp.string.pos_api_rmp_kyc_blocked_err);
		
		loginFailureReasonToResIdMap.put(PosApiLoginResponseFailureReason.CURRENCY_BLOCKED, RR_basepokerapp.string.pos_api_currency_blocked_err);

		loginFailureReasonToResIdMap.put(PosApiLoginResponseFailureReason.ACCOUNT_HACKING_SUSPECT, RR_basepokerapp.string.pos_api_account_hacking_error);
		loginFailureReasonToResIdMap.put(PosApiLoginResponseFailureReason.IP_BLOCKED, RR_basepokerapp.string.pos_api_ip_blocked_error);
		loginFailureReasonToResIdMap.put(PosApiLoginResponseFailureReason.ACCESS_BLOCKED, RR_basepokerapp.string.pos_api_access_blocked_error);
		loginFailureReasonToResIdMap.put(PosApiLoginResponseFailureReason.BLOCKED, RR_basepokerapp.string.pos_api_blocked_error);
		loginFailureReasonToResIdMap.put(PosApiLoginResponseFailureReason.BLOCKED_ON_SUSPICION, RR_basepokerapp.string.pos_api_blocked_on_suspicion_error);
		loginFailureReasonToResIdMap.put(PosApiLoginResponseFailureReason.REGRETFULLY_BLOCKED, RR_basepokerapp.string.pos_api_error_609);		
		
		loginFailureReasonToResIdMap.put(PosApiLoginResponseFailureReason.TECHNICAL_ERROR, RR_basepokerapp.string.pos_api_technical_error);
		loginFailureReasonToResIdMap.put(PosApiLoginResponseFailureReason.ACCOUNT_ISSUE, RR_basepokerapp.string.pos_api_account_issue_error);
		loginFailureReasonToResIdMap.put(PosApiLoginResponseFailureReason.BLOCKED_BY_SELF_EXCLUSION, RR_basepokerapp.string.pos_api_blocked_by_selfexclusion_error);
		loginFailureReasonToResIdMap.put(PosApiLoginResponseFailureReason.CLOSED, RR_basepokerapp.string.pos_api_closed_error);
		// OTHER_ERROR resolves to the same string that getErrorMessage uses as its fallback for
		// unmapped reasons.
		loginFailureReasonToResIdMap.put(PosApiLoginResponseFailureReason.OTHER_ERROR, RR_basepokerapp.string.authbackend_authentication_failed );
		loginFailureReasonToResIdMap.put(PosApiLoginResponseFailureReason.OTHER_ERROR, RR_basepokerapp.string.authbackend_authentication_failed );
		loginFailureReasonToResIdMap.put(PosApiLoginResponseFailureReason.OTHER_ERROR, RR_basepokerapp.string.authbackend_authentication_failed );

		loginFailureReasonToResIdMap.put(PosApiLoginResponseFailureReason.SWEDEN_BANK_ID_LOGIN_ISSUE, RR_basepokerapp.string.sweden_bank_id_login_issue);
		loginFailureReasonToResIdMap.put(PosApiLoginResponseFailureReason.SWEDEN_BANK_ID_ACCOUNT_NOT_FOUND, RR_basepokerapp.string.sweden_bank_id_account_not_found);
		loginFailureReasonToResIdMap.put(PosApiLoginResponseFailureReason.SWEDEN_BANK_ID_AUTHORIZATION_PENDING, RR_basepokerapp.string.sweden_bank_id_authorization_pending);
		loginFailureReasonToResIdMap.put(PosApiLoginResponseFailureReason.SWEDEN_BANK_ID_UNAUTHORIZATION, RR_basepokerapp.string.sweden_bank_id_unauthorization);

		// Both entries map to numbered error strings rather than descriptive resource names.
		loginFailureReasonToResIdMap.put(PosApiLoginResponseFailureReason.FAILED_171_LOGIN_ID_HAS_TO_BE_EMAIL_ID_AND_NOT_USER_ID, RR_basepokerapp.string.pos_api_error_171);
		loginFailureReasonToResIdMap.put(PosApiLoginResponseFailureReason.FAILED_172_USER_EMAIL_ID_LINKED_WITH_MULTIPLE_ACCOUNTS, RR_basepokerapp.string.pos_api_error_172);
		
	}

	/**
	 * Builds the bundle shown for a failed login; the title defaults to the generic login-failed
	 * string and some branches override it.
	 */
	public static MessageBundle getErrorMessage(PosApiLoginResponse loginResponse) {

		String errorTitle = ResourcesManager.getString(RR_basepokerapp.string.authbackend_login_failed);

		
		// Only the raw errorCode decides the reason; subErrorCode, coolOffTime and the
		// self-exclusion fields are read only inside the branches that need them.
		PosApiLoginResponseFailureReason loginFailureReason = PosApiLoginResponseFailureReason.fromRawPosapiCode(loginResponse.errorCode);
		// UKSE Errors
		String errorTitleUKSE = null;
		// errorTitleUKSE and spannableLinks stay null unless a self-exclusion or blacklist branch
		// sets them; a null errorTitleUKSE later selects the three-argument constructor.
		Map<String, String> spannableLinks = null;
		
		
		String errorMessage ;

		
		if (loginFailureReason == PosApiLoginResponseFailureReason.LOGIN_FAILURE_REASON_COUNTRY_BLOCK) {
			// The four listed sub codes share the dedicated country block message; any other sub
			// code, including zero, gets the location-invalid message.
			switch (loginResponse.subErrorCode) {
			 
			case COUNTRY_BLOCK_SUB_ERROR1:
			case COUNTRY_BLOCK_SUB_ERROR3:
			case COUNTRY_BLOCK_SUB_ERROR4:
			case COUNTRY_BLOCK_SUB_ERROR2: {
				errorMessage = ResourcesManager.getString(RR_basepokerapp.string.authbackend_country_block_error);
				break;
			}
			default: {
				errorMessage = ResourcesManager.getString(RR_basepokerapp.string.authbackend_location_invalid);
				break;
			}
			}
		} else if (loginFailureReason == PosApiLoginResponseFailureReason.AAMS_SUB_REGISTER_KO) {
			errorMessage = ResourcesManager.getString(RR_basepokerapp.string.pos_api_error_616);
		} else if (loginFailureReason == PosApiLoginResponseFailureReason.AAMS_SUB_REGISTER_TO) {
			errorMessage = ResourcesManager.getString(RR_basepokerapp.string.pos_api_error_617);
		} else if (loginFailureReason == PosApiLoginResponseFailureReason.FAILED_SELF_EXCLUSION) {
			errorMessage =	ResourcesManager.getString(RR_basepokerapp.string.posapi_login_self_exclusion);
			errorTitle =  ResourcesManager.getString(RR_basepokerapp.string.error_title_account_inaccessible);
		} else if (loginFailureReason == PosApiLoginResponseFailureReason.FAILED_COOL_OFF) {
			// A null coolOffTime gives the generic self-exclusion text instead of the cool-off
			// template.
			errorMessage =	buildCoolOffMessage(loginResponse.coolOffTime);
			errorTitle =  ResourcesManager.getString(RR_basepokerapp.string.error_title_account_inaccessible);
		} else if(loginFailureReason == PosApiLoginResponseFailureReason.LOGIN_FAILURE_REASON_SELF_EXCLUSION_ERROR_MESSAGE){
			errorMessage = buildSelfExclusionLoginFailureMessage();
			errorTitle = ResourcesManager.getString(RR_basepokerapp.string.login_failed);
		} else if (loginFailureReason == PosApiLoginResponseFailureReason.ERROR_101_SELF_EXCLUSION && loginResponse.selfExclusionCode != 0){
			errorMessage = buildSelfExclusionMessage(loginResponse.selfExclusionCode, loginResponse.selfExclusionEndDate);
			errorTitle = ResourcesManager.getString(RR_basepokerapp.string.authbackend_login_failed);
			errorTitleUKSE = ResourcesManager.getString(RR_basepokerapp.string.ACCOUNT_SELF_EXCLUDED_TITLE);
			spannableLinks = buildSpannableLinks();
			
		} else if (loginFailureReason == PosApiLoginResponseFailureReason.ERROR_3500_SELF_EXCLUSION) {
				// The raw errorCode, not selfExclusionCode, picks the template, so
				// buildSelfExclusionMessage uses its 3500 text only when errorCode is 3500 and
				// returns an empty string otherwise.
				errorMessage = buildSelfExclusionMessage(loginResponse.errorCode, loginResponse.selfExclusionEndDate);
				errorTitle = ResourcesManager.getString(RR_basepokerapp.string.authbackend_login_failed);
				errorTitleUKSE = ResourcesManager.getString(RR_basepokerapp.string.ACCOUNT_SELF_EXCLUDED_TITLE);
				spannableLinks = buildSpannableLinks();
		} else if (loginFailureReason == PosApiLoginResponseFailureReason.ERROR_4251_BLACKLISTED_PLAYER) {
			errorMessage = ResourcesManager.getString(RR_basepokerapp.string.BLACKLISTED_PLAYERS_ERROR_4251);
			errorTitle = ResourcesManager.getString(RR_basepokerapp.string.authbackend_login_failed);
			// An empty string rather than null makes the five-argument constructor run, so the
			// Bulgaria links reach the bundle even without a subtitle.
			errorTitleUKSE = "";
			spannableLinks = buildSpannableLinksBulgariaLogin();
		} else if (loginFailureReason == PosApiLoginResponseFailureReason.ERROR_4254_SELF_EXCLUSION_PLAYER) {
			errorMessage = ResourcesManager.getString(RR_basepokerapp.string.SELF_EXCLUDED_PLAYERS_ERROR_4254);
			errorTitle = ResourcesManager.getString(RR_basepokerapp.string.authbackend_login_failed);
			errorTitleUKSE = "";
			spannableLinks = buildSpannableLinksBulgariaLogin();
		} else {
			// Unknown or unmapped reasons fall back to the generic authentication-failed string.
			errorMessage = ResourcesManager.getString(
					loginFailureReasonToResIdMap.containsKey(loginFailureReason) ? loginFailureReasonToResIdMap.get(loginFailureReason)	: RR_basepokerapp.string.authbackend_authentication_failed);
		}
		// Computed from the reason alone, for every branch above.
		boolean showContactUs = PosApiLoginResponseFailureReason.isContactUsRequired(loginFailureReason);
		
		if(errorTitleUKSE == null){
			return new MessageBundle(errorMessage, showContactUs, errorTitle);	
		}else{
			return new MessageBundle(errorMessage, showContactUs, errorTitle, errorTitleUKSE, spannableLinks);
		}
		
	}
	
	/**
	 * Maps the tokens <ch> and <cu> to URLs resolved from portal keys through the current
	 * application context; a new HashMap is built on each call.
	 */
	private static Map<String, String> buildSpannableLinks() {
		
		String clickHere = ToolBox.resolveUrl(BaseApplicationController.instance().appContext(), "portal:ukse-error-clickhere-url");
		String contactUs = ToolBox.resolveUrl(BaseApplicationController.instance().appContext(), "portal:ukse-error-contactus-url");
		
		Map<String, String> links = new HashMap<String, String>();
		links.put("<ch>", clickHere);
		links.put("<cu>", contactUs);
		return links;
	}
	
	/**
	 * Parses dateStr with the input pattern and reprints it with the target pattern; a string that
	 * does not match the input pattern raises ParseException.
	 */
	public static String formatDate(String dateStr, String inputDateFormat, String targetDateFormat) throws ParseException {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(inputDateFormat);
		Date date = simpleDateFormat.parse(dateStr);
		simpleDateFormat = new SimpleDateFormat(targetDateFormat);
		return simpleDateFormat.format(date);
	}

	/**
	 * Chooses a template by code: 1 to 6 are the self-exclusion sub codes and 3500 its own error
	 * code. Templates use %@ as the placeholder.
	 */
	private static String buildSelfExclusionMessage(int errorCode,
			String selfExclusionEndDate) {
		String selfExclusionLabel = ResourcesManager.getString(RR_basepokerapp.string.ACCOUNT_SELF_EXCLUDED_LABEL_NAME);
		// If formatting fails, the trace is printed and the unconverted end date string is what
		// gets substituted.
		try {
		String targetDateFormat = "MM/dd/yyyy";
		// With these patterns a value written as year-month-day plus time comes out as
		// month/day/year; hh is the 1 to 12 hour field.
		String inputDateFormat = "yyyy-MM-dd hh:mm:ss";
			selfExclusionEndDate = formatDate(
					selfExclusionEndDate, inputDateFormat, targetDateFormat);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any code not listed below returns this empty string.
		String message = "";
		if (errorCode == 1) {
			message = ResourcesManager.getString(RR_basepokerapp.string.ACCOUNT_SELF_EXCLUDED_ERROR_101_1).replace("%@", selfExclusionEndDate);
		} else if (errorCode == 2) {
			message = ResourcesManager.getString(RR_basepokerapp.string.ACCOUNT_SELF_EXCLUDED_ERROR_101_2);
		} else if (errorCode == 3) {
			message = ResourcesManager.getString(RR_basepokerapp.string.ACCOUNT_SELF_EXCLUDED_ERROR_101_3);
		} else if (errorCode == 4) {
			// The first %@ receives the label and every remaining %@ receives the end date, so the
			// template order must be label first, date second.
			message = ResourcesManager.getString(RR_basepokerapp.string.ACCOUNT_SELF_EXCLUDED_ERROR_101_4).replaceFirst("%@", selfExclusionLabel)
					.replace("%@", selfExclusionEndDate);
		} else if (errorCode == 5) {
			// Only the first %@ is filled, with the label; this template takes no date.
			message = ResourcesManager.getString(RR_basepokerapp.string.ACCOUNT_SELF_EXCLUDED_ERROR_101_5).replaceFirst("%@", selfExclusionLabel);
		} else if (errorCode == 6) {
			message = ResourcesManager.getString(RR_basepokerapp.string.ACCOUNT_SELF_EXCLUDED_ERROR_101_6);
		} else if (errorCode == 3500) {
			message = ResourcesManager.getString(RR_basepokerapp.string.ACCOUNT_SELF_EXCLUDED_ERROR_3500)
					.replaceFirst("%@", selfExclusionLabel);
		}
		return message;
	}

	/**
	 * Starts from the self-exclusion blocked string so a null cool-off time still yields a
	 * message.
	 */
	private static String buildCoolOffMessage(String coolOffTime) {
		String errorMessage = ResourcesManager.getString(RR_basepokerapp.string.pos_api_blocked_by_selfexclusion_error);
		if(coolOffTime != null) {
			try {
				// The cool-off template is assigned before formatting, so if String.format throws,
				// the unformatted template is returned after logging.
				errorMessage = ResourcesManager.getString(RR_basepokerapp.string.posapi_login_cool_off);
				errorMessage = String.format(errorMessage, coolOffTime);
			}catch(Exception e) {
				LoggerD.e("Failed to get cool off time from error message", e);
			}
		}
		return errorMessage;
	}


	/**
	 * Fills the general self-exclusion template with the title of the first configured player
	 * email entry.
	 */
	private static String buildSelfExclusionLoginFailureMessage() {
		String generalMessage = ResourcesManager.getString(RR_basepokerapp.string.party_poker_mobile_login_self_exclusion_login_failure_message);
		try {
			AppContext appContext = BaseApplicationController.instance().appContext();
			// When the context or config is null, or the list is empty, the template is returned
			// without formatting; any exception is logged and also leaves the template
			// unformatted.
			if( appContext != null && appContext.appConfig() != null && appContext.appConfig().getSelfExclusionPlayerEmailData().size() > 0 ) {
				String playerEmailId = appContext.appConfig().getSelfExclusionPlayerEmailData().get(0).getTitle();
				generalMessage = String.format(generalMessage, playerEmailId);
			}
		}catch(Exception e) {
			LoggerD.e("Failed to get Self Exclusion Login Failure error message", e);
		}
		return generalMessage;
	}
	/**
	 * Same approach as buildSpannableLinks, but maps the <ct> and <cs> tokens to the Bulgaria
	 * contact and customer-support URLs.
	 */
	private static Map<String, String> buildSpannableLinksBulgariaLogin() {
		String contactThem = ToolBox.resolveUrl(BaseApplicationController.instance().appContext(), "portal:bulgaria-contact-them-url");
		String customerSupport = ToolBox.resolveUrl(BaseApplicationController.instance().appContext(), "portal:bulgaria-customer-support-url");
		Map<String, String> linkSpans = new HashMap<>();
		linkSpans.put("<ct>", contactThem);
		linkSpans.put("<cs>", customerSupport);
		return linkSpans;
	}
	/**
	 * Carries the result of getErrorMessage; the message and the contact-us flag are final, while
	 * title, subtitle and links are public mutable fields.
	 */
	public static class MessageBundle{
		public final String errorMessage;
		public final boolean showContactUsButton;
		/**
		 * Null unless set by the three- or five-argument constructor or assigned later.
		 */
		public String title;
		public String subTitle;
		public Map<String, String> spannableLinks;
		
		/**
		 * Leaves title, subTitle and spannableLinks null.
		 */
		public MessageBundle(String errorMessage, boolean showContactUsButton) {
			super();
			this.errorMessage = errorMessage;
			this.showContactUsButton = showContactUsButton;
		}
		
		public MessageBundle(String errorMessage,boolean showContactUsButton, String title) {
			super();
			this.errorMessage = errorMessage;
			this.showContactUsButton = showContactUsButton;
			this.title = title;
		}
		
		public MessageBundle(String errorMessage,boolean showContactUsButton, String title, String subTitle, Map<String, String> spannableLinks) {
			super();
			this.errorMessage = errorMessage;
			this.showContactUsButton = showContactUsButton;
			this.title = title;
			this.subTitle = subTitle;
			this.spannableLinks = spannableLinks;
		}
	}

}
