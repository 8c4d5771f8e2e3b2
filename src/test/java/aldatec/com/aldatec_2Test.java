/*
 * Robolectric tests that boot the app's launcher activity, aldatec_2, and check four things: its
 * wake lock, its static speech helper onSpeaker, how MyTouchView turns hover events into touches,
 * and taps on its list. Every test calls start() first. speech() inspects whichever TextToSpeech
 * was built last, so it sees the activity's engine only once the activity exists.
 */
package aldatec.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.ListView;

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
		// setup() runs create, start and resume and makes the window visible, so the activity has
		// finished its resume work before any assertion runs.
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
		// Pausing must release the lock that resuming acquired.
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void speakerFlushesOnZeroAndQueuesOtherwise() throws Exception {
		ActivityController<? extends Activity> controller = start();
		// A mode of 0 flushes pending speech, and any other mode appends to the queue.
		aldatec_2.onSpeaker("one", 0);
		assertEquals(TextToSpeech.QUEUE_FLUSH, speech().getQueueMode());
		assertEquals(0, aldatec_2.onSpeaker("two", 1));
		assertEquals("two", speech().getLastSpokenText());
		assertEquals(TextToSpeech.QUEUE_ADD, speech().getQueueMode());
		controller.pause().stop().destroy();
		assertTrue(speech().isShutdown());
		// After destroy shuts the engine down, further calls speak nothing, so the last text stays
		// "two".
		aldatec_2.onSpeaker("three", 0);
		assertEquals("two", speech().getLastSpokenText());
	}

	@Test
	public void hoverReachesGameAsTouchOnlyUnderTouchExplorationWithOnePointer() throws Exception {
		Activity activity = start().get();
		// The test relies on layout order: child 0 of the content view is the touch view and child
		// 1 is the list.
		MyTouchView view = (MyTouchView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		AccessibilityManager accessibility = activity.getSystemService(AccessibilityManager.class);
		shadowOf(accessibility).setTouchExplorationEnabled(true);
		MotionEvent hover = MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_ENTER, 5, 5, 0);
		view.onHoverEvent(hover);
		// With touch exploration on and one pointer, the hover event is rewritten in place to
		// ACTION_DOWN.
		assertEquals(MotionEvent.ACTION_DOWN, hover.getAction());
		MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
		// With two pointers the event is still consumed, but its action is left unchanged.
		hover = MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_ENTER, 2, new int[] {0, 1}, coords, 0, 1, 1, 0, 0, 0, 0);
		assertTrue(view.onHoverEvent(hover));
		assertEquals(MotionEvent.ACTION_HOVER_ENTER, hover.getAction());
		shadowOf(accessibility).setTouchExplorationEnabled(false);
		hover = MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_ENTER, 5, 5, 0);
		assertTrue(view.onHoverEvent(hover));
		assertEquals(MotionEvent.ACTION_HOVER_ENTER, hover.getAction());
	}

	@Test
	public void itemTapSpeaksPhraseFlushingQueuedSpeech() throws Exception {
		ListView list = (ListView) ((ViewGroup) start().get().findViewById(android.R.id.content)).getChildAt(1);
		aldatec_2.onSpeaker("other", 1);
		// Tapping position 0 speaks that item's phrase with a flush, which drops the "other"
		// queued with mode 1.
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertEquals("我是好人", speech().getLastSpokenText());
		assertEquals(TextToSpeech.QUEUE_FLUSH, speech().getQueueMode());
	}
}
