/*
 * Tests each plugin through the page's bridge, as GameTestBase calls it: reload, client info,
 * shortcut pinning, the pay app round trip and the cps log requests. The cps tests send real HTTP
 * requests to a local server and wait for the answer the plugin posts from its background thread.
 */
package com.games.hywl.sdk.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutManager;

import com.games.hywl.sdk.GameTestBase;
import com.games.hywl.sdk.util.Const;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.net.InetSocketAddress;

public class GamePluginsTest extends GameTestBase {
	@Test
	public void appReloadsThePage() {
		call("App", "reload", "[]");
		assertEquals(1, page.getReloadInvocations());
	}

	@Test
	public void mcAnswersTheClientInfo() {
		String info = call("MC", "getClientInfo", "[]");
		// The JSON text keeps the order in which the plugin put the keys.
		assertTrue(info, info.contains("\"appId\":\"3200196\",\"gameId\":\"3200112\",\"aaid\":\"3200060\",\"name\":\"游戏中心\",\"sdkVersion\":\"1.0.0\",\"coreType\":\"X5\""));
	}

	@Test
	public void shortCutIsPinnedOnce() {
		assertEquals("cb({\"status\":0,\"message\":\"created\"})", call("ShortCut", "createShortCut", "[]"));
		assertEquals("游戏中心", activity.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0).getShortLabel());
		// The second call finds the saved flag and pins nothing.
		assertEquals("cb({\"status\":0,\"message\":\"exists\"})", call("ShortCut", "createShortCut", "[]"));
	}

	@Test
	public void shortCutFailsWhenTheLauncherPinsNone() {
		shadowOf(activity.getSystemService(ShortcutManager.class)).setIsRequestPinShortcutSupported(false);
		assertTrue(call("ShortCut", "createShortCut", "[]").startsWith("cb({\"status\":1"));
		// Failing leaves the flag unsaved, so a second call fails too.
		assertTrue(call("ShortCut", "createShortCut", "[]").startsWith("cb({\"status\":1"));
	}

	@Test
	public void payOpensThePayAppAndAnswersItsResultCode() {
		// pay returns no result at once, so no script reaches the page yet.
		assertNull(call("Pay", "pay", "[\"alipays://platformapi/startapp?order=1\"]"));
		Intent payIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals("alipays://platformapi/startapp?order=1", payIntent.getDataString());
		shadowOf(activity).receiveResult(payIntent, Activity.RESULT_CANCELED, null);
		// RESULT_CANCELED is 0, so the page gets an ok status with message 0.
		assertEquals("cb({\"status\":0,\"message\":0})", answer(0));
	}

	@Test
	public void payFailsWithoutAPayApp() {
		// Makes starting an activity that nothing resolves throw ActivityNotFoundException.
		shadowOf(activity.getApplication()).checkActivities(true);
		// org.json writes each slash of the URL as a backslash and a slash.
		assertEquals("cb({\"status\":1,\"message\":\"no app for weixin:\\/\\/pay\"})", call("Pay", "pay", "[\"weixin://pay\"]"));
		assertTrue(call("Pay", "pay", "[\"http://pay\"]").startsWith("cb({\"status\":1"));
	}

	@Test
	public void cpsLogIsSentAndTheReplyAnswered() throws Exception {
		String reply = cpsLog(200, "exposeSplashLog");
		// The server echoes the request line, so the reply shows the log path and the query: the
		// Const cps ids and the step from the argument.
		assertEquals("cb({\"status\":0,\"message\":\"GET \\/log\\/promotoExposeSplashLog?appId=1&gameId=1&step=2\"})", reply);
		assertEquals(1, Const.splashExposeCount);
	}

	@Test
	public void cpsLogFailureIsAnError() throws Exception {
		assertEquals("cb({\"status\":1,\"message\":\"HTTP 500\"})", cpsLog(500, "reportStepLog"));
	}

	/**
	 * Sends a cps log to a server on this machine, through the JVM's proxy setting, which answers
	 * the request line it got.
	 */
	private String cpsLog(int status, String action) throws Exception {
		// Port 0 lets the system pick a free port.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = ("GET " + exchange.getRequestURI().getRawPath() + "?" + exchange.getRequestURI().getRawQuery()).getBytes();
			exchange.sendResponseHeaders(status, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		// The plugin's URL goes through this proxy, so whatever host it names, the request lands
		// on the local server.
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		try {
			Const.splashExposeCount = 0;
			assertNull(call("CpsPromoto", action, "[{\"step\":\"2\"}]"));
			// The request runs on a background thread, so this waits up to ten seconds for the
			// callback script.
			return answer(10000);
		} finally {
			System.clearProperty("http.proxyHost");
			server.stop(0);
		}
	}
}
