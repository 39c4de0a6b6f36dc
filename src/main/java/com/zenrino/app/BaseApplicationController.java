/*
 * Builds the single AppContext in onCreate from the bundled JSON config, new in-memory settings
 * and an AppState whose ComponentManager already holds a SessionRefreshComponent. Other code
 * reaches it through the static instance().
 */
package com.zenrino.app;

import android.app.Application;

import com.google.gson.Gson;
import com.zenrino.config.PokerAppConfig;
import com.zenrino.context.AppContext;
import com.zenrino.context.settings.AppSettings;
import com.zenrino.context.state.AppState;
import com.zenrino.session.SessionRefreshComponent;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * The Application named in the manifest: builds the AppContext when the app starts.
 */
public class BaseApplicationController extends Application {

	private static final String APP_CONFIG_FILE = "/poker-app-config.json";

	private static BaseApplicationController instance;

	private AppContext appContext;

	public static BaseApplicationController instance() {
		return instance;
	}

	public AppContext appContext() {
		return appContext;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// instance() returns null until this line has run.
		instance = this;
		AppState appState = new AppState();
		appState.getComponentManager().registerComponent(new SessionRefreshComponent(this));
		appContext = new AppContext(readAppConfig(), new AppSettings(), appState);
	}

	private static PokerAppConfig readAppConfig() {
		// The leading slash makes the path absolute on the classpath.
		try (Reader reader = new InputStreamReader(BaseApplicationController.class.getResourceAsStream(APP_CONFIG_FILE), StandardCharsets.UTF_8)) {
			// An empty file makes Gson return null; keys absent from the JSON leave their fields
			// null or false.
			return new Gson().fromJson(reader, PokerAppConfig.class);
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read " + APP_CONFIG_FILE, e);
		}
	}
}
