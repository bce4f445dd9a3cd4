/*
 * A timer task that, on each run, reloads the user and default preferences into NotifyService.
 * When the pushinfo setting is on, and it defaults to true, it builds a signed parameter map with
 * a start and end time. It requests the pushed-info URL, parses a list of NotifyItem, and plays a
 * sound and posts a notification for each item. All exceptions are caught and printed. This
 * matters for java.util.Timer: an exception escaping run would end the timer thread and stop later
 * runs.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.util.Log;

import com.cyvino.taobao.demo.m1.NotifyDetailActivity;
import com.cyvino.taobao.demo.m1.R;
import com.cyvino.taobao.demo.m1.service.NotifyService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

public class PushCheckTask extends TimerTask {
	
	final NotifyService service;
	
	public PushCheckTask(NotifyService service){
		this.service=service;
	}
	public void run(){
		try{
			// The preferences are reloaded on every run, so a change to the push setting takes
			// effect at the next tick.
			NotifyService.setUserPrefs(service, service.getSharedPreferences("userinfo", Context.MODE_PRIVATE));
			NotifyService.setDefaultPrefs(service, PreferenceManager.getDefaultSharedPreferences(service));
			//判断是否进行消息推送
			if(NotifyService.getUserPrefs(service).getBoolean(service.getResources().getString(R.string.pushinfo), true)){
				
			/*
			 * 获取消息请求的url
			 * 包含需要拼接的参数值
			 * */
				String starttime =DateUtil.getStartTime();
				// The end time is derived from the start time and the service's interval, which
				// gives each request its time window.
				String endtime =DateUtil.getEndTime(starttime, NotifyService.getInterval(service));
				Map<String,String> params = new HashMap<String,String>();
				System.out.println("service map="+params);
				System.out.println("service context"+service);	
				// addCommonParams fills in key, usercode, loginid and timestamp, and returns the
				// same map.
				params=PushRequestFactory.addCommonParams(params, service);
				params.put("starttime", starttime);		
				params.put("endtime", endtime);
				// The sign is added last, so it is computed from the map as it stands with all the
				// other entries already present.
				params.put("sign", SignUtil.sign(params, service.getString(R.string.entersecret)));
				//把相应的key valuekey 迭代输出进行验证
				Iterator<String> iter = params.keySet().iterator();
				System.out.println("-------key:value-----");
				while (iter.hasNext()) {
					String ky = iter.next();	
					System.out.println(ky+":"+params.get(ky));
				}
				System.out.println("---------------------end---------------");
				System.out.println("----------------------------------------------");
				System.out.println("pushinfo传输的URL"+ApiUrls.getPushedInfoUrl());
				System.out.println("pushinfo传输值"+params);
				System.out.println("Service 返回的值"+ApiClient.request(RequestBuilder.build(params, ApiUrls.getPushedInfoUrl())));
				System.out.println("----------------------------------------------");
				Log.e("NotifyService","服务启动");
				 List list = ResponseParser.parseNotifyList(ApiClient.request(RequestBuilder.build(params, ApiUrls.getPushedInfoUrl()))); 
				 // The map is local to this run, so clearing it affects nothing outside the task.
				 params.clear();
				if(list!=null&&list.size()>0){
					for(int i=0;i<list.size();i++){
						NotifyItem item=(NotifyItem) list.get(i);
						// Both system services are fetched again for every item, and a sound is
						// played once per item.
						AudioManager audioManager = (AudioManager)service.getSystemService(Context.AUDIO_SERVICE);  
						//把mNotificationManager做成公用
						NotifyService.setNotificationManager(service,
								(NotificationManager) 
								 service.getSystemService(Context.NOTIFICATION_SERVICE));
						//发出声音
						service.playNotificationSound(audioManager);
						Intent stopIntent=new Intent(service,NotifyDetailActivity.class);
						stopIntent.putExtra("appId", item.getAppId());
						// The notification id is Integer.valueOf(appId). A non-numeric appId
						// throws NumberFormatException, which reaches the outer catch and skips
						// the remaining items of this run.
						NotifyService.showNotification(service, item.getTitle(), item.getContent(), 1, stopIntent,Integer.valueOf(item.getAppId()));
					}
				}
			}	
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
