/*
 * Forwards single-pointer hover events, which arrive when the system's touch exploration is on, to
 * native code as touch events. onHoverEvent maps each hover action to a touch action and to a
 * numeric event type, passes the position and type to the native toTouch, and then sends the
 * rewritten event through onTouchEvent to the standard View handling. The accessibility manager is
 * read on every hover event, so the check follows the current system setting.
 */
package aldatec.com;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

public class MyTouchView extends View implements View.OnTouchListener{

	    private AccessibilityManager mAccessibilityManager;
	    private Context mContext;

	    public MyTouchView(Context context) {
	        super(context);
	        mContext = context;
	        mAccessibilityManager = 
	                (AccessibilityManager) context.getSystemService(
	                        Context.ACCESSIBILITY_SERVICE);
	    }

	   	    /**
	   	     * Event type codes passed here: 1 for enter (down), 2 for move, 3 for exit (up), 0 for
	   	     * cancel.
	   	     */
	   	    private native static void toTouch(int x, int y,int eventType);


	    @SuppressLint("NewApi")
		@Override
	    public boolean onHoverEvent(MotionEvent event) {
	        // Working in explore by touch mode.
	        if (mAccessibilityManager.isTouchExplorationEnabled()
	                && event.getPointerCount() == 1) {
	            // Check if the event represents exploring by touch.
	            final int action = event.getAction();
	            // Coordinates are truncated to whole pixels relative to this view, so a hover at
	            // 12.7 becomes 12.
	            final int screenX = (int) event.getX();
	            final int screenY = (int) event.getY();
	            
	            // Any other action is not sent to toTouch and reaches onTouchEvent unchanged.
	            switch (action) {
	                case MotionEvent.ACTION_HOVER_ENTER: {                	
	                	// The action is rewritten on the same event object, so onTouchEvent sees a
	                	// touch-down instead of a hover-enter.
	                	event.setAction(MotionEvent.ACTION_DOWN);
	                	toTouch(screenX, screenY, 1);
	                } break;
	                case MotionEvent.ACTION_HOVER_MOVE:
	                    event.setAction(MotionEvent.ACTION_MOVE);      
	                    toTouch(screenX, screenY, 2);
	                    break;
	                case MotionEvent.ACTION_HOVER_EXIT:
	                    event.setAction(MotionEvent.ACTION_UP);
	                    toTouch(screenX, screenY, 3);
	                    break;
	                case MotionEvent.ACTION_CANCEL:	                    
	                	event.setAction(MotionEvent.ACTION_CANCEL);
	                	toTouch(screenX, screenY, 0);
	                    break;
	            }

	            // Dispatch the rewritten hover event as a touch event.
	            return onTouchEvent(event);
	        }

	        // Hovers outside touch exploration, or with several pointers, are still reported as
	        // handled.
	        return true;
	    }

	  
	    @Override
	    public boolean onTouchEvent(MotionEvent event) {
	    	// Dispatch standard event.
	        return super.onTouchEvent(event);
	    }


		public boolean onTouch(View v, MotionEvent event) {
			return false;
		}
}
