/*
 * Builds the full address of each server endpoint the client calls by joining one shared base
 * address with a fixed relative path. Every getter is static, holds no state and calls getBaseUrl
 * again each time, so changing that one method moves every endpoint.
 */
package unnamed;

public class ApiUrls {
	/**
	 * The base ends with a slash and each relative path below starts without one, so every joined
	 * address has exactly one separator between them.
	 */
	public static String getBaseUrl() {
		return "http://service.example/";
	}

	public static String getCheckVersionUrl() {
		return ApiUrls.getBaseUrl()
				+ "clientservice/checkclientversion.action";
	}

	public static String getSoftCodeUrl() {
		return ApiUrls.getBaseUrl()+"taobaoapi/getSoftCodeAndUserCode.action";
	}
	
	public static String getLoginIdUrl() {
		return ApiUrls.getBaseUrl()+"taobaoapi/getLoginId.action";
	}
	
	public static String getPushedInfoUrl() {
		return ApiUrls.getBaseUrl()+"taobaoapi/getPushedInfo.action";
	}
	
	public static String getPushedInfoEffectUrl() {
		return ApiUrls.getBaseUrl()+"taobaoapi/getPushedInfoEffect.action";
	}
	
	public static String getCategoryUrl() {
		return ApiUrls.getBaseUrl()+"taobaoapi/getCategory.action";
	}
	
	public static String getProductListUrl() {
		return ApiUrls.getBaseUrl()+"taobaoapi/getProductList.action";
	}
	
	public static String getClickBuyButtonUrl() {
		return ApiUrls.getBaseUrl()+"taobaoapi/clickBuyButton.action";
	}
	
	public static String getUnionProductsUrl() {
		return ApiUrls.getBaseUrl()+"taobaoapi/getUnionProducts.action";
	} 
	
	public static String getProductDetailUrl() {
		return ApiUrls.getBaseUrl()+"taobaoapi/getProductDetail.action";
	}
	
	public static String getSearchUrl() {
		return ApiUrls.getBaseUrl()+"taobaoapi/searchProduct.action";
	}
	
	public static String getCommentUrl() {
		return ApiUrls.getBaseUrl()+"taobaoapi/getProductComments.action";
	}
}
