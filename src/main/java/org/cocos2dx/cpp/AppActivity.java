/*
 * Game screen that, when its launching intent carries a non-empty video_name extra, also starts
 * CartoonVideoViewActivity with that link as url, right after setting up the game.
 */
package org.cocos2dx.cpp;

import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxDownFileManager;

/**
 * 游戏主界面：由开屏页打开，带有视频链接时再打开漫画视频页
 */
public class AppActivity extends Cocos2dxActivity
{
	// 下载管理器的 Handler 只弱引用它，由界面持有
	private Cocos2dxDownFileManager mDownFileManager = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mDownFileManager = new Cocos2dxDownFileManager(this);
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null && !"".equals(bundle.getString("video_name", ""))) {
			Intent intent = new Intent();
			intent.setClass(this, CartoonVideoViewActivity.class);
			intent.putExtra("url", bundle.getString("video_name"));
			// A missing isUsngBaiduAd extra reads as false and gives type 2; true gives type 1.
			intent.putExtra("type", bundle.getBoolean("isUsngBaiduAd") ? 1 : 2);
			startActivity(intent);
		}
	}
}
