/*
 * Hosts the game's web view and connects it to the native plugins. onCreate builds the plugin list
 * and initializes preferences. It then registers this activity with GameSDKAndroid, so plugin
 * results posted there reach the page. The first loadUrl creates the shared static web view and
 * lays it out under a splash image, which is removed 2.5 seconds later. It then sets up the plugin
 * manager. Lifecycle, key and activity-result events are passed on to that web view.
 */
package com.games.hywl.sdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.games.hywl.R;
import com.games.hywl.sdk.browser.GameInterface;
import com.games.hywl.sdk.browser.base.GameBaseFactory;
import com.games.hywl.sdk.browser.base.GameWebView;
import com.games.hywl.sdk.browser.x5webview.GameX5ViewFactory;
import com.games.hywl.sdk.config.GamePreferences;
import com.games.hywl.sdk.plugin.GameInfoPlugin;
import com.games.hywl.sdk.plugin.core.GamePluginEntry;
import com.games.hywl.sdk.plugin.core.GamePluginResult;
import com.games.hywl.sdk.util.Const;

import java.util.ArrayList;

public class GameBaseActivity extends Activity implements GameInterface {

	/**
	 * Built by loadConfig in onCreate and handed to initPlugins when the first web view is
	 * created, so it must exist before loadUrl runs. Each entry pairs a service name with the
	 * class name that implements it.
	 */
	protected ArrayList<GamePluginEntry> pluginEntries;
	/**
	 * Static, so it is shared across instances. It is cleared when it is destroyed, so an instance
	 * created after that builds its own.
	 */
	public static GameWebView appView;
	private FrameLayout root;

	/**
	 * Zero means no back press is pending; otherwise it holds the time, in milliseconds, of the
	 * back press that last showed the exit toast.
	 */
	long firstClickBackTime = 0;

	// splash页用的ImageView
	private ImageView mSplashImageView;
	// msg.what
	private static final int DISSMISS_SPLASH = 100;

	/**
	 * The Handler is bound to the looper of the thread that constructs the activity. Its only job
	 * is to remove the splash when the delayed DISSMISS_SPLASH message arrives.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == DISSMISS_SPLASH) {
				dismissSplashView();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before registration and before any loadUrl call, because init reads pluginEntries
		// and the preferences are set up here.
		this.loadConfig();
		GameSDKAndroid.initWithHGameActivity(this);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	private void loadConfig() {
		pluginEntries = new ArrayList<GamePluginEntry>();
		pluginEntries.add(new GamePluginEntry("App", "com.games.hywl.sdk.plugin.GameAppPlugin", true));
		pluginEntries.add(new GamePluginEntry("Pay", "com.games.hywl.sdk.plugin.GamePayPlugin", true));
		pluginEntries.add(new GamePluginEntry("Login", "com.games.hywl.sdk.plugin.GameLoginPlugin", true));
		pluginEntries.add(new GamePluginEntry("Info", "com.games.hywl.sdk.plugin.GameInfoPlugin", true));
		pluginEntries.add(new GamePluginEntry("ShortCut", "com.games.hywl.sdk.plugin.GameShortCutPlugin", true));
		pluginEntries.add(new GamePluginEntry("Share", "com.games.hywl.sdk.plugin.GameSharePlugin", true));
		pluginEntries.add(new GamePluginEntry("MC", "com.games.hywl.sdk.plugin.GameMCPlugin", true));
		pluginEntries.add(new GamePluginEntry("CpsPromoto", "com.games.hywl.sdk.plugin.GameCpsPromotoPlugin", true));
		GamePreferences.initialize(this);
	}

	public void loadUrl(String url, GameBaseFactory.HGameCoreType mCoreType) {
		// The web view and the layout are built only when no live web view exists. Later calls only
		// load the URL.
		if (appView == null) {
			this.init(mCoreType);
		}
		appView.loadUrl(url);
	}

	/**
	 * Initialize the webview and its plugins
	 * 
	 * @param mCoreType
	 *            webview core type
	 */
	private void init(GameBaseFactory.HGameCoreType mCoreType) {
		// The web view must exist before createViews, which takes its content view, and before its
		// plugins are set up.
		appView = new GameX5ViewFactory(this).createWebView(mCoreType);
		
		createViews();
		// initPlugins runs only when the web view has no plugin manager yet. init is called on
		// whatever manager exists after that.
		if (appView.mPluginManager == null) {
			appView.initPlugins(this, pluginEntries);
		}
		if (appView.mPluginManager != null) {
			appView.mPluginManager.init();
		}
	}

	/**
	 * Create the view if not created
	 */
	private void createViews() {
		// A new root replaces the activity's content on each call, so any earlier layout is
		// dropped.
		root = new FrameLayout(this);
		root.setId(Const.baseActivityViewId);
		root.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));

		LinearLayout mainContentView = appView.getMainContentView();
		mainContentView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		root.addView(mainContentView);

		setContentView(root);
		
		// The splash is added after the main content. FrameLayout draws later children on top, so
		// the splash covers the page until it is removed.
		showSplashView();
		
		root.setBackgroundColor(Color.BLACK);

		try {
			// The flag is looked up by name through reflection. If the platform has no such field,
			// the exception is caught and logged, and layout continues.
			getWindow().addFlags(WindowManager.LayoutParams.class.getField("FLAG_NEEDS_MENU_KEY").getInt(null));
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		
		// 2500 ms after layout, mHandler receives DISSMISS_SPLASH and removes the splash image.
		mHandler.sendEmptyMessageDelayed(DISSMISS_SPLASH, 2500);
	}
	
	/**
	 * 显示splash页
	 */
	private void showSplashView()
	{
		mSplashImageView = new ImageView(this);
		// On API levels below 16 the image view is still added but gets no image or scale type.
		if (Build.VERSION.SDK_INT >= 16) {
			mSplashImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			mSplashImageView.setImageResource(R.drawable.load_page);
		}
		root.addView(mSplashImageView);
	}
	
	/**
	 * 销毁splash页
	 */
	private void dismissSplashView()
	{
		if (mSplashImageView != null)
			root.removeView(mSplashImageView);
	}

	/**
	 * Reached through GameSDKAndroid.onPostResult once this activity is registered. A result that
	 * arrives before the web view exists is dropped.
	 */
	public void onPostResult(String script, GamePluginResult result) {
		if (appView != null) {
			appView.onPostResult(script, result);
		}
	};

	public void onReload() {
		appView.onReload();
	}

	public void onCloseApp() {
		// Ends the whole process at once, without the usual activity teardown.
		System.exit(0);
	}

	@Override
	protected void onResume() {
		if (appView != null) {
			appView.resume();
		}
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onPause() {
		if (appView != null) {
			appView.pause();
		}
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		if (appView != null) {
			// Clearing the static field makes the next loadUrl build a new web view and layout.
			appView.destroy();
			appView = null;
		}
		super.onDestroy();
	}

	/**
	 * Called when a key is pressed.
	 * 
	 * @param keyCode
	 * @param event
	 * @return
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (appView != null) {
				// On a page whose type is "game", the back press is sent to the page. On any other
				// page it goes to the double-press exit check.
				if (GameInfoPlugin.mCurrentPageInfo.pageType.equals("game")) {
					appView.postMessage("backButton", null);
				} else {
					exitAppWhenClickBack(2000);
				}
			}

			// Back is always consumed, even when no web view exists, so the default back handling
			// never runs.
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			if (appView != null) {
				appView.postMessage("menuButton", null);
			}
		} else if (keyCode == KeyEvent.KEYCODE_SEARCH) {
			if (appView != null) {
				appView.postMessage("searchButton", null);
			}
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			if (appView != null) {
				appView.postMessage("volumeButton", "up");
			}
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			if (appView != null) {
				appView.postMessage("volumeButton", "down");
			}
		}

		// Menu, search and volume keys are posted to the page but still reach the default
		// handling, so for example the volume still changes.
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * With millisSeconds 2000: a press at t=10000 stores 10000 and shows the toast. A press at
	 * 11500 (a gap of 1500, not over 2000) exits. A press at 13000 instead (a gap of 3000) stores
	 * 13000 and shows the toast again.
	 */
	private void exitAppWhenClickBack(long millisSeconds) {
		long currentTimeStamp = System.currentTimeMillis();
		if (firstClickBackTime <= 0) {
			firstClickBackTime = currentTimeStamp;
			Toast.makeText(GameBaseActivity.this, "再点一次退出程序", Toast.LENGTH_SHORT).show();
		} else if (firstClickBackTime > 0 && (currentTimeStamp - firstClickBackTime) > millisSeconds) {
			firstClickBackTime = currentTimeStamp;
			Toast.makeText(GameBaseActivity.this, "再点一次退出程序", Toast.LENGTH_SHORT).show();
		} else {
			System.exit(0);
		}
	}

	// 控制菜单是否需要显示,每次点击menu键都会触发一次。
	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		return super.onMenuOpened(featureId, menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		// 每次进入都先清空，并重新进行添加对应的menu Item。
		menu.clear();
		// 往menu中添加menuItem
		menu.add(Menu.NONE, Menu.FIRST + 1, 0, "刷新");
		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		menu.add("menu");
		return true;// 返回为True则显示菜单,false不显示
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		// Menu.FIRST + 1 is the id of the "刷新" item added in onPrepareOptionsMenu. Selecting it
		// reloads the web view.
		if (item.getItemId() == Menu.FIRST + 1) {
			onReload();
		}
		return true;
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (appView != null) {
			appView.onActivityResult(requestCode, resultCode, intent);
		}
	};

	public Activity getActivity() {
		return this;
	}

	@Override
	public Object onMessage(String id, Object data) {
		return null;
	}
}
