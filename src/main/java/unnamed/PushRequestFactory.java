/*
 * Builds signed ApiClient requests for union lists and app info. Each builder puts in the common
 * fields through addCommonParams, then its own fields, and then "sign", computed last from the
 * entries present. Each builder also prints the map.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.cyvino.taobao.demo.m1.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PushRequestFactory {
	/**
	 * Paging is fixed at ten per page, and the page number is sent as text, so page 2 becomes
	 * pageno "2".
	 */
	public static ApiClient createUnionListRequest(String url,UnionInfo union,int page, Context context) {
		Map<String, String> params = new HashMap<String, String>();
		addCommonParams(params, context);
		params.put("unionid", union.getUnionId());
		params.put("uniontype", union.getUnionType());
		params.put("pagesize", "10");
		params.put("pageno", String.valueOf(page));
		// The sign is computed after unionid, uniontype and the paging fields, so it is taken over
		// all of them.
		params.put("sign", SignUtil.sign(params, context.getString(R.string.entersecret)));
		
		//把相应的key valuekey 迭代输出进行验证
		Iterator<String> iter = params.keySet().iterator();
		System.out.println("-------key:value-----");
		while (iter.hasNext()) {
			String ky = iter.next();
			System.out.println(ky+":"+params.get(ky));
		}
		System.out.println("---------------------end---------------");
		return new ApiClient(url, params, Long.MIN_VALUE, context);
	}
	
	public static ApiClient createAppInfoRequest(String url,String appId,Context context){
		Map<String, String> params = new HashMap<String, String>();
		addCommonParams(params, context);
		// Only appId is added on top of the common fields before signing.
		params.put("appId",appId);
		//生成加密签名
		params.put("sign", SignUtil.sign(params, context.getString(R.string.entersecret)));
		
		//把相应的key valuekey 迭代输出进行验证
		Iterator<String> iter = params.keySet().iterator();
		System.out.println("-------key:value-----");
		while (iter.hasNext()) {
			String ky = iter.next();
			System.out.println(ky+":"+params.get(ky));
		}
		System.out.println("---------------------end---------------");
		return new ApiClient(url, params, Long.MIN_VALUE, context);
	}
	
	/**
	 * Puts the API key from resources, the stored user code and login id ("" when absent), and the
	 * current time into the given map, then returns that same map. An exception part way through
	 * is only printed, so the map can come back partly filled and still be signed by the caller.
	 */
	public static Map addCommonParams (Map<String,String> params,Context context){
		try {
			Resources r=context.getResources();
			System.out.println("resource"+r);
			//通用参数赋值
			SharedPreferences userPrefs = context
			.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
			System.out.println("key"+r.getString(R.string.enterkey));
			params.put("key",r.getString(R.string.enterkey));
			params.put("usercode",userPrefs.getString("appclientusernum",""));
			params.put("loginid",userPrefs.getString(PrefKeys.LOGIN_ID,""));
			Date d=Calendar.getInstance().getTime();
			// The time uses the pattern yyyy-MM-dd HH:mm:ss in the device's default time zone. A
			// new formatter per call means no instance is shared between threads.
			SimpleDateFormat fd=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			params.put("timestamp", fd.format(d));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return params;
		
		
	}
}
