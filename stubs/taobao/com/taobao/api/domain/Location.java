// Stand-in for the Taobao SDK domain class (the SDK is not served by any registry).
package com.taobao.api.domain;

import java.io.Serializable;

public class Location implements Serializable {
	private String city;

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}
}
