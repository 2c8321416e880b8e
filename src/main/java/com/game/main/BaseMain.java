/*
 * Hosts the Cocos2d-x game screen and connects the engine's native callbacks to ads, payments,
 * analytics and exiting. onCreate builds a splash container, starts the SDKs and installs a
 * JniCall implementation. Its overrides send each action code to UI-thread ad calls, to the unlock
 * path, or to payment through the optional IPay from the getPay2 hook. Results return to the
 * engine on the GL thread through payResultCall or payCallResult, chosen by JsUtil.islib().
 * Lifecycle callbacks forward to IPay and the ad managers and keep statusFlag current, which the
 * video result path polls before reporting. onStart copies remote config switches into the shared
 * preferences the game reads.
 */
package com.game.main;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.play.exitvideo.ExitVideoListener;
import com.play.exitvideo.ExitVideoManager;
import com.play.manager.SdkManager;
import com.play.nativead.common.ADManager;
import com.play.sdk.Configure;
import com.play.util.Utils;
import com.play.video.common.VideoADManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;
import com.util.AppUtil;
import com.util.JniCall;
import com.util.JniSdkImpl;
import com.util.JniUtil;
import com.util.JsUtil;
import com.xy.utils.SpUtils;
import com.zl.properties.ICall;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;

public  class BaseMain  extends Cocos2dxActivity {
	
	//JniCall调用接口
	JniCall listener = null;
	   
	/**
	 * Comes from the getPay2 hook, which returns null here, so every use is null-guarded.
	 */
	IPay pay2 = null;
	/**
	 * Full-screen container for splash ads; showSplashByResume empties and refills it.
	 */
	RelativeLayout viewSplash = null;
	/**
	 * Millisecond time of creation or of the last resume splash; showSplashByResume measures
	 * elapsed seconds from it.
	 */
	long startTimes = 0;
	/**
	 * VideoRewardListener reads and sets this so the loading notice goes out at most once per
	 * activity instance.
	 */
	boolean isload = false;
	/**
	 * Set by the video wait thread when it stops polling and cleared on the GL thread after the
	 * result is sent; while set, a new wait thread skips polling.
	 */
	volatile boolean isResult = false;
	/**
	 * Created with the activity, so it posts to the main thread even when used from worker
	 * threads; message 1000 on it is the 3-second pay/unlock debounce marker.
	 */
	protected Handler handler = new Handler();
	/**
	 * Queue for the ad Runnables posted by the show*Ad engine callbacks.
	 */
	SpotAdHandler spotAdHandler = new SpotAdHandler(this);
	
	/**
	 * Volatile because the video wait thread in payCall polls it from outside the main thread.
	 */
	volatile boolean statusFlag = false;//是否处于前台,onResume置true,onPause置false
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept in a field as well as passed to initJni.
		this.savedInstanceState = savedInstanceState;
		// On false, nothing else is built, so listener and pay2 stay null and no splash container
		// exists.
		if(!isPermssionOk()){
			return ;
		}
		
		viewSplash = new RelativeLayout(this);
		// Splash content is added before the SDKs start; the container is attached only after
		// payment and JNI setup.
		addSplashLogo();
		initSDK();
		initJni(savedInstanceState);
		initPay();
		initWk();
		addContentView(viewSplash, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		// Stamped last, so the first resume-splash interval counts from the end of setup.
		startTimes = System.currentTimeMillis();
		
		
	}
	
	public void initWk(){
		try {
			// The looked-up value is discarded and any exception is ignored.
			Configure.getMetaByKey(this, "UMENG_APPKEY");
		} catch (Exception e) {
		
		}
	}
	
	private void initSDK() {
		//初始化友盟SDK
		UMConfigure.init(this,UMConfigure.DEVICE_TYPE_PHONE, null);
		SdkManager.getInstance().init(this);
		UMGameAgent.init(this);
		UMGameAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_GAME);
		initOtherSDK();
		VideoADManager.getInstance().init(this);
		ADManager.getInstance().init(this);
		SdkManager.getInstance().loadSpot();
	}
	
	  /**
	   * Empty hook, called after analytics and SdkManager init but before the video and native ad
	   * managers.
	   */
	  public void initOtherSDK() {
		  
	  }
	  
	/**
	 * Sends the loading notice, then the watch result with true; the watch code takes payCall's
	 * wait-for-foreground branch.
	 */
	protected void watchVideo(final int actionCode){
		
			payCall(JniCall.ACTION_AD_WATCH_LOADING, true);
			payCall(actionCode, true);
    }
	 /**
	  * Empty hook that receives every jniAction from the engine.
	  */
	 public  void jniActionLocal(int actionCode, String param){
		 
	    }
	private void initJni(Bundle savedInstanceState) {
		// commit writes synchronously; pkg_btn_buy set here can later be overwritten by initSwitch
		// from remote config.
		JniCall.getShare(this).edit().putBoolean("is_dianxin", false).putBoolean("pkg_btn_buy", true)
				.putBoolean("key_pay_visible", true).commit();
		listener = new JniSdkImpl(this){
		
			  @Override
			public void jniAction(final int actionCode, final String param) {
				BaseMain.this.jniActionLocal(actionCode, param);
			}
				 
			  
			@Override
			public void jniPay(final int actionCode) {
				super.jniPay(actionCode);
				if (actionCode == ACTION_AD_WATCH || actionCode==ACTION_AD_WATCH_NEW) {
					getAct().runOnUiThread(new Runnable() {
						@Override
						public void run() {
								BaseMain.this.watchVideo(actionCode);
						}
					});
				} else {
					if(actionCode > 10000){//解锁
						BaseMain.this.callLockAction(actionCode);
					}else{
						BaseMain.this.callPay(actionCode);
					}
				}
			}
			
			@Override
			public void closeNativeView() {
				System.out.println("=====closeNativeView native view ");
				getAct().runOnUiThread(new Runnable(){
					@Override
					public void run() {
						ADManager.getInstance().close();
					}
				});
			}
			
			@Override
			public void closeSpotsAd() {
				// An isCustom value of 0 means no custom native is closed.
				if(Configure.getInt(Configure.act, "isCustom")==0){
					return ;
				}
				getAct().runOnUiThread(new Runnable() {
					public void run() {
						SdkManager.getInstance().closeCusNative();
					}
				});
			}

			@Override
			public void callPayBack(int actionCode) {
				if(BaseMain.this.pay2!=null){
					BaseMain.this.pay2.callPayBack(actionCode);	
				}
			}
			@Override
			public void gameMain() {
				if(BaseMain.this.pay2!=null){
					BaseMain.this.pay2.gameMain();
				}
			}
			/**
			 * 记录openad开关(0关,其余开)
			 */
			@Override
			public void openAd(int open) {
				// A stored true makes showSplashByResume return false at once, so openAd with a
				// nonzero value turns off the resume splash.
				if(open ==0 ){
					SpUtils.put(BaseMain.this, "openad", false);
				}else{
					SpUtils.put(BaseMain.this, "openad", true);
				}
			}
			
			@Override
			public void jniCall(int actionCode) {
				// Codes handled here return early. Share and feedback reach super only while their
				// close switch is off, and ACTION_MORE reaches super only when pay2 is null. Only
				// codes matching none of these branches are offered to addControll before super.
				if (actionCode == JniCall.ACTION_EXIT_BACK || actionCode==JniCall.ACTION_EXIT) {
					BaseMain.this.runOnUiThread(new Runnable() {
						public void run() {
							BaseMain.this.exitGame();
						}
					});
					return;
				} else if (actionCode == ACTION_SHARE) {//分享
					if (Configure.isOpen(getAct(), "closeShare")) {//关闭分享
						BaseMain.this.runOnUiThread(new Runnable() {
							public void run() {
								Toast.makeText(getAct(), "该功能不支持!", Toast.LENGTH_SHORT).show();
							}
						});
						return;
					}
				} else if (actionCode==ACTION_FEEDBACK) {//反馈
					if (Configure.isOpen(getAct(), "closeFb")) {//关闭反馈
						BaseMain.this.runOnUiThread(new Runnable() {
							public void run() {
								Toast.makeText(getAct(), "该功能不支持!", Toast.LENGTH_SHORT).show();
							}
						});
						return;
					}
				}else if (actionCode == ACTION_SHARE_SUCCESS) {
					BaseMain.this.runOnUiThread(new Runnable() {
						public void run() {
							showAbout();
						}
					});
					return;
				}else if (actionCode == JniCall.ACTION_MORE) {
					if(BaseMain.this.pay2!=null){
						 BaseMain.this.pay2.more(getAct());
						 return;
					}
				}else if (BaseMain.this.addControll(actionCode)) {
					return;
				}
				super.jniCall(actionCode);
			}
			
			@Override
			public void showSpotsAd(String position) {
				// The position argument is not passed on; SpotRunnable shows the default spot.
				spotAdHandler.post(new SpotRunnable(spotAdHandler));
			}
			
			@Override
			public void showOtherSpotsAd(String position) {
				spotAdHandler.post(new CusNativeRunnable(spotAdHandler, position));
			}
			
			@Override
			public void showPauseAd(final boolean isCustom,final float top) {
				spotAdHandler.post(new PauseSpotRunnable(spotAdHandler, isCustom, top));
			}
			
			@Override
			public void showResultAd(final boolean isCustom,final float top) {
				spotAdHandler.post(new ResultSpotRunnable(spotAdHandler, isCustom, top));
			}

			@Override
			public void showNativeView(final float top) {
				spotAdHandler.post(new NativeLoadRunnable(spotAdHandler, top));
			}
		};
		// islib 2 initialises with mode 1, 0 with mode 2, 1 with mode 0; any other value skips
		// JniUtil.init entirely.
		if(JsUtil.islib()==2){
			JniUtil.init(listener, savedInstanceState,1);
		}else if(JsUtil.islib()==0){
			JniUtil.init(listener, savedInstanceState,2);
		}else if(JsUtil.islib()==1){
			JniUtil.init(listener, savedInstanceState,0);
		}
		
		addBanner();
	}
	
	
	/**
	 * Returns true when it consumes the code, so jniCall skips super; the ad work itself runs
	 * later on the UI thread.
	 */
	public  boolean addControll(final int actionCode) {
		
		if(actionCode==JniCall.ACTION_AD_PAUSE || actionCode ==JniCall.ACTION_AD_RESULT){
			runOnUiThread(new Runnable(){
				@Override
				public void run() {
					if (actionCode == JniCall.ACTION_AD_PAUSE){
						SdkManager.getInstance().showSpot("pause");
					}else if(actionCode == JniCall.ACTION_AD_RESULT){
						SdkManager.getInstance().showSpot("result");
					}
				}
			});
			return true;
		}
		
		// Both hide codes close the same banner.
		if (actionCode == JniCall.ACTION_BANNER_SHOW
				|| actionCode == JniCall.ACTION_BANNER_HIDE
				|| actionCode == JniCall.ACTION_BANNER_HIDE0
				) {
			runOnUiThread(new Runnable() {
				public void run() {
					if (actionCode == JniCall.ACTION_BANNER_SHOW) {
						
						SdkManager.getInstance().showBanner();
					
					} else if (actionCode == JniCall.ACTION_BANNER_HIDE || actionCode == JniCall.ACTION_BANNER_HIDE0) {
		
						SdkManager.getInstance().closeBanner();
	
					}
				}
			});
			return true;
		}else if(actionCode == JniCall.ACTION_BANNER_SHOW_TOP){
			
			runOnUiThread(new Runnable() {
				public void run() {
					SdkManager.getInstance().showTopBanner();
				}
			});
			
			return true;
		}
		
		return false;
	}
	public void  addBanner(){
		
	}
	public  void addSplashLogo() {
         
	}
	/**
	 * Subclass hook; with null, spend does nothing, so callPay and the 10003 unlock receive no
	 * callback.
	 */
	public  IPay getPay2(){
	    return null;	
	}
	
	public void initPay(){
		pay2 = getPay2();
		if(pay2!=null){
			pay2.init();
		}
	    
	}
	

	protected void payCall(final int actionCode, final boolean flag) {
		// For watch codes, a new thread polls every 300 ms until the activity is in the foreground
		// or isResult is already set. It then sets isResult and, 1 s later via the main handler,
		// posts the result to the GL thread, which clears isResult. If a video ends while paused,
		// the result arrives about 1 s after onResume. Other codes go straight to the GL thread.
		if(actionCode == JniCall.ACTION_AD_WATCH||actionCode==JniCall.ACTION_AD_WATCH_NEW){
			//等待回到前台后再回调视频结果
			new Thread(){
				@Override
				public void run() {
					super.run();
					while(!statusFlag&&!isResult){
						try {
							Log.d("", "====gamepause==video=====flag:"+flag);
							Thread.sleep(300);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					isResult = true;
					handler.postDelayed(new Runnable() {
						
						@Override
						public void run() {
							runOnGLThread(new Runnable() {
								@Override
								public void run() {	
									payResultCall(actionCode, flag, "pay result");
									isResult = false;
								}
							});	
							
						}
					}, 1000);
					
					
					 
				}
			}.start();
			
			
			return;
		}
		this.runOnGLThread(new Runnable() {
			@Override
			public void run() {	
				payResultCall(actionCode, flag, "pay result");
			}
		});
		
	}
	//解锁操作,3秒内不重复处理
	protected void callLockAction(final int actionCode) {
		// Message 1000 only marks time: it is sent empty with a 3 s delay, and while it is queued
		// any later unlock or pay request is dropped. callPay shares the marker, so an unlock and
		// a pay within 3 s also block each other.
		if(handler.hasMessages(1000))
		{
			return;
		}
		
		handler.sendEmptyMessageDelayed(1000, 3000);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// 10002 opens rating and reports success without checking the outcome; 10003
				// reports spend's success flag; other codes above 10000 pass the debounce and
				// report nothing.
				if (actionCode == 10002) {
					Configure.toRate(BaseMain.this, false);
					payCall(actionCode, true);
				} else if (actionCode == 10003) {
					spend(actionCode, new ICall() {
						@Override
						public void call(Activity activity, boolean success, String result, int code, String extra1, String extra2,
								String extra3, String extra4) {
							if(success){
								MobclickAgent.onEvent(BaseMain.this,"action_"+actionCode);
								payCall(actionCode, true);
								if (Looper.myLooper() == null) {
									Looper.prepare();
								}
							}else{
								payCall(actionCode, false);
							}
						}
					});
				}
			}
		});
		
	}
	private void callPay(final int actionCode) {
		// Same shared 3-second debounce as callLockAction.
		if(handler.hasMessages(1000))
		{
			return;
		}
		handler.sendEmptyMessageDelayed(1000, 3000);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				spend(actionCode, new ICall() {
					@Override
					public void call(Activity activity, boolean success, String result, int code, String extra1, String extra2,
							String extra3, String extra4) {
						// On success, logs the analytics event action_<code> and reports true
						// through payCallResult when islib is 2, otherwise through payResultCall.
						if(success){
							MobclickAgent.onEvent(BaseMain.this,"action_"+actionCode);
							runOnGLThread(new Runnable() {
								@Override
								public void run() {
									if(JsUtil.islib()==2 ){
										payCallResult(actionCode,true);
									}else{
										payResultCall(actionCode, true, "pay success");
									}
								}
							});
						}else{
							if(pay2!=null){
								// On failure, the same callback goes back to pay2.action, so the
								// next outcome arrives here again.
								pay2.action(actionCode, this);
							}else{
								runOnGLThread(new Runnable() {
									@Override
									public void run() {
										if(JsUtil.islib()==2 ){
											payCallResult(actionCode,false);
										}else{
											payResultCall(actionCode, false, "pay fail");
										}
									}
								});
							}
						
						}
					}
				});
			}
		});
	}
	
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		if(pay2!=null){
			pay2.onAttachedToWindow();
		}
	}
	public void exitGame() {
		
		// isOpenExitAd 1 shows the exit ad and stops here. 2 goes straight to exitback. 3 plays an
		// exit video and calls exitback when it fails or ends. Any other value calls exitback.
		if(Configure.isOpenExitAd(this)==1){
			Configure.exitAd(BaseMain.this, false);
		}else
		if(Configure.isOpenExitAd(this) ==2 ){
			exitback();
			return;
		}else if(Configure.isOpenExitAd(this)==3){//退出视频
			
			ExitVideoManager.getInstance().loadExitVideo(BaseMain.this).loadvideo(new ExitVideoListener() {

				@Override
				public void onAdReady() {
					ExitVideoManager.getInstance().loadExitVideo(BaseMain.this).showAd();
				}

				@Override
				public void onAdFailed() {
					exitback();
				}

				@Override
				public void onVideoEnd() {
					exitback();
				}
			});
			
		}else{
			exitback();
		}
	}
	private void exitback(){
		
		Configure.getChannel(this);
		
		// Without pay2, exiting is left to Configure.exitAd; with it, pay2's confirm finishes the
		// activity 150 ms later and cancel keeps the game running.
		if(pay2==null){
			Configure.exitAd(this, false);
			return ;
		}
		
		pay2.exit(new ExitListener() {
			@Override
			public void exit() {
				Handler handler=new Handler();
				Runnable runnable=new Runnable(){
				   @Override
				   public void run() {
					  finish();
				   }        
				};
				handler.postDelayed(runnable, 150);
			}
					
			@Override
			public void cancel() {
				
			}
			
		});
	}

	
	/**
	 * The action code serves as the price index.
	 */
	void spend(int priceIndex, final ICall call ){
		if(pay2!=null){
			pay2.action(priceIndex, call);		
		}
	}
	
	public static void payResultCall(int actionCode,boolean flag,String msg){
		// islib 0 sends code and 1/0 to the JS bridge; every other value sends them through the
		// JSON native call.
		if(JsUtil.islib()==0 ){
			JsUtil.callJs(actionCode,flag?1:0);
		}else{
			JniUtil._callCJson(actionCode,flag?1:0);
		}
	}
	public  static void payResultByLost(int actionCode) {
		// Each islib value 0, 1 and 2 has its own channel; other values send nothing.
		if(JsUtil.islib()==2 ){
			JniUtil.callpayJson(actionCode,2);
		}else if(JsUtil.islib()==0){
			JsUtil.callJs(actionCode);
		}else if(JsUtil.islib()==1){
			JniUtil._callCPkg(actionCode);
		}
	}
	public  static void payCallResult(int actionCode,boolean flag){
		// islib 0 sends only the code, so the flag is not passed on.
		if(JsUtil.islib()==0 ){
			JsUtil.callJs(actionCode);
		}else{
			JniUtil.callpayJson(actionCode, flag?1:0);
		}
	}
	
	@Override
	public void onResume() {
		// pay2 and the resume splash are handled first. Then both delayed-kill runnables are
		// removed, and statusFlag is set, which releases any waiting video thread.
		super.onResume();
		JniUtil.onResume();
		UMGameAgent.onResume(this);
		if(pay2!=null){
			 pay2.onResume();
		 }
		 showSplashByResume();
		 handler.removeCallbacks(wkRun);
		 handler.removeCallbacks(dieRun);
		 statusFlag = true;
		 
		 VideoADManager.getInstance().onResume();
		 if(JsUtil.islib()==2){
			 setUnityResumes();
		 }
	}
	
	
	  private static void setUnityResumes() {
	        // Reflectively calls the static setUnityResume on Cocos2dxActivity; any failure,
	        // including a missing method, is ignored.
	        Class<?> clz = null;
	        try {
	            clz = Class.forName("org.cocos2dx.lib.Cocos2dxActivity");
	            Method method = clz.getDeclaredMethod("setUnityResume");
	            method.invoke(null);
	        } catch (Exception e) {

	        }
	    }
	protected boolean showSplashByResume(){
		
		// A stored openad of true turns the resume splash off entirely.
		if(SpUtils.getBoolean(this, "openad")){
			return false;
		}
		
		int time = Configure.getInt(this, "resumeTime");
		// Intervals below 30 become 10: resumeTime 20 gives 10 s, while 45 stays 45 s.
		if(time<30){
			time = 10;
		}
		try {
			// Shows only when enough seconds have passed since startTimes and the ad_resume switch
			// is open; any exception yields false.
			if(viewSplash!=null&&(System.currentTimeMillis()-startTimes)/1000 >=time&&Configure.isOpen(this, "ad_resume")){
				if(viewSplash.getChildCount()>0){
					viewSplash.removeAllViews();//移除view
				}
				// Reset before showing so the next interval counts from this splash.
				startTimes = System.currentTimeMillis();
				return SdkManager.getInstance().showSplash(viewSplash);
			}
		} catch (Exception e) {
		}
		return false;
	}
	@Override
	public void onPause() {
		super.onPause();
		// Cleared first so a video result arriving during the pause waits for onResume.
		statusFlag = false;
		JniUtil.onPause();
		UMGameAgent.onPause(this);
		 if(pay2!=null){
			 pay2.onPause();
		 }
		 VideoADManager.getInstance().onPause();
		
	}

	@Override
	public void onStart() {
		super.onStart();
		// Remote switches are re-copied on every start, not only at creation.
		initSwitch();
	}
	
    
	@Override
	public void onStop() {
		super.onStop();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(pay2!=null){
			pay2.onActivityResult(requestCode,resultCode,data);
		}
	}
	
	@Override
	public void onDestroy() {
		 // pay2 is torn down before the activity itself.
		 if(pay2!=null){
			 pay2.onDestroy();
		 }
		super.onDestroy();
	}
	
	Bundle savedInstanceState;
	
	@Override
	public void finish() {
		// Every finish goes through kill, which calls the real finish and then shuts down the
		// engine, SdkManager and analytics, ignoring their errors.
		kill();
	}
	
	/**
	 * Does nothing; posted and removed only alongside dieRun.
	 */
	Runnable wkRun = new Runnable(){
		@Override
		public void run() {
		}
	};
	
	Runnable dieRun = new Runnable(){
		@Override
		public void run() {
			kill();
		}
	};
	
	void kill(){
		super.finish();
		try {
			JniUtil.onFinish();
			SdkManager.getInstance().onDestory();
			UMGameAgent.onKillProcess(this);
		} catch (Exception e) {
			
		}
	}
	
	/**
	 * Sends the app to the home screen and schedules kill after 22 s; onResume removes both
	 * runnables, so returning sooner cancels it.
	 */
	void  delayKill(){
		handler.removeCallbacks(wkRun);
		handler.removeCallbacks(dieRun);
		handler.postDelayed(wkRun, 20000);
		handler.postDelayed(dieRun,22000);
		try {
			Intent backHome = new Intent(Intent.ACTION_MAIN);
		    backHome.addCategory(Intent.CATEGORY_HOME);
		    startActivity(backHome);
		} catch (Exception e) {
			
		}
	}
	
	
	@Override
	public void onBackPressed() {
		
		// The video manager sees the key first, but exitGame always runs afterwards.
		VideoADManager.getInstance().onBackPressed();
		
		exitGame();
	}
	
 
    	private void initSwitch() {
		
    		// Offline, only the defaults from game_config.dat are applied.
    		if(!Utils.isNetworkAvailable(this)){
    			 putSwitch(JniCall.getShare(this));	
    			 return ;
			}
			
    		// Each second the thread checks whether serverVersion exceeds -1 and, if so, writes
    		// the switches. Ready at once: writes at millis 0 and 1000, then stops. First ready at
    		// millis 2000: writes once and stops. Never ready: stops after six checks with nothing
    		// written.
    		new Thread(){
    			public void run() {
    				long millis=0;
    				int writes = 0;
    				while(true){
    					if(Configure.getInt(BaseMain.this, "serverVersion")>-1){
    						 writes++;
    						 
    						 SharedPreferences shp = JniCall.getShare(BaseMain.this);
    						 boolean is_showpackage = getBooleanV("is_showpackage", true);
    						 boolean pkg_btn_buy = getBooleanV("pkg_btn_buy", true);
    						 boolean exchangeVisible = Configure.isOpen(BaseMain.this, "exchangeVisible");
    						 boolean freegold_visible = getBooleanV("freegold_visible", false);
    						 boolean luckypkg_isshow = getBooleanV("luckypkg_isshow", false);
    						 // Kept at 2 when showpkg_rate is missing or not an integer.
    						 int  roundlimit = 2;
    						 try{
    							 roundlimit =  Integer.parseInt( Configure.getConfigParams(BaseMain.this, "showpkg_rate"));  						 
    				    	}catch(Exception e){
    				    		
    				    	}
    						 
    						 int startIndex = Configure.getInt(BaseMain.this, "activitIndex");
    						 int rateF = Configure.getInt(BaseMain.this, "rInterval");
    						 
    						 // rInterval is raised to at least 3.
    						 if(rateF<3){
    							 rateF = 3;
    						 }
    						 
    						 shp.edit().putBoolean("base_pay", true)
    						 .putBoolean("base_showpackage", is_showpackage)
    			    		 .putBoolean("key_exchange_visible",  exchangeVisible) 	
    			    		 .putBoolean("key_freegold_visible", freegold_visible) 
    			    		 .putBoolean("key_luckypkg_isshow", luckypkg_isshow) 
    			    		 .putBoolean("key_title_debug",Configure.isOpen(BaseMain.this,"isDebug"))
    			    		 .putInt("key_rate_interval", rateF)
    			    		 .putInt("key_startIndex", startIndex)
    			    		 .putBoolean("pkg_btn_buy", pkg_btn_buy)
    			    		 .putInt("showpkg_rate", roundlimit)
    			    		 .commit();
    			    		 // Runs after the commit above, so config-file entries and the forced
    			    		 // key_startIndex override these values.
    			    		 putSwitch(shp);
    			    		 
    			    		 if(millis>1000){
    			    			 break;
    			    		 }
    						 
    					}
    					
    					try {
    						  sleep(1000);
    					} catch (InterruptedException e) {
    						  e.printStackTrace();
    					}
    					
    					millis+=1000;
    					
    					 if(millis>5000){
         					 break;
         				 }
    					
        				 if(writes>1){
      						 break;
      					 }
    				}
    				   
				};
    		}.start();
    	
    	}
	
	public void putSwitch(SharedPreferences shp) {
		// game_config.dat holds a JSON array of objects with lkey, rkey and optional dtype and
		// dvalue. A JSONException anywhere drops the whole batch, because commit is never reached.
		String conf = AppUtil.getData(this,"game_config.dat");
		try {
			JSONArray array = new JSONArray(conf);
	    	
			SharedPreferences.Editor edit = shp.edit();  
	    	
	    	for(int i=0, len=array.length();i<len;i++){
	    		JSONObject object = array.getJSONObject(i);
	    		String keyl = object.getString("lkey");
	    		String keyr = object.getString("rkey");
	    		String type = "";
	    		String value = "";
	    		if(!object.isNull("dtype")){
	    			type = object.getString("dtype");
	    		}
	    		if(!object.isNull("dvalue")){
	    			value = object.getString("dvalue");
	    		}
	    		// For int entries, a remote -1 falls back to dvalue. For example, rkey b returning
	    		// -1 with dvalue 5 stores 5 under lkey; -1 stays if dvalue does not parse.
	    		if(type.equals("int")){
	    			int param = Configure.getInt(this, keyr);
	    			if(param==-1){
	    				try {
	    					 param = Integer.parseInt(value);
						} catch (Exception e) {
						}
	    			}
	    			edit.putInt(keyl, param);
	    			continue;
	    		}
	    		if(type.equals("string")){
	    			String param = Configure.getConfigParams(this, keyr);
	    			// A blank remote string falls back to dvalue.
	    			if("".equals(param.trim())){
	    				param = value;
	    			}
	    			edit.putString(keyl,param);
	    			continue;
	    		}
	    		// Any dtype other than int or string is stored as the remote open switch.
	    		edit.putBoolean(keyl, Configure.isOpen(this, keyr));	
	    		
	    		
	    		// Checked only after boolean entries; forces key_startIndex to 20 when isShowRate
	    		// is closed or isAudit is open, overriding initSwitch's value.
	    		if(!Configure.isOpen(this, "isShowRate") || Configure.isOpen(this, "isAudit")){
	    			edit.putInt("key_startIndex", 20);
	    		}
	    	}
	    	
	    	edit.commit();
			
		} catch (JSONException e) {
			e.printStackTrace();
		}  		
	}
	
	  /**
	   * A missing or empty value gives defaultValue; any other value is true only if it is "true".
	   */
	  boolean getBooleanV(String key,boolean defaultValue){
    	try{
			 String value = Configure.getConfigParams(this,key);
			 return value == null || "".equals(value.trim()) ? defaultValue : Boolean.parseBoolean(value);
		}catch(Exception e){
    		
    	}
    	return defaultValue;
    }
  
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		
		// A back press with a non-empty group under id 4342274 clears that group and consumes the
		// key, so exitGame does not run.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK ){
			View view = findViewById(4342274);
			if (view != null){
				ViewGroup group = (ViewGroup) view;
				if (group.getChildCount() > 0){
					group.removeAllViews();
					return true;
				}
			}
		}
			
		return super.dispatchKeyEvent(event);
	}
	
	/**
	 * 权限是否满足,不满足时不继续初始化
	 */
	public boolean isPermssionOk(){
		return  true;
	}

	public boolean moveFileToAlbum(String imgPath,String url) {
		return AppUtil.moveFileToAlbum(this, imgPath, url);
	}

	public boolean isOpen(){
		return false;
	}
}
