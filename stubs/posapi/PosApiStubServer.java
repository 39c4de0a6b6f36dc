// Stand-in for the PosAPI server (a game's server is not rebuilt): a plain HTTP server on loopback
// that answers the session refresh. Both tokens give 200 with a fresh session token and a time
// stamp; a missing token, or a session token that this server has since replaced for the same
// user token, gives 401.
package posapi;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PosApiStubServer {

	private final Map<String, String> issuedSessionTokens = new HashMap<>();
	private final HttpServer server;

	public PosApiStubServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::refresh);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private void refresh(HttpExchange exchange) throws IOException {
		Map<?, ?> request = new Gson().fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), Map.class);
		Object sessionToken = request == null ? null : request.get("sessionToken");
		Object userToken = request == null ? null : request.get("userToken");
		String issued = userToken == null ? null : issuedSessionTokens.get(userToken);
		if (sessionToken == null || userToken == null || (issued != null && !issued.equals(sessionToken))) {
			exchange.sendResponseHeaders(401, -1);
			exchange.close();
			return;
		}
		String newSessionToken = UUID.randomUUID().toString();
		issuedSessionTokens.put((String) userToken, newSessionToken);
		Map<String, String> answer = new HashMap<>();
		answer.put("sessionToken", newSessionToken);
		answer.put("timeStamp", String.valueOf(System.currentTimeMillis()));
		byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
