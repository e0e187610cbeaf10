/*
 * Acts as the WeChat callback entry for this package: WeChat starts or reuses it with an intent
 * carrying a login or share result. That intent is passed to an IWXAPI built once from
 * GameSDKAndroid's WeChat app key. The IWXAPI calls back onResp here, and the result goes to the
 * matching GameSDKAndroid handler before the activity finishes.
 */
package com.games.pbkj.cqzz.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.games.hywl.sdk.GameSDKAndroid;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

// 微信登录回调必须为包名.wxapi.WXEntryActivity
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	private IWXAPI mWXAPI;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null){
            if (mWXAPI == null){
                mWXAPI = WXAPIFactory.createWXAPI(this, GameSDKAndroid.gethGameWXAppKey(), false);
            }
            mWXAPI.handleIntent(intent, this);
        }
	}
	@Override
	protected void onNewIntent(Intent intent) {
		// setIntent makes later getIntent calls return this newer intent instead of the one that
		// launched the activity. The following handleIntent needs the mWXAPI created in onCreate.
		setIntent(intent); // 必须要调用这句
		mWXAPI.handleIntent(intent, this);//必须调用此句话
	}

	@Override //微信发送的请求将回调到onReq方法
	public void onReq(BaseReq req) {}

    /**
     * 发送到微信请求的响应结果*/
    @Override
    public void onResp(BaseResp baseResp) {
        if(baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH){
            GameSDKAndroid.onHandleAuthResponse(getApplicationContext(), baseResp);
            finish();
        } else if(baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX){
            GameSDKAndroid.onHandleSentMessageResponse(this, baseResp);
            finish();
        }
    }
}
