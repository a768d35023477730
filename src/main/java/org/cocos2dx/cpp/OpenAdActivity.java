/*
 * Shows a launch screen that either forwards straight to AppActivity or first displays an ad.
 * onCreate skips the ad when the intent carries a non-empty video_name, or when the 24-hour window
 * kept in SharedPreferences has not passed. Otherwise a background thread fetches an ad config,
 * and jsonToObj picks the path. That is either an SDK splash ad (connectHandler message 2) or a
 * downloaded picture (loadAdPicture, then connectHandler message 1). A skip button counts down
 * through a Timer that posts to handler. Reaching zero or tapping the button calls jump, which may
 * request storage permissions before openGame launches AppActivity and finishes this screen.
 */
package org.cocos2dx.cpp;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobads.SplashAd;
import com.baidu.mobads.SplashAdListener;
import com.lanvotra.android.flash.R;
import com.lanvotra.jvkoandroid.flash.Ve.a;
import com.hoaix.update.UpdateDialog;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class OpenAdActivity extends Activity
{
	private static final String TAG = "OpenAdActivity";
	
	/**
	 * Set in onCreate; the static getters below dereference it, so they must only run after an
	 * instance has been created.
	 */
	static OpenAdActivity mOpenAdActivity = null;
	/**
	 * Static so that every path (timer, skip button, ad failure, permission result) shares one
	 * flag. openGame sets it, so AppActivity is started at most once until onCreate resets it.
	 */
	private static boolean isExit = false;
	
	/**
	 * Request code passed to requestPermissions in callPermissions and compared in doNext;
	 * WRITEEXTERNALSTORAGE is only used by doNext.
	 */
	static int READEXTERNALSTORAGE = 2222;
	static int WRITEEXTERNALSTORAGE = 3333;

	FrameLayout fLayout;
	TextView versionText ;
	Button _btn;
	private Timer _tiptimer = null;
	private TimerTask _tiptask = null;
	
	private ImageView mImageView;
	private Bitmap mBitmap;
	
	//是否正在使用百度广告
	boolean _isUsingBaiduAd = true;
	//返回的广告图片的地址
	String m_picUrl = "";
	String m_adID;
	String m_adJumpOutUrl = "";
	//广告父布局
	LinearLayout madsParent = null;
	//百度广告
	SplashAd mSplashAd = null;

	String _videoPlayerUrl;
	//跳过的倒计时秒数
	int _num = 7;
	/**
	 * Set when the picture ad is tapped and forwarded to AppActivity as the "isChick" extra (1 or
	 * 0).
	 */
	boolean isClick = false;
	
	/**
	 * Starts at -1; set to 13 when the picture ad is shown, 11 when it is tapped, and 14 when the
	 * SDK ad is clicked.
	 */
	public int adstate = -1;
	/**
	 * True while a permission request is outstanding; openGame refuses to run while it is set, and
	 * onRequestPermissionsResult clears it before opening the game.
	 */
	boolean isreqper = false;

	@Override
    protected void onCreate(Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);
        mOpenAdActivity = this;
		isExit = false;
        Bundle bundle = this.getIntent().getExtras();
		_videoPlayerUrl = null;
        if(bundle!=null){
			// getString with a default returns "" when the key is absent, so only a real non-empty
			// value takes this shortcut, which skips the layout and the ad entirely.
			_videoPlayerUrl = bundle.getString("video_name", "");
			if(!"".equals(_videoPlayerUrl)) {
				isreqper = false;
				openGame();
				return;
			}
		}
        //开屏广告
        isCaneOpeBaiduAD();
        setContentView(R.layout.splash);
        // On the very first launch the call above has just stored the time, so this call sees a
        // difference near zero and returns false, which skips the ad. Once 24 hours (86,400,000
        // ms) have passed since that stored time it returns true, and the stored time is never
        // rewritten afterwards because it is only written when none exists.
        if (!isCaneOpeBaiduAD())
		{
        	jump();
        	return;
		}
        
        madsParent = findViewById(R.id.adsRl);
        mImageView = findViewById(R.id.imgSource);
        // Both the picture and the ad container stay hidden until one of the ad paths in
        // connectHandler shows them.
        mImageView.setVisibility(View.GONE);
        madsParent.setVisibility(View.GONE);
        fLayout = findViewById(R.id.container11);
        versionText = new TextView(this);
        versionText.setText(getVersion());
        versionText.setTextColor(Color.GRAY);
    	FrameLayout.LayoutParams lytp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    	lytp.gravity = Gravity.BOTTOM |Gravity.RIGHT;
    	fLayout.addView(versionText,lytp); 
        
       	_num = 7;
        _btn = new Button(this);
        // Alpha 60 of 255 gives a mostly transparent dark background over the ad, placed
        // top-right.
        _btn.setBackgroundColor(Color.argb(60, 0, 0, 0));
        _btn.setText("跳过 "+_num+"秒");
        _btn.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams lypt = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        lypt.gravity = Gravity.TOP |Gravity.RIGHT;
        _btn.setVisibility(View.GONE);
        _btn.setLayoutParams(lypt);
		fLayout.addView(_btn); 
        
        versionText.setVisibility(View.GONE);
        _btn.setVisibility(View.GONE);
        _btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				jump();
			}
		});
        // Runs off the main thread because Android forbids network access on it; the thread's
        // result reaches the UI only through connectHandler messages.
        new Thread(loadAdConfig).start();

    }


    public boolean isCaneOpeBaiduAD() {
    	boolean rt = true;
        long time = System.currentTimeMillis();
        long preTime = getMyData("ad_time");
        //24个小时
        if(preTime > 0){
        	// The absolute difference also handles a clock set back, e.g. stored 1000 and now 500
        	// gives 500.
        	long d = time > preTime ? time - preTime : preTime - time;
        	if(d < 24*60*60*1000)
        	{
        		rt = false;
        	}
        }
        if(preTime == 0){
        	updateMyData("ad_time", time);
        }
		return rt;
	}
    
    private void updateMyData(String key,long value) {
    	SharedPreferences sp = this.getSharedPreferences("ad_Datadefault", Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor=sp.edit();
		editor.putLong(key, value);
		// commit writes synchronously, so the value is on disk before the next isCaneOpeBaiduAD
		// call reads it.
		editor.commit();
	}
	private long getMyData(String key) {
		SharedPreferences sp = this.getSharedPreferences("ad_Datadefault", Context.MODE_PRIVATE);
		// 0 means no time was ever stored, which isCaneOpeBaiduAD treats as a first launch.
		return sp.getLong(key, 0);
	}
	/**
	 * Called from the config thread, so the SDK path hands off to the main thread through
	 * connectHandler message 2, while the picture path starts yet another thread for the download.
	 */
	private void handleADType() {
		if(_isUsingBaiduAd){
			//使用百度广告
			if (!isCaneOpeBaiduAD())
			{
				jump();
			}else {
				Message message = new Message();
				message.what = 2;
				connectHandler.sendMessage(message);
			}
		}else {
			//异步加载广告
			new Thread(loadAdPicture).start();
		}
	}

	/**
	 * Expects "isUsingBaiduAd" as a string: "1" selects the SDK ad, and any other value reads
	 * pic_url, ad_jump_out_url and ad_id. A missing key makes getString throw, which loadAdConfig
	 * catches and turns into the SDK ad.
	 */
	public void jsonToObj(String jsonStr) throws Exception {
		
		if(!jsonStr.equals("") && jsonStr != null )
         {	//new一个JSONObject空间
			JSONObject jsonObject = new JSONObject(jsonStr);
			if(jsonObject.getString("isUsingBaiduAd").equals("1")){
				_isUsingBaiduAd = true;
			}else {
				_isUsingBaiduAd = false;
				m_picUrl = jsonObject.getString("pic_url");
				m_adJumpOutUrl = jsonObject.getString("ad_jump_out_url");
				m_adID = jsonObject.getString("ad_id");
			}
			handleADType();
         }else {
        	 _isUsingBaiduAd = true;
        	 handleADType();
 		}
		
	}
	
	/**
	 * 获取网络图片
	 */
	public byte[] getImage(String path) throws Exception
	{
		URL url = new URL(path);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setConnectTimeout(5 * 1000);
		conn.setRequestMethod("GET");
		InputStream inStream = conn.getInputStream();
		if (conn.getResponseCode() == HttpURLConnection.HTTP_OK)
		{
			return readStream(inStream);
		}
		return null;
	}
	
	/**
	 * 获取网络图片
	 */
	public InputStream getImageStream(String path) throws Exception
	{
		URL url = new URL(path);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setConnectTimeout(3 * 1000);
		conn.setRequestMethod("GET");
		if (conn.getResponseCode() == HttpURLConnection.HTTP_OK)
		{
			return conn.getInputStream();
		}
		return null;
	}
	
	/**
	 * 从输入流中获取数据
	 */
	public static byte[] readStream(InputStream inStream) throws Exception
	{
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = 0;
		while ((len = inStream.read(buffer)) != -1)
		{
			outStream.write(buffer, 0, len);
		}
		outStream.close();
		inStream.close();
		return outStream.toByteArray();
	}
	
	/**
	 * Places the SDK splash ad inside madsParent. Failure goes straight to openGame, skipping the
	 * permission step, while success restarts the skip countdown.
	 */
	private void createBaiduAdView()
	{
		SplashAdListener listener = new SplashAdListener() {
			@Override
			public void onAdDismissed()
			{
				Log.e(TAG," onAdDismissed");
				
			}

			@Override
			public void onAdFailed(String arg0)
			{
				Log.e(TAG,"onAdFailed");
				// Clearing this first lets openGame run even if a permission request had been
				// started earlier.
				isreqper = false;
				openGame();
			}

			@Override
			public void onAdPresent()
			{
				Log.e(TAG,"onAdPresent");
				// onResume has already started a timer; stopping it here keeps two timers from
				// both decrementing _num.
				stopTimer();
				//加载成功
			    _num = 5;
		        _btn.setText("跳过 "+_num+"秒");
		        _btn.setVisibility(View.VISIBLE);
		        startTime();
			}

			@Override
			public void onAdClick() {
				Log.e(TAG,"onAdClick");
				adstate = 14;
			}

		};

		String adPlaceId = "YOUR_AD_PLACE_ID"; // 重要：请填上您的广告位ID，代码位错误会导致无法请求到广告
		mSplashAd = new SplashAd(mOpenAdActivity, madsParent, listener, adPlaceId, true); // 设置开屏可接受点击
	}
	private void startTime() {
        // 初始化定时任务
		_tiptimer = new Timer(true);
		_tiptask = new TimerTask() {
			@Override
			public void run() {
				Message message = new Message();
				message.what = 2;
				handler.sendMessage(message);
			}
		};
		_tiptimer.schedule(_tiptask, 1000, 1000);
	}

	private void stopTimer() {
		if (_tiptimer != null) {
			_tiptimer.cancel();
			// Nulling both fields makes repeated calls harmless, as onPause and openGame may both
			// call this.
			_tiptimer = null;
		}
		if(_tiptask != null){
			_tiptask.cancel();
			_tiptask = null;
		}
	}
	private Runnable loadAdConfig = new Runnable() {

		@Override
		public void run() {
			BufferedReader in = null;
			//定义输入流来读取URL的响应  
			InputStream inStrem = null;
			HttpURLConnection urlConn = null;
			String result;
			try
			{
				try 
				{
					// The query carries the package name, version name and channel; the static
					// getters rely on mOpenAdActivity already being set in onCreate.
					String myurl = "http://ads.example/api/app_ads.php?app="+getPackageName()+"&versionName="+getAPPVersion()+"&platform=android&channel="+ getAppChannel();
					URL url = new URL(myurl);
					urlConn = (HttpURLConnection) url.openConnection();
					urlConn.setRequestMethod("GET");
					inStrem = urlConn.getInputStream();
					in = new BufferedReader(new InputStreamReader(inStrem));
					StringBuilder strBuilder = new StringBuilder();
					String line = null;
					while ((line = in.readLine()) != null) {
						// Lines are joined without separators, which is enough for a single JSON
						// object.
						strBuilder.append(line);
					}  
					result = strBuilder.toString();
				} 
				catch (Exception e)
				{
					// 请求失败时按空结果处理，改用百度广告
					result = "";
				} 
				finally {
					if(in!=null) {
						// A close failure also blanks the result, so the SDK ad is used even if
						// the body was fully read.
						try {in.close();} catch (IOException e) {result = "";}
					}
					if(inStrem!=null) {
						try {inStrem.close();} catch (IOException e) {result = "";}
					}
					if(urlConn!=null) urlConn.disconnect();
				}	
				// Kept outside the inner try so that JSON errors reach the outer catch, which
				// falls back to the SDK ad.
				jsonToObj(result);
			} catch (Exception e) {
				e.printStackTrace();
				_isUsingBaiduAd = true;
				handleADType();
			}
		}
	};
    private Runnable loadAdPicture = new Runnable()
    {
        @Override
        public void run()
        {
            try
            {
    			// An empty URL means the config named no picture, so the ad is skipped.
    			if("".equals(m_picUrl))
    			{
    				Log.e(TAG," loadAdPicture ");
    				jump();
    			}
    			else {
    				InputStream inStream = getImageStream(m_picUrl);
    				// A null stream or undecodable data leaves mBitmap null, and connectHandler
    				// then shows nothing.
    				mBitmap = BitmapFactory.decodeStream(inStream);
    				if (inStream != null) {
    					inStream.close();
    				}
    				Message message = new Message();
    				message.what = 1;
    				connectHandler.sendMessage(message);
    			}
            }
            catch(Exception e)
            {
				Log.e(TAG," loadAdPicture Exception");
				jump();
                e.printStackTrace();
            }

        }
    };

	boolean misClickDown = false;
    /**
     * Runs on the main thread: message 1 shows the downloaded picture, and message 2 creates the
     * SDK splash ad.
     */
    private Handler connectHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
       		if(msg.what==1)
       		{
			   if (mBitmap != null)
			   {
				   if (mSplashAd != null) {
					   // Any SDK ad is released so that only the picture ad remains.
					   mSplashAd.destroy();
					   mSplashAd = null;
				   }
				   adstate = 13;
				   versionText.setVisibility(View.VISIBLE);
				   _btn.setVisibility(View.VISIBLE);
				   mImageView.setVisibility(View.VISIBLE);
				   madsParent.setVisibility(View.VISIBLE);
				   mImageView.setImageBitmap(mBitmap);
				   //设置图片的链接
				   mImageView.setOnClickListener(new View.OnClickListener() {
                       @Override
                       @SuppressLint("ShowToast")
                       public void onClick(View v) {
                           adstate = 11;
                           isClick = true;
                           // Links ending in .apk are downloaded, with misClickDown allowing only
                           // one download start per screen; any other link opens in
                           // ADWebViewActivity through the "url" extra.
                           if (m_adJumpOutUrl.endsWith(".apk")) {
                               if (!misClickDown) {
                                   misClickDown = true;
                                   Toast.makeText(mOpenAdActivity, "开始下载...", Toast.LENGTH_SHORT).show();
                                   UpdateDialog.goToDownload(mOpenAdActivity, m_adJumpOutUrl);
                               } else {
                                   Toast.makeText(mOpenAdActivity, "正在下载中...", Toast.LENGTH_SHORT).show();
                               }
                           } else {
                               Intent intent = new Intent();
                               intent.setClass(OpenAdActivity.this, ADWebViewActivity.class);
                               Bundle bundle = new Bundle();
                               bundle.putString("url", m_adJumpOutUrl);
                               intent.putExtras(bundle);
                               startActivity(intent);
                           }
                       }
                   });
			   }
       		}else if(msg.what==2) {
       			//调用百度广告
				madsParent.setVisibility(View.VISIBLE);
				versionText.setVisibility(View.VISIBLE);
       			createBaiduAdView();
       		}
        }
    };
    
    Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 2) {
				// Counting from 5, ticks show 4, 3, 2, 1, 0, and jump runs on the fifth tick,
				// about 5 s after the ad appeared.
				_num--;
				_btn.setText("跳过 "+_num+"秒");
		        if(_num <= 0){
		        	jump();
		        }
			}
			super.handleMessage(msg);
		}
	};
	
    /**
     * Left empty so the back key cannot leave the launch screen.
     */
    @Override
    public void onBackPressed()
    {
        // 开屏页面禁止用户返回
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Stops the countdown while another screen (web page, settings) is in front; _num keeps
        // its value, so onResume continues from where it stopped.
        stopTimer();
		Log.e(TAG,"onPause");
    }
    @Override
    protected void onResume() {
        super.onResume();
		Log.e(TAG,"onResume");
        startTime();
    }
    public String getVersion()
    {
    	// Fallback shown if the package info lookup throws; otherwise the result is "V" plus
    	// versionName.
    	String s = "V1.0.0";
    	try 
    	{
    		PackageManager manager = this.getPackageManager();
    		PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
    		s = "V"+ info.versionName;
    	} 
    	catch (Exception e)
    	{
    		e.printStackTrace();
    	}
    	return s;
    }
    
    private void callPermissions(){
		isreqper = false;
		// Below API 23 permissions are granted at install, so the game opens directly. On newer
		// versions READ and WRITE are requested together only when READ is missing and no
		// rationale is due; otherwise the game opens without asking.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
					!= PackageManager.PERMISSION_GRANTED) {
				// 没有权限，申请权限
				if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
					isreqper = true;
					requestPermissions(
							new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
										 Manifest.permission.WRITE_EXTERNAL_STORAGE}
							, READEXTERNALSTORAGE);
				} else {
					openGame();
				}
			} else {
				openGame();
			}
		} else {
			openGame();
		}
	}
    
    @Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		Log.e(TAG, "onRequestPermissionsResult");
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The grant results are ignored, so the game opens whether the user allowed or denied.
		if(isreqper){
			isreqper = false;
			openGame();
		}
	}
	/**
	 * After the READ request code, if WRITE is still missing, it either asks for WRITE alone or
	 * sends the user to the app settings page when a rationale is due.
	 */
	private void doNext(int requestCode,int[] grantResults) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (requestCode == READEXTERNALSTORAGE) {
				if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
						!= PackageManager.PERMISSION_GRANTED) {
					// 没有权限，申请权限
					if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
						Log.e(TAG, "requestPermissions  WRITE_EXTERNAL_STORAGE");
						requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITEEXTERNALSTORAGE);
					} else {
						//用户以前拒绝过改权限申请，需要跳转到应用信息页面了。
						gotoSetting();
					}
				}
			}
		}
	}
	private void gotoSetting()
	{
		Toast.makeText(this,"请授权！",Toast.LENGTH_LONG).show();
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		// A package: URI for this app makes the settings screen open its details page.
		Uri uri = Uri.fromParts("package", getPackageName(), null);
		intent.setData(uri);
		startActivity(intent);
	}
	public static String getAppChannel() {
		String resultData = "";
		try {
			PackageManager packageManager =  mOpenAdActivity.getPackageManager();
			if (packageManager != null) {
				//注意此处为ApplicationInfo 而不是 ActivityInfo,因为要获取的是主节点Application下指定的标签，而不是你所在的Activity的标签
				ApplicationInfo applicationInfo = packageManager.getApplicationInfo(mOpenAdActivity.getPackageName(), PackageManager.GET_META_DATA);
				if (applicationInfo != null) {
					if (applicationInfo.metaData != null) {
						// Reads the meta-data under the application element. It stays "" when
						// there is no meta-data and becomes null when the key is absent.
						resultData = applicationInfo.metaData.getString("UMENG_CHANNEL");
					}
				}
			}

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return resultData;
	}

	public static String getAPPVersion() {
		String s = "";
		try
		{
			PackageManager manager = mOpenAdActivity.getPackageManager();
			PackageInfo info = manager.getPackageInfo(mOpenAdActivity.getPackageName(), 0);
			s = info.versionName;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return s;
	}

	public static String getAPPPackName() {
		String s = "";
		try
		{
			PackageManager manager = mOpenAdActivity.getPackageManager();
			PackageInfo info = manager.getPackageInfo(mOpenAdActivity.getPackageName(), 0);
			s = info.packageName;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return s;
	}
	private void openGame() {
		if(isExit || isreqper)
			return;
		isExit = true;
		stopTimer();
		Intent intent = new Intent();
		intent.setClass(this, AppActivity.class);
		Bundle bundle=new Bundle();
		// AppActivity receives these extras under the keys exactly as spelled here, including
		// "isUsngBaiduAd" and "isChick".
		bundle.putBoolean("isUsngBaiduAd", _isUsingBaiduAd);
		bundle.putString("adID", m_adID);
		bundle.putInt("isChick", isClick?1:0);
		bundle.putString("video_name", _videoPlayerUrl == null?"":_videoPlayerUrl);
		intent.putExtras(bundle);
		startActivity(intent);
		finish();
	}
	private void jump() {
		if(isExit)
			return;
		// callPermissions may already have called openGame; in that case isExit is set and the
		// call below returns at once. While a request is pending, onRequestPermissionsResult opens
		// the game instead.
		callPermissions();
		if(!isreqper)
			openGame();
		}

	@Override
	protected void attachBaseContext(Context context) {
		super.attachBaseContext(context);
		a.a(getApplicationContext());
	}
}
