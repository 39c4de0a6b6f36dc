/*
 * Checks the MessageBundle that WhiteLabelAuthErrorMessageBuilder.getErrorMessage builds for
 * failed PosAPI logins, and checks its formatDate helper. Each test fills a PosApiLoginResponse
 * through failedLogin and compares the text, title, subtitle, link map and contact-us flag with
 * literal strings. A change to either the builder's branches or the texts it looks up therefore
 * breaks these tests.
 */
package com.zenrino.auth.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.zenrino.auth.utils.WhiteLabelAuthErrorMessageBuilder.MessageBundle;
import com.zenrino.posapi.auth.PosApiLoginResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.ParseException;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WhiteLabelAuthErrorMessageBuilderTest {

	/**
	 * Expected spannableLinks for codes 101 and 3500; each key is a placeholder found in the
	 * message text.
	 */
	private static final Map<String, String> UKSE_LINKS = Map.of(
			"<ch>", "https://www.example.com/self-exclusion",
			"<cu>", "https://www.example.com/contact-us");

	/**
	 * Sets all five response fields, so each case is fully described by its arguments.
	 */
	private static MessageBundle failedLogin(int errorCode, int subErrorCode, int selfExclusionCode, String coolOffTime, String endDate) {
		PosApiLoginResponse response = new PosApiLoginResponse();
		response.errorCode = errorCode;
		response.subErrorCode = subErrorCode;
		response.selfExclusionCode = selfExclusionCode;
		response.coolOffTime = coolOffTime;
		response.selfExclusionEndDate = endDate;
		return WhiteLabelAuthErrorMessageBuilder.getErrorMessage(response);
	}

	private static MessageBundle failedLogin(int errorCode) {
		return failedLogin(errorCode, 0, 0, null, null);
	}

	@Test
	public void countryBlockHasItsOwnTextOnlyForTheListedSubCodes() {
		// Neighbouring sub-codes 64075 and 64074 get different texts, so the country-block text
		// depends on the sub-code, not on 602 alone.
		MessageBundle listed = failedLogin(602, 64075, 0, null, null);
		assertEquals("Playing is not allowed from your country.", listed.errorMessage);
		assertEquals("Login failed", listed.title);
		assertFalse(listed.showContactUsButton);
		assertEquals("Your location could not be verified.", failedLogin(602, 64074, 0, null, null).errorMessage);
	}

	@Test
	public void selfExclusion101FillsEndDateLabelAndLinks() {
		// Self-exclusion code 1 with an end date: the date is reprinted month first and its time
		// is dropped.
		MessageBundle code1 = failedLogin(101, 0, 1, null, "2027-03-05 10:30:00");
		assertEquals("Your account is self-excluded until 03/05/2027. <ch> to learn more or <cu> for help.", code1.errorMessage);
		assertEquals("Login failed", code1.title);
		assertEquals("Account self-excluded", code1.subTitle);
		assertEquals(UKSE_LINKS, code1.spannableLinks);
		assertFalse(code1.showContactUsButton);

		// Code 4 uses another sentence around the same date, so the text depends on
		// selfExclusionCode.
		assertEquals("Your gambling self-exclusion lasts until 03/05/2027. <ch> to learn more or <cu> for help.",
				failedLogin(101, 0, 4, null, "2027-03-05 10:30:00").errorMessage);
		// A date that does not parse is shown as received.
		assertEquals("Your account is self-excluded until soon. <ch> to learn more or <cu> for help.",
				failedLogin(101, 0, 1, null, "soon").errorMessage);
		// Without a self-exclusion code, 101 has no text of its own.
		MessageBundle noCode = failedLogin(101);
		// Here 101 falls back to the same generic text as an unknown code, and it has no subtitle.
		assertEquals("Login failed. Please try again.", noCode.errorMessage);
		assertNull(noCode.subTitle);
	}

	@Test
	public void selfExclusion3500FillsLabelAndLinks() {
		// 3500 needs no self-exclusion code or date, unlike 101.
		MessageBundle bundle = failedLogin(3500);
		assertEquals("Your gambling self-exclusion blocks this login. <ch> to learn more or <cu> for help.", bundle.errorMessage);
		assertEquals("Account self-excluded", bundle.subTitle);
		assertEquals(UKSE_LINKS, bundle.spannableLinks);
	}

	@Test
	public void coolOffShowsTimeWhenGiven() {
		// 625 is FAILED_COOL_OFF; a given coolOffTime is placed in the cool-off text, and without
		// it the self-exclusion block text appears.
		MessageBundle withTime = failedLogin(625, 0, 0, "18:00", null);
		assertEquals("Your account is in a cool-off period until 18:00.", withTime.errorMessage);
		assertEquals("Account inaccessible", withTime.title);
		assertEquals("Your account is blocked by self-exclusion.", failedLogin(625).errorMessage);
	}

	@Test
	public void selfExclusionMessagesTakeTheirTextsAndTitles() {
		MessageBundle loginFailure = failedLogin(626);
		// 626 is titled Login failed, while 624 below is titled Account inaccessible.
		assertEquals("Your account is self-excluded. Write to support@example.com to lift it.", loginFailure.errorMessage);
		assertEquals("Login failed", loginFailure.title);
		MessageBundle failedSelfExclusion = failedLogin(624);
		assertEquals("Your account is self-excluded.", failedSelfExclusion.errorMessage);
		assertEquals("Account inaccessible", failedSelfExclusion.title);
	}

	@Test
	public void bulgarianErrorsCarryTheirLinks() {
		MessageBundle blacklisted = failedLogin(4251);
		assertEquals("Your account is on the blocked players list. <ct> or write to <cs>.", blacklisted.errorMessage);
		// An empty string, unlike the null subtitle of 101 without a self-exclusion code.
		assertEquals("", blacklisted.subTitle);
		assertEquals(Map.of(
				"<ct>", "https://www.example.com/bg/contact-them",
				"<cs>", "https://www.example.com/bg/customer-support"), blacklisted.spannableLinks);
		assertEquals("Your account is on the self-excluded players list. <ct> or write to <cs>.", failedLogin(4254).errorMessage);
	}

	@Test
	public void mappedReasonsTakeTheirTextAndContactUsFlag() {
		// 618 is CLOSED, whose contact-us flag in PosApiLoginResponseFailureReason is true.
		MessageBundle closed = failedLogin(618);
		assertEquals("Your account is closed.", closed.errorMessage);
		assertTrue(closed.showContactUsButton);
		assertEquals("Your registration with the national register failed.", failedLogin(616).errorMessage);
		assertEquals("Your registration with the national register timed out.", failedLogin(617).errorMessage);
	}

	@Test
	public void unknownCodeGetsTheGenericText() {
		// 99999 belongs to no constant of PosApiLoginResponseFailureReason.
		MessageBundle bundle = failedLogin(99999);
		assertEquals("Login failed. Please try again.", bundle.errorMessage);
		assertEquals("Login failed", bundle.title);
		assertFalse(bundle.showContactUsButton);
		assertNull(bundle.spannableLinks);
	}

	@Test
	public void formatDateReordersAndRejectsWhatDoesNotMatch() throws ParseException {
		// Parses with the first pattern and prints with the second, turning year-month-day plus
		// time into month/day/year.
		assertEquals("12/31/2026", WhiteLabelAuthErrorMessageBuilder.formatDate("2026-12-31 11:59:59", "yyyy-MM-dd hh:mm:ss", "MM/dd/yyyy"));
		// A dotted, day-first date does not fit the pattern.
		assertThrows(ParseException.class,
				() -> WhiteLabelAuthErrorMessageBuilder.formatDate("31.12.2026", "yyyy-MM-dd hh:mm:ss", "MM/dd/yyyy"));
	}
}
