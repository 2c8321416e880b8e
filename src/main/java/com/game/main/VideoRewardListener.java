/*
 * Turns video ad events for one action code into payCall results. The first ready or no-reward
 * event sends the loading notice when islib is 0 and sets main.isload, so later events skip it.
 * onReward reports true and onNoReward false, each through payCall's wait-for-foreground path.
 */
package com.game.main;

import android.widget.Toast;

import com.play.video.common.VideoADListener;
import com.play.video.common.VideoADManager;
import com.util.JniCall;
import com.util.JsUtil;

class VideoRewardListener implements VideoADListener{
	final BaseMain main;
	final int actionCode;
	VideoRewardListener(BaseMain  main,int actionCode) {
		this.main = main;
		this.actionCode = actionCode;
	}

	@Override
	public void onReward() {
		//视频播放完成,发放奖励
		Toast.makeText(main,"播放完成,恭喜获得奖励", 3).show();
		
		main.payCall(actionCode, true);
		
	}
	
	@Override
	public void onReady() {
		if(main.isload==false){
			if(JsUtil.islib()==0){
				main.payCall(JniCall.ACTION_AD_WATCH_LOADING, true);
			}
			main.isload = true;
		}
		VideoADManager.getInstance().show();
		
	}
	
	@Override
	public void onNoReward() {
		if(main.isload==false){
			if(JsUtil.islib()==0){
				main.payCall(JniCall.ACTION_AD_WATCH_LOADING, false);
			}
			main.isload = true;
		}
		//视频播放不完整,不给奖励
		Toast.makeText(main,"播放未完成,无法获取奖励", 3).show();
		main.payCall(actionCode, false);
	}

	

}
