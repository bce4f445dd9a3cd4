/*
 * On receiving a broadcast, stops the notification service if the user has turned the push setting
 * off, finishes the activity's dialog activity if one is set, and then clears the banner.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.cyvino.taobao.demo.m1.BaseActivity;
import com.cyvino.taobao.demo.m1.R;
import com.cyvino.taobao.demo.m1.service.NotifyService;

public class ExitReceiver extends BroadcastReceiver {

	final BaseActivity activity;
	
	public ExitReceiver(BaseActivity activity){
		this.activity=activity;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing preference counts as on, so the service is stopped only after the switch has
		// been saved as false.
		boolean push=PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(activity.getResources().getString(
		R.string.push_switch), true);
		if(!push){
			// 关闭消息推送服务
			activity.stopService(new Intent(activity,NotifyService.class));
		}
		String action=intent.getAction();
		System.out.println("reciever处理action_exit="+action);
		if(activity.dialogActivity!=null){
			activity.dialogActivity.finish();
		}
		BaseActivity.clearBanner(null);
	}

}
