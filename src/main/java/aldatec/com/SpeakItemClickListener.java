/*
 * Speaks one fixed string whenever a list row is clicked, by calling the activity's static speech
 * method.
 */
package aldatec.com;

import android.view.View;
import android.widget.AdapterView;

class SpeakItemClickListener implements AdapterView.OnItemClickListener
{
	final aldatec_2 activity;
	
	SpeakItemClickListener(aldatec_2 activity)
	{
		this.activity = activity;
	}
	
	public void onItemClick(AdapterView<?> parent, View v, int position, long id)
	{
		// Position and id are ignored; type 0 makes the new text replace any speech still queued.
		activity.onSpeaker("我是好人", 0);
	}
}
