/*
 * Shows a URL, taken from the intent's "url" extra, in a full-screen WebView and places ads around
 * it. Which ads appear depends on the "type" extra, the screen orientation and a 24-hour ad window
 * kept in shared preferences. onCreate picks the layout, wires the WebView through initwidget,
 * loads the page, registers an accelerometer listener that feeds ChangeOrientationHandler, and
 * then shows the ads for the starting state. onConfigurationChanged switches between the top and
 * bottom banners and a pair of side-by-side full ads. The static isFinish flag lets a close happen
 * only once; isClose reads and resets it. onDestroy destroys the WebView and every ad view, then
 * unregisters the sensor listener.
 */
package org.cocos2dx.cpp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobads.AdView;
import com.lanvotra.android.flash.R;
import com.umeng.message.PushAgent;
import com.umeng.onlineconfig.OnlineConfigAgent;

import org.cocos2dx.lib.ChangeOrientationHandler;
import org.cocos2dx.lib.OrientationSensorListener;
import org.json.JSONObject;

/**
 * 全屏非弹出 WebView 页面
 */
@SuppressLint("SdCardPath")
public class CartoonVideoViewActivity extends Activity
{
	private String _webUrl;
	
	private Handler handler;
	private SensorManager sm;
	private Sensor sensor;
	private OrientationSensorListener listener;
	/**
	 * Holds the most recently created instance; onDestroy clears it only if it still refers to the
	 * instance being destroyed.
	 */
	static CartoonVideoViewActivity mInstance = null;
	private FrameLayout videoview = null;
	private FrameLayout mFrameLayout = null;

	private ImageButton videolandport = null;
	private WebView videowebview = null;

	/**
	 * Starts true and is updated by onConfigurationChanged; onCreate reads it to choose which ad
	 * set to show first.
	 */
	private Boolean islandport = true;

	// 播放网络视频本地全屏相关类
	private View xCustomView = null; // 全屏时视频加载view
	private xWebChromeClient xwebchromeclient = null;
	private CustomViewCallback xCustomViewCallback = null; // 视频全屏加载回调接口
	/**
	 * The ad views are created lazily by the add methods and then reused by toggling their
	 * visibility; removeBannerView destroys them and sets the fields back to null.
	 */
	private AdView adBannerUpView = null;
	private AdView adBannerDownView = null;
	/**
	 * Looked up in initwidget only when m_type is 1, like mLl_parent, and stays null otherwise;
	 * the bottom and full ads are added into it.
	 */
	FrameLayout  rLayout  = null;
	private AdView adBannerfullView1 = null;
	private AdView adBannerfullView2 = null;
    /**
     * Read from the "type" extra. Type 2 hides the title text and suppresses every ad, while type
     * 1 also looks up rLayout and mLl_parent.
     */
    int   m_type;
    private LinearLayout mLl_parent = null;
    /**
     * Static so that isClose can see a close request. It is set when the close button or the back
     * key first closes the page, and cleared by isClose and by onDestroy.
     */
    static boolean  isFinish = false;
    int   mHeight = 0;
    int   hWidth = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        isFinish = false;
        Bundle bundle = this.getIntent().getExtras();
        _webUrl  = bundle.getString("url");
        android.util.Log.e( "CartoonVideoViewActivity", "_webUrl  = "  +_webUrl  );
        m_type  = bundle.getInt("type");
        mInstance = this;
        
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        
        // Longer and shorter screen sides in pixels, whatever the current orientation: a 1080x1920
        // display gives mHeight 1920 and hWidth 1080 either way.
        mHeight =  dm.heightPixels >  dm.widthPixels ?  dm.heightPixels : dm.widthPixels;
        hWidth =   dm.heightPixels <  dm.widthPixels ?  dm.heightPixels : dm.widthPixels;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);

		// Type 2, or a false result from isCaneOpeBaiduAD, selects cartoon_title_view; otherwise
		// cartoon_view is used. The call here may also store the first ad time.
		if (m_type == 2 || !isCaneOpeBaiduAD()) {
			setContentView(R.layout.cartoon_title_view);
		} else {
			setContentView(R.layout.cartoon_view);
		}
		initwidget();

		initListener();

		videowebview.loadUrl(_webUrl);
		PushAgent.getInstance(this).onAppStart();
		
		
		// Accelerometer readings go to the listener, which passes them to
		// ChangeOrientationHandler; onDestroy unregisters the listener.
		handler = new ChangeOrientationHandler(this, true);
        sm = (SensorManager)getSystemService(Activity.SENSOR_SERVICE);
        sensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        listener = new OrientationSensorListener(handler);
		sm.registerListener(listener, sensor,
				SensorManager.SENSOR_DELAY_UI);
		
		getWindow().setFlags(LayoutParams.FLAG_KEEP_SCREEN_ON, LayoutParams.FLAG_KEEP_SCREEN_ON);
		if ( islandport) {
			hideBannerView();
			addBannerFullAdView();
		} else {
			addBannerAdView();
			hideFullView();
		}
    }
    
    public static CartoonVideoViewActivity getInstance()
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
			case R.id.video_landport:
				// The flag makes the close run only once if the button is tapped again before the
				// activity goes away; here the WebView is only stopped, and onDestroy destroys it.
				if(isFinish){
					return;
				}
				isFinish = true;
				if (videowebview != null) {
					videowebview.stopLoading();
					videowebview.removeAllViews();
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
		
		if (m_type == 1) {
			rLayout = findViewById(R.id.rlid);
			mLl_parent = findViewById(R.id.relativeLayout1);
		}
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

		videoWebSettings.setGeolocationDatabasePath(getDir("databases", MODE_PRIVATE).getPath());
		videoWebSettings.setDomStorageEnabled(true);
		xwebchromeclient = new xWebChromeClient();

		videowebview.setWebChromeClient(xwebchromeclient);
		videowebview.setWebViewClient(new xWebViewClient());
		if (m_type == 2) {
			TextView mView  = findViewById(R.id.text_view1);
			mView.setVisibility(View.GONE);
		}
	}
  /**
   * Returns true once after a close was requested and clears the flag, so the next call returns
   * false until another close happens.
   */
  public static boolean isClose(){
  	if(isFinish){
  		isFinish = false;
  		return true;
  	}else{
  		return isFinish;
  	}
  }
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back closes the page at most once; the method returns false for every key, back or
			// not.
			if(isFinish){
				return false;
			}
			if (videowebview != null) {
				videowebview.stopLoading();
				videowebview.removeAllViews();
			}
			finish();
			isFinish = true;
		}
		return false;
	}

	public boolean inCustomView() {
		return (xCustomView != null);
	}

	public void hideCustomView() {
		xwebchromeclient.onHideCustomView();
	}

	// 横竖屏切换时切换对应的广告
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			islandport = false;
			hideBannerView();
			addBannerFullAdView();
			android.util.Log.e("k", "islandport = false");
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			islandport = true;
			addBannerAdView();
			hideFullView();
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
			CartoonVideoViewActivity.this
					.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			videowebview.setVisibility(View.GONE);
			// mLl_parent exists only for type 1, which is why it is null-checked here and in
			// onHideCustomView.
			if (mLl_parent != null) {
				mLl_parent.setVisibility(View.GONE);
			}

			// 如果一个视图已经存在，则不再添加
			if (xCustomView != null) {
				return;
			}
			videoview.addView(view);
			xCustomView = view;
			xCustomViewCallback = callback;
			videoview.setVisibility(View.VISIBLE);
		}

		// 视频播放退出全屏会被调用的
		public void onHideCustomView() {
			// The parent layout is shown again before the early return, so it reappears even when
			// no fullscreen view had been added.
			if (mLl_parent != null) {
				mLl_parent.setVisibility(View.VISIBLE);
			}
			if (xCustomView == null) {
				return;
			}
			// 退出观看视频决定竖屏
			CartoonVideoViewActivity.this
					.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			xCustomView.setVisibility(View.GONE);
			videoview.removeView(xCustomView);
			xCustomView = null;
			videoview.setVisibility(View.GONE);
			// Called only after the view is detached and the field cleared, using the callback
			// stored by onShowCustomView.
			xCustomViewCallback.onCustomViewHidden();// 退出播放回调
			if (videowebview != null) {
				videowebview.setVisibility(View.VISIBLE);
			}
		}

		// 视频加载时进程loading
		public View getVideoLoadingProgressView() {
			if (xprogressvideo == null) {
				LayoutInflater inflater = LayoutInflater
						.from(CartoonVideoViewActivity.this);
				xprogressvideo = inflater.inflate(
						R.layout.video_loading_progress, null);
			}
			return xprogressvideo;
		}

		// 网页标题
		@Override
		public void onReceivedTitle(WebView view, String title) {
			CartoonVideoViewActivity.this.setTitle(title);
		}
	}

	// WebViewClient主要帮助WebView处理各种通知、请求事件
	public class xWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Every URL, whatever its ending, is loaded inside the WebView.
			return false;
		}
	}

	/** 应用程序恢复 */
	@Override
	protected void onResume() {
		super.onResume();
		// The WebView is resumed here and paused in onPause even while fullscreen video is
		// showing.
		if (videowebview != null) {
			videowebview.onResume();
		}
	}

	/** 应用程序切换到后台 */
	@Override
	protected void onPause() {
		super.onPause();
		if (videowebview != null) {
			videowebview.onPause();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (videowebview != null) {
			videowebview.stopLoading();
			videowebview.removeAllViews();
			videowebview.destroy();
			videowebview = null;
		}
		// Reset so that a later instance starts with closing allowed.
		isFinish = false;
		removeBannerView();
		// sm is assigned in onCreate, so this line depends on onCreate having run to its end.
		sm.unregisterListener(listener);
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

		SharedPreferences sp = getSharedPreferences("ad_Datadefault", MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putLong(key, value);
		editor.commit();
	}

	// 读取自己的数据
	private long getMyData(String key) {
		SharedPreferences preferences = getSharedPreferences("ad_Datadefault",
				MODE_PRIVATE);
		return preferences.getLong(key, 0);
	}

	/*****************************
	 * BANNER广告 Begin
	 ************************************************/
	// 增加bannerview,只能竖屏加
	@SuppressLint("NewApi")
	private void addBannerAdView() {
		// Type 2 shows no banners. An existing banner is just made visible, and a missing one is
		// created, though the ad-window check inside the add methods can still skip it.
		if (m_type != 2 ) {
			if (adBannerUpView != null) {
				adBannerUpView.setVisibility(View.VISIBLE);
			} else {
				addUpBanner();
			}
			
			if (adBannerDownView != null) {
				adBannerDownView.setVisibility(View.VISIBLE);
			} else {
				addDownBanner();
			}
		}
	}
	@SuppressLint("NewApi")
	private void addUpBanner() {
		// Inside the 24-hour window this returns early, leaving adBannerUpView null so that a
		// later call tries again.
		if (!isCaneOpeBaiduAD()) {
			return;
		} 
		// 百度推广新版
		String adPlaceId = "2477611";
		// The listener's callbacks do nothing; the view only needs the placement id passed to the
		// constructor.
		adBannerUpView = new AdView(this, adPlaceId);
		adBannerUpView.setListener(new com.baidu.mobads.AdViewListener() {
			public void onAdShow(JSONObject info) {

			}

			public void onAdReady(AdView adView) {
			}

			public void onAdFailed(String reason) {
			}

			public void onAdClick(JSONObject info) {

			}

			public void onAdClose(JSONObject info) {
				

			}

			@Override
			public void onAdSwitch() {
	
			}

		});
		FrameLayout.LayoutParams lytp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		// The ad fills the container but starts 10% of the long screen side down: 192 px when the
		// long side is 1920 px.
		lytp.topMargin = (int)(0.1 * mHeight);
		adBannerUpView.setLayoutParams(lytp);
		mFrameLayout.addView(adBannerUpView);
	}

	// 添加底部banner广告
	@SuppressLint("NewApi")
	private void addDownBanner() {
		if (m_type == 2 || !isCaneOpeBaiduAD()) {
			return;
		} 
		// 百度推广新版
		String adPlaceId = "2477668";
		adBannerDownView = new AdView(this, adPlaceId);
		adBannerDownView
				.setListener(new com.baidu.mobads.AdViewListener() {
					public void onAdShow(JSONObject info) {

					}

					public void onAdReady(AdView adView) {
					}

					public void onAdFailed(String reason) {
					}

					public void onAdClick(JSONObject info) {

					}

					public void onAdClose(JSONObject info) {
						

					}

					@Override
					public void onAdSwitch() {
			
					}
				});
		FrameLayout.LayoutParams lytp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		adBannerDownView.setLayoutParams(lytp);
		// Added to rLayout, which initwidget looks up only for type 1.
		rLayout.addView(adBannerDownView);
	}
	/**
	 * Only hides the banners; they stay attached so addBannerAdView can show them again.
	 */
	private void hideBannerView() {
		if (adBannerUpView != null) {
			adBannerUpView.setVisibility(View.GONE);
		}
		if (adBannerDownView != null) {
			adBannerDownView.setVisibility(View.GONE);
		}
	}
	
	@SuppressLint("NewApi")
	private void addBannerFullAdView() {
		if(m_type == 2 || !isCaneOpeBaiduAD() ) {
			return;
		}
		// Also requires the online config parameter "isCartoonDownBannerAdOpen" to equal "1"; any
		// other value shows nothing.
		if (OnlineConfigAgent.getInstance().getConfigParams(this,  "isCartoonDownBannerAdOpen").compareTo("1") != 0) {
			return;
		}
		// Both full ads are created together below, so a non-null first view means the second one
		// exists too.
		if (adBannerfullView1 != null) {
			adBannerfullView1.setVisibility(View.VISIBLE);
			adBannerfullView2.setVisibility(View.VISIBLE);
			return;
		}
	    float density = this.getResources().getDisplayMetrics().density;
		// 百度推广新版
		String adPlaceId = "2477668";
		adBannerfullView1 = new AdView(this, adPlaceId);
		adBannerfullView1
				.setListener(new com.baidu.mobads.AdViewListener() {
					public void onAdShow(JSONObject info) {

					}

					public void onAdReady(AdView adView) {
					}

					public void onAdFailed(String reason) {
					}

					public void onAdClick(JSONObject info) {

					}

					public void onAdClose(JSONObject info) {
						

					}

					@Override
					public void onAdSwitch() {
			
					}
				});
		// Each full ad is half the long side wide, and the second is shifted right by the same
		// amount, so with a 1920 px side they cover 0 to 960 and 960 to 1920.
		FrameLayout.LayoutParams lytp = new FrameLayout.LayoutParams(
				mHeight / 2, FrameLayout.LayoutParams.MATCH_PARENT);
		adBannerfullView1.setLayoutParams(lytp);
		rLayout.addView(adBannerfullView1);
		
		adBannerfullView2 = new AdView(this, adPlaceId);
		adBannerfullView2
				.setListener(new com.baidu.mobads.AdViewListener() {
					public void onAdShow(JSONObject info) {

					}

					public void onAdReady(AdView adView) {
					}

					public void onAdFailed(String reason) {
					}

					public void onAdClick(JSONObject info) {

					}

					public void onAdClose(JSONObject info) {
						
					}

					@Override
					public void onAdSwitch() {
			
					}
				});
		FrameLayout.LayoutParams lytp1 = new FrameLayout.LayoutParams(
				mHeight / 2, FrameLayout.LayoutParams.MATCH_PARENT);
		lytp1.leftMargin = mHeight / 2;
		adBannerfullView2.setLayoutParams(lytp1);
		rLayout.addView(adBannerfullView2);
	}
	private void hideFullView() {
		if (adBannerfullView1 != null) {
			adBannerfullView1.setVisibility(View.GONE);
		}
		if (adBannerfullView2 != null) {
			adBannerfullView2.setVisibility(View.GONE);
		}
	}
	/**
	 * Destroys each ad and nulls its field so that later add calls build new views; it is public
	 * and is also called from onDestroy.
	 */
	public void removeBannerView() {
		if (adBannerDownView != null) {
			adBannerDownView.destroy();
			adBannerDownView = null;
		}
		if (adBannerUpView != null) {
			adBannerUpView.destroy();
			adBannerUpView = null;
		}
		if (adBannerfullView1 != null) {
			adBannerfullView1.destroy();
			adBannerfullView1 = null;
		}
		if (adBannerfullView2 != null) {
			adBannerfullView2.destroy();
			adBannerfullView2 = null;
		}
	}
	
}
