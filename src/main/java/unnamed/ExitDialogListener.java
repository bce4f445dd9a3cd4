/*
 * A dialog click listener that sends a broadcast, whichever button was pressed; the broadcast's
 * action is the text of the action_exit string resource, read from the activity at click time.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.cyvino.taobao.demo.m1.NavHomeActivity;
import com.cyvino.taobao.demo.m1.R;

public class ExitDialogListener implements DialogInterface.OnClickListener {
	final NavHomeActivity activity;
	public ExitDialogListener(NavHomeActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent=new Intent(activity.getString(R.string.action_exit));
		activity.sendBroadcast(intent);
	}
	

}
