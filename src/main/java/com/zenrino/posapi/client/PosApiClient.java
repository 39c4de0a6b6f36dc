/*
 * Sends a request's JSON as a blocking POST to the base URL joined with the request's path, with
 * the access-id and AB headers, then hands the status and body back to the request. I/O errors are
 * logged and reported as status 0.
 */
package com.zenrino.posapi.client;

import com.google.gson.Gson;
import com.zenrino.posapi.auth.PosApiRefreshSessionRequest;
import com.zenrino.utils.LoggerD;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class PosApiClient {

	private static final String ACCESS_ID_HEADER = "X-Pos-Api-Access-Id";
	private static final String AB_ENABLED_HEADER = "X-Ab-Enabled";

	private final String url;
	private final String posApiAccessId;
	private final boolean abEnabled;

	public PosApiClient(String url, String posApiAccessId, boolean abEnabled) {
		this.url = url;
		this.posApiAccessId = posApiAccessId;
		this.abEnabled = abEnabled;
	}

	/**
	 * Returns once the request's listener has had the answer; status 0 where none came.
	 */
	public void execute(PosApiRefreshSessionRequest request) {
		int statusCode;
		String response = null;
		try {
			// Plain concatenation, so the base URL needs a trailing slash because the path begins
			// without one.
			HttpURLConnection connection = (HttpURLConnection) new URL(url + request.getPath()).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json");
			connection.setRequestProperty(ACCESS_ID_HEADER, posApiAccessId);
			connection.setRequestProperty(AB_ENABLED_HEADER, String.valueOf(abEnabled));
			// Opening the output stream connects; an unreachable host throws IOException here.
			try (OutputStream out = connection.getOutputStream()) {
				out.write(new Gson().toJson(request).getBytes(StandardCharsets.UTF_8));
			}
			statusCode = connection.getResponseCode();
			// Only 2xx bodies are read; getInputStream throws for error statuses, so their body
			// stays null.
			if (statusCode >= 200 && statusCode < 300) {
				try (InputStream in = connection.getInputStream()) {
					response = new String(in.readAllBytes(), StandardCharsets.UTF_8);
				}
			}
		} catch (IOException e) {
			LoggerD.e("PosAPI request failed", e);
			statusCode = 0;
		}
		request.onResponse(statusCode, response);
	}
}
