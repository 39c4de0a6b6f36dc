/*
 * Runs SessionRefreshWorker against a PosApiStubServer and watches it from outside: a lambda
 * component records each notification's tag, and the tests read the stored session token. Every
 * run in these tests ends in one notification, which also reaches SessionRefreshComponent, so
 * idling the main looper for one interval brings exactly one further run.
 */
package com.zenrino.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.zenrino.app.BaseApplicationController;
import com.zenrino.context.AppContext;
import com.zenrino.context.settings.AppSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import posapi.PosApiStubServer;

/**
 * The app is started from the manifest; the PosAPI stand-in listens on the configured port.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionRefreshWorkerTest {

	/**
	 * The delay SessionRefreshComponent sets on each follow-up run.
	 */
	private static final Duration REFRESH_INTERVAL = Duration.ofMinutes(SessionRefreshComponent.REFRESH_INTERVAL_MINUTES);

	private final List<String> rescheduleTags = new ArrayList<>();
	private AppSettings.ConnectionSettings connectionSettings;
	private PosApiStubServer server;

	@Before
	public void startApp() throws Exception {
		AppContext appContext = BaseApplicationController.instance().appContext();
		// Registered after the app's SessionRefreshComponent, so it hears each notification that
		// schedules the next run.
		appContext.appState().getComponentManager().registerComponent((notification, reason, tag) -> rescheduleTags.add(tag));
		connectionSettings = appContext.appSettings().connectionSettings();
		// The new server has issued no token yet, so any session token passes the first refresh.
		connectionSettings.setSessionToken("login-session");
		connectionSettings.setUserToken("user-1");
		server = new PosApiStubServer(URI.create(appContext.appConfig().getValidPosApiUrl()).getPort());
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private static void enqueueFirstRun() {
		WorkManager.getInstance(BaseApplicationController.instance())
				.enqueue(new OneTimeWorkRequest.Builder(SessionRefreshWorker.class).build());
		// Runs the request posted with no delay, including the worker's blocking HTTP call;
		// delayed follow-ups stay pending.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void eachRunStoresTheIssuedTokenAndTheNextRunSendsIt() {
		enqueueFirstRun();
		String first = connectionSettings.getSessionToken();
		assertNotEquals("login-session", first);
		assertEquals(List.of("SUCCESS"), rescheduleTags);

		// The server refuses a token it has replaced, so this run succeeds only by sending the first.
		shadowOf(Looper.getMainLooper()).idleFor(REFRESH_INTERVAL);
		assertEquals(List.of("SUCCESS", "SUCCESS"), rescheduleTags);
		assertNotEquals(first, connectionSettings.getSessionToken());
	}

	@Test
	public void aRefusedRefreshFailsAndIsArrangedAgain() {
		// A null user token is left out of the JSON, so the server answers 401.
		connectionSettings.setUserToken(null);
		enqueueFirstRun();
		assertEquals(List.of("FAIL"), rescheduleTags);
		assertEquals("login-session", connectionSettings.getSessionToken());
		shadowOf(Looper.getMainLooper()).idleFor(REFRESH_INTERVAL);
		assertEquals(List.of("FAIL", "FAIL"), rescheduleTags);
	}

	@Test
	public void anUnreachableServerFailsAndIsArrangedAgain() {
		// Stopped before the first run: the connection fails, PosApiClient reports status 0 and
		// the run ends in FAIL.
		server.stop();
		enqueueFirstRun();
		assertEquals(List.of("FAIL"), rescheduleTags);
		shadowOf(Looper.getMainLooper()).idleFor(REFRESH_INTERVAL);
		assertEquals(List.of("FAIL", "FAIL"), rescheduleTags);
	}

	@Test
	public void aResponseWithoutASessionTokenKeepsTheStoredOneAndIsArrangedAgain() {
		// Calls the listener directly with bodies that lack a sessionToken, so no HTTP takes
		// place.
		SessionRefreshWorker worker = new SessionRefreshWorker(BaseApplicationController.instance(), new WorkerParameters());
		worker.posApiRefreshSuccess("");
		worker.posApiRefreshSuccess("{}");
		assertEquals("login-session", connectionSettings.getSessionToken());
		assertEquals(List.of("SUCCESS", "SUCCESS"), rescheduleTags);
	}
}
