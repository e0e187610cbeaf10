/*
 * Tests how the WeChat login and share plugins report results. Without WeChat, both calls fail at
 * once. Otherwise a response is packed the way WeChat sends it and delivered to several entry
 * activities, and the test checks the text handed to the callback whose id sits in a static plugin
 * field.
 */
package com.games.hywl.sdk.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;

import com.games.hywl.sdk.GameTestBase;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WeChatTest extends GameTestBase {
	@Test
	public void loginAndShareWithoutWeChatAreErrors() {
		// Both methods give the same status 1 error, before any callback id is involved.
		assertEquals("cb({\"status\":1,\"message\":\"WeChat is not installed\"})", call("Login", "wxLogin", "[]"));
		assertEquals("cb({\"status\":1,\"message\":\"WeChat is not installed\"})", call("Share", "shareToWX", "[{\"title\":\"t\",\"desc\":\"d\",\"url\":\"http://game\"}]"));
	}

	@Test
	public void authAnswerReachesTheLoginCallback() {
		// The callback id must be set before the answer arrives, since it becomes the wrapper name
		// around the JSON result.
		GameLoginPlugin.mLoginCallbackId = "onLogin";
		SendAuth.Resp resp = new SendAuth.Resp();
		resp.code = "abc";
		answerFromWeChat(com.games.pbkj.cqzz.wxapi.WXEntryActivity.class, resp);
		assertEquals("onLogin({\"status\":0,\"message\":\"abc\"})", answer(0));
		// The same response is reused with a cancel error code, so the expected message becomes
		// that code instead of the auth code.
		resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
		answerFromWeChat(com.dalrelia.games.shzh.wxapi.WXEntryActivity.class, resp);
		assertEquals("onLogin({\"status\":1,\"message\":-2})", answer(0));
	}

	@Test
	public void shareAnswerReachesTheShareCallback() {
		GameSharePlugin.mShareCallbackId = "onShare";
		// A fresh share response with no error yields status 0 and a null message.
		answerFromWeChat(com.games.hywl.gamecenter.wxapi.WXEntryActivity.class, new SendMessageToWX.Resp());
		assertEquals("onShare({\"status\":0,\"message\":null})", answer(0));
	}

	/**
	 * Sends the answer into the entry activity as WeChat does, and checks that it finished.
	 */
	private void answerFromWeChat(Class<? extends Activity> entry, BaseResp resp) {
		Bundle bundle = new Bundle();
		resp.toBundle(bundle);
		bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
		MMessageActV2.Args args = new MMessageActV2.Args();
		args.targetPkgName = activity.getPackageName();
		args.targetClassName = entry.getName();
		args.bundle = bundle;
		MMessageActV2.send(activity.getApplication(), args);
		// The start intent recorded from the application builds the entry activity, and
		// isFinishing confirms it closed after handling.
		assertTrue(Robolectric.buildActivity(entry, shadowOf(activity.getApplication()).getNextStartedActivity()).setup().get().isFinishing());
	}
}
