/*
 * Builds signed ApiClient requests for categories, product lists, product detail, search and
 * comments. Each builder starts from addCommonParams, adds its own fields, and puts "sign" last,
 * computed from those entries. The search and comment builders route through createPageRequest,
 * which adds the paging fields before signing so that they are covered too.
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
import java.util.Map;

public class RequestFactory {
	/**
	 * Adds the parent category id; the sign is then computed over it together with the common
	 * fields.
	 */
	public static ApiClient createCategoryRequest(String url, String fatherId,
											Context context) {
		Map<String, String> params = new HashMap<String, String>();
		addCommonParams(params, context);
		params.put("fathertypeid", fatherId);
		System.out.println("map值" + params);
		System.out.println("content值" + context);
		params.put("sign", SignUtil.sign(params, context
			.getString(R.string.entersecret)));
		return new ApiClient(url, params, Long.MIN_VALUE, context);
	}	
	public static ApiClient createProductListRequest(String url,
	String categoryId, String order,String orderDirection, String pageSize, String page, Context context) {
		Map<String, String> params = new HashMap<String, String>();
		addCommonParams(params, context);
		params.put("catid", categoryId);		
		params.put("orderby", order);
		params.put("ordertype", orderDirection);
		params.put("pagesize", pageSize);
		params.put("pageno", page);
		params.put("sign", SignUtil.sign(params, context
				.getString(R.string.entersecret)));
		return new ApiClient(url, params, Long.MIN_VALUE, context);
	}


	/**
	 * Fills the same common fields as PushRequestFactory.addCommonParams and returns the same map.
	 * With a null context it adds nothing and returns the map unchanged.
	 */
	public static Map addCommonParams (Map<String,String> params,Context context){
		if (context!=null) {
			Resources r=context.getResources();
			//通用参数赋值
			SharedPreferences userPrefs = context
			.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
			// The user code and login id come from the "userinfo" preferences and default to ""
			// when missing.
			params.put("key",r.getString(R.string.enterkey));
			params.put("usercode",userPrefs.getString("appclientusernum",""));
			params.put("loginid",userPrefs.getString(PrefKeys.LOGIN_ID,""));	
			Date d=Calendar.getInstance().getTime();
			SimpleDateFormat fd=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			params.put("timestamp", fd.format(d));
		}
		return params;
		
		
	}
	
	/*根据商品ID，获取商品详细*/
	public static ApiClient createProductDetailRequest(String url,
			String productId, Context context) {
		// The request carries the common fields, appNumIid and sign.
		Map<String, String> params = new HashMap<String, String>();
		addCommonParams(params, context);
		params.put("appNumIid", productId);
		params.put("sign", SignUtil.sign(params, context
				.getString(R.string.entersecret)));
		return new ApiClient(url, params, Long.MIN_VALUE, context);
	}

	/*根据关键词，分页搜索商品*/
	public static ApiClient createSearchRequest(String url, String keyword, String order,
			String orderDirection, String pageSize, String page, Context context) {
		// The keyword and sort fields are put first, so the sign built in createPageRequest covers
		// them.
		Map<String, String> params = new HashMap<String, String>();
		addCommonParams(params, context);
		params.put("keyword", keyword);
		params.put("orderby", order);
		params.put("ordertype", orderDirection);
		return createPageRequest(url, params, pageSize, page, context);
	}

	/*根据商品ID，分页获取商品评论*/
	public static ApiClient createCommentRequest(String url, String productId, String pageSize,
			String page, Context context) {
		// Only the product id is added here; paging and sign come from createPageRequest.
		Map<String, String> params = new HashMap<String, String>();
		addCommonParams(params, context);
		params.put("appNumIid", productId);
		return createPageRequest(url, params, pageSize, page, context);
	}

	/**
	 * The given map must not be signed yet, because sign has to come after pagesize and pageno.
	 * For example, pageSize "10" and page "3" are both included in the signed entries.
	 */
	private static ApiClient createPageRequest(String url, Map<String, String> params,
			String pageSize, String page, Context context) {
		params.put("pagesize", pageSize);
		params.put("pageno", page);
		params.put("sign", SignUtil.sign(params, context.getString(R.string.entersecret)));
		return new ApiClient(url, params, Long.MIN_VALUE, context);
	}
}
