/*
 * Shows a URL, taken from the launching intent's "url" extra, in a full-screen WebView with
 * JavaScript, DOM storage and geolocation turned on. onCreate sets up the window, inflates the
 * layout and calls initwidget, which wires the views and the two client classes, and only then
 * loads the page. When the page enters fullscreen video, the chrome client moves the supplied view
 * into the video container and requests landscape; leaving fullscreen reverses this and requests
 * portrait. The close button, the back key and onDestroy each tear down the WebView and null the
 * field, so the teardown runs at most once.
 */
package org.cocos2dx.cpp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.webkit.WebChromeClient;
import android.webkit.WebChromeClient.CustomViewCallback;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Toast;

import com.lanvotra.android.flash.R;
import com.hoaix.update.UpdateDialog;

/**
 * 全屏非弹出 WebView 页面
 */
@SuppressLint("SdCardPath")
public class ADWebViewActivity extends Activity
{
	private String _webUrl;
	
	/**
	 * Holds the most recently created instance for static access through getInstance; onDestroy
	 * clears it only if it still points to the instance being destroyed, so a newer instance is
	 * kept.
	 */
	static ADWebViewActivity mInstance = null;
	private FrameLayout videoview = null;
	private FrameLayout mFrameLayout = null;

	private ImageButton videolandport = null;
	private WebView videowebview = null;

	/**
	 * Starts true and is set by onConfigurationChanged: true for portrait, false for landscape.
	 */
	private Boolean islandport = true;

	// 播放网络视频本地全屏相关类
	private View xCustomView = null; // 全屏时视频加载view
	/**
	 * Kept as a field so hideCustomView can call its onHideCustomView directly.
	 */
	private xWebChromeClient xwebchromeclient = null;
	private CustomViewCallback xCustomViewCallback = null; // 视频全屏加载回调接口

    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getIntent().getExtras();
        // getExtras returns null when the intent carries no extras, so the activity must be
        // started with a "url" string extra.
        _webUrl  = bundle.getString("url");
        mInstance = this;
		// Window features must be requested before setContentView, which is why these two calls
		// come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.ad_webview);

		initwidget();

		initListener();

		// The page is loaded last, after initwidget has attached the clients, so the first
		// navigation already passes through xWebViewClient.
		videowebview.loadUrl(_webUrl);
    }
    
    public static ADWebViewActivity getInstance()
    {
    	return mInstance;
    }

	// 注册事件
	private void initListener() {
		/* 横屏按钮 */
		videolandport.setOnClickListener(new Listener());
	}

	/* 返回按钮 */
	class Listener implements OnClickListener {
		public void onClick(View v) {
			switch (v.getId()) {
			// Only the view with id video_landport closes the page; clicks from any other view are
			// ignored.
			case R.id.video_landport:
				if (videowebview != null) {
					// Child views are removed before destroy, and the field is nulled so that
					// onDestroy skips its own teardown.
					videowebview.removeAllViews();
					videowebview.destroy();
					videowebview = null;
				}
				finish();
				break;
			default:
				break;
			}
		}
	}

	// 初始化widget
	@SuppressLint("SetJavaScriptEnabled")
	private void initwidget() {
		videoview = findViewById(R.id.video_view);
		mFrameLayout = findViewById(R.id.container);
		videowebview = findViewById(R.id.video_webview);
		videowebview.setBackgroundColor(Color.BLACK);
		videolandport = findViewById(R.id.video_landport);

		WebSettings videoWebSettings = videowebview.getSettings();
		videoWebSettings.setLayoutAlgorithm(LayoutAlgorithm.NARROW_COLUMNS);

		videoWebSettings.setUseWideViewPort(true);
		videoWebSettings.setLoadWithOverviewMode(true);

		videoWebSettings.setSaveFormData(true);
		videoWebSettings.setJavaScriptEnabled(true);
		videoWebSettings.setGeolocationEnabled(true);

		// Geolocation permissions are stored in the app-private "databases" directory.
		videoWebSettings.setGeolocationDatabasePath(getDir("databases", MODE_PRIVATE).getPath());
		videoWebSettings.setDomStorageEnabled(true);
		xwebchromeclient = new xWebChromeClient();

		videowebview.setWebChromeClient(xwebchromeclient);
		videowebview.setWebViewClient(new xWebViewClient());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;
		// Back closes the page even while fullscreen video is showing, and returns true to consume
		// the key; every other key goes to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (videowebview != null) {
				videowebview.removeAllViews();
				videowebview.destroy();
				videowebview = null;
			}
			finish();
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	public boolean inCustomView() {
		return (xCustomView != null);
	}

	public void hideCustomView() {
		// Delegates to the chrome client, which returns at once when no fullscreen view is
		// showing.
		xwebchromeclient.onHideCustomView();
	}

	// 记录横竖屏状态
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			islandport = false;
			android.util.Log.e("k", "islandport = false");
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			islandport = true;
		}
	}

	// 播放网络视频时全屏会被调用的方法
	public class xWebChromeClient extends WebChromeClient {
		private View xprogressvideo;

		// 播放网络视频时全屏会被调用的方法
		@Override
		public void onShowCustomView(View view,
				WebChromeClient.CustomViewCallback callback) {
			// 观看视频决定横屏
			ADWebViewActivity.this
					.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			// The WebView is hidden and landscape is requested even when the early return below is
			// taken.
			videowebview.setVisibility(View.GONE);

			// 如果一个视图已经存在，则不再添加
			if (xCustomView != null) {
				// A second fullscreen request made while one is already shown keeps the existing
				// view and callback.
				return;
			}
			videoview.addView(view);
			xCustomView = view;
			xCustomViewCallback = callback;
			videoview.setVisibility(View.VISIBLE);
		}

		// 视频播放退出全屏会被调用的
		public void onHideCustomView() {
			if (xCustomView == null) {
				return;
			}
			// 退出观看视频决定竖屏
			ADWebViewActivity.this
					.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			xCustomView.setVisibility(View.GONE);
			videoview.removeView(xCustomView);
			xCustomView = null;
			videoview.setVisibility(View.GONE);
			// The callback is told only after the view is detached and the field cleared, so
			// inCustomView already reports false by then.
			xCustomViewCallback.onCustomViewHidden();
			videowebview.setVisibility(View.VISIBLE);
		}

		// 视频加载时进程loading
		public View getVideoLoadingProgressView() {
			// The loading view is inflated on the first request and the same view is returned on
			// later calls.
			if (xprogressvideo == null) {
				LayoutInflater inflater = LayoutInflater
						.from(ADWebViewActivity.this);
				xprogressvideo = inflater.inflate(
						R.layout.video_loading_progress, null);
			}
			return xprogressvideo;
		}

		// 网页标题
		@Override
		public void onReceivedTitle(WebView view, String title) {
			ADWebViewActivity.this.setTitle(title);
		}
	}

	// WebViewClient主要帮助WebView处理各种通知、请求事件
	public class xWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			boolean ret = false;
			// A link whose URL ends in ".apk" goes to UpdateDialog.goToDownload, and true is
			// returned so the WebView does not navigate; any other URL returns false and loads
			// normally.
			if (url.endsWith(".apk")) {
				UpdateDialog.goToDownload(mInstance, url);
				Toast.makeText(mInstance, "开始下载...", Toast.LENGTH_SHORT).show();
				ret = true;
			}

			return ret;
		}
	}

	/** 应用程序恢复 */
	@Override
	protected void onResume() {
		super.onResume();
		// While fullscreen video is showing, the WebView is neither resumed here nor paused in
		// onPause.
		if (videowebview != null && xCustomView == null) {
			videowebview.onResume();
		}
	}

	/** 应用程序切换到后台 */
	@Override
	protected void onPause() {
		super.onPause();
		if (videowebview != null && xCustomView == null) {
			videowebview.onPause();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (videowebview != null) {
			videowebview.removeAllViews();
			videowebview.destroy();
			videowebview = null;
		}
		if (mInstance == this) {
			mInstance = null;
		}
	}

	// 距上次打开广告不足一天返回false，否则返回true
	public boolean isCaneOpeBaiduAD() {
		boolean rt = true;
		long time = System.currentTimeMillis();
		long preTime = getMyData("ad_time");
		if (preTime > 0) {
			long sf = time > preTime ? (time - preTime) : (preTime - time);
			if (sf < 1L * 24 * 60 * 60 * 1000) {
				rt = false;
			}
		}
		if (preTime == 0) {
			updateMyData("ad_time", time);
		}
		return rt;
	}

	// 把自己的数据通过SharedPreferences保存起来
	private void updateMyData(String key, long value) {

		// The write is committed synchronously to "ad_Datadefault", the same preferences file that
		// getMyData reads.
		SharedPreferences sp = getSharedPreferences("ad_Datadefault", MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putLong(key, value);
		editor.commit();
	}

	// 读取自己的数据
	private long getMyData(String key) {
		SharedPreferences preferences = getSharedPreferences("ad_Datadefault",
				MODE_PRIVATE);
		// Returns 0 when the key was never written, which isCaneOpeBaiduAD treats as no earlier
		// record.
		return preferences.getLong(key, 0);
	}
}
