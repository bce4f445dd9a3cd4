// Stand-in for the Taobao SDK domain class (the SDK is not served by any registry).
package com.taobao.api.domain;

import java.io.Serializable;

public class ItemImg implements Serializable {
	private String url;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
