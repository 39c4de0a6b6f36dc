/*
 * Holds the config, settings and state given at construction, none of which can be replaced
 * afterwards.
 */
package com.zenrino.context;

import com.zenrino.config.PokerAppConfig;
import com.zenrino.context.settings.AppSettings;
import com.zenrino.context.state.AppState;

/**
 * The app's config, settings and state. Each getter returns the type its caller asks for.
 */
@SuppressWarnings("unchecked")
public class AppContext {

	private final PokerAppConfig appConfig;
	private final AppSettings appSettings;
	private final AppState appState;

	public AppContext(PokerAppConfig appConfig, AppSettings appSettings, AppState appState) {
		this.appConfig = appConfig;
		this.appSettings = appSettings;
		this.appState = appState;
	}

	public <T extends PokerAppConfig> T appConfig() {
		// Erasure leaves this cast unchecked here; a caller that binds T to a subclass the object
		// is not gets a ClassCastException where it uses the result.
		return (T) appConfig;
	}

	public <T extends AppSettings> T appSettings() {
		return (T) appSettings;
	}

	public <T extends AppState> T appState() {
		return (T) appState;
	}
}
