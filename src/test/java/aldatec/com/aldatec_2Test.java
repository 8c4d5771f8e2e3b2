package aldatec.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class aldatec_2Test {

	// Starts what the launcher starts: the activity named by the manifest's launch intent.
	private ActivityController<? extends Activity> start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("aldatec.com");
		return Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
	}

	private ShadowTextToSpeech speech() {
		return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
	}

	@Test
	public void startsFromLauncherHoldingWakeLockOnlyInForeground() throws Exception {
		ActivityController<? extends Activity> controller = start();
		assertTrue(controller.get() instanceof aldatec_2);
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		controller.pause();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void speakerFlushesOnZeroAndQueuesOtherwise() throws Exception {
		start();
		aldatec_2.onSpeaker("one", 0);
		assertEquals(TextToSpeech.QUEUE_FLUSH, speech().getQueueMode());
		assertEquals(0, aldatec_2.onSpeaker("two", 1));
		assertEquals("two", speech().getLastSpokenText());
		assertEquals(TextToSpeech.QUEUE_ADD, speech().getQueueMode());
	}
}
