/*
 * Sets up a Cocos2d-x activity with a full-screen hover-forwarding view and a one-row list on top,
 * keeps the screen on while the activity is in the foreground, and offers text-to-speech. The
 * speech engine is held in a static field, so onSpeaker can be called statically; it does nothing
 * before onCreate or after onDestroy. The wake lock is acquired in onResume and released in
 * onPause, so every acquire is matched by a release.
 */
package aldatec.com;

import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;
import android.speech.tts.TextToSpeech;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.cocos2dx.lib.Cocos2dxActivity;

public class aldatec_2 extends Cocos2dxActivity{
	
	PowerManager powerManager = null;
	PowerManager.WakeLock wakeLock = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Added above the game view so hover events reach MyTouchView across the whole screen.
		addContentView(new MyTouchView(this), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		ListView list = new ListView(this);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new String[] {"我是好人"}));
		list.setOnItemClickListener(new SpeakItemClickListener(this));
		addContentView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		 //屏幕常亮设置
		 powerManager = (PowerManager)this.getSystemService(Context.POWER_SERVICE);
         wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Lock");
         
         // With a null listener no callback reports when the engine is ready, so an early speak
         // request may produce no speech.
         mTtsInstance = new TextToSpeech(this, null); 
	}
	
	static {
        // Runs when the class loads, so the native library is present before any native method,
        // such as toTouch, is called.
        System.loadLibrary("game");
    }
	
	@Override
	protected void onResume() {
	 super.onResume();
	 wakeLock.acquire();
	}

	@Override
	protected void onPause() {
	super.onPause();
	wakeLock.release();
	}
	
	@Override
	protected void onDestroy() {
	super.onDestroy();
	mTtsInstance.shutdown();
	// Clearing the field makes later onSpeaker calls skip speaking rather than use a shut-down
	// engine.
	mTtsInstance = null;
	}
	
	private static TextToSpeech mTtsInstance;
	/**
	 * A type of 0 flushes pending speech and any other value queues after it; the result is always
	 * 0.
	 */
	public static int onSpeaker(String text,int nType) {
		if (mTtsInstance != null) {	
			if(nType == 0){
				mTtsInstance.speak(text,TextToSpeech.QUEUE_FLUSH,null);
			}
			else{
				mTtsInstance.speak(text,TextToSpeech.QUEUE_ADD,null);
			}
		}
		return 0;
	}

}
