/*
 * The start screen. It uses plain super.onCreate with its own layout, so it has no frame, no
 * navigation and no exit receiver. refresh shows progress and runs checkClient on a new thread.
 * checkClient registers the device once, fetches the login id on every start and compares
 * versions. Each outcome is posted to the SplashHandler as a message code.
 */
package com.cyvino.taobao.demo.m1;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.ApiUrls;
import unnamed.PrefKeys;
import unnamed.RequestFactory;
import unnamed.SignUtil;
import unnamed.SplashHandler;

/**
 * Start screen: registers the device once, gets the login id, then checks for a newer version.
 */
public class SplashActivity extends BaseActivity {
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		context = this;
		// Skips setupLayout on purpose, so the shared title and navigation bars stay off this
		// screen.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		handler = new SplashHandler(this);
		refresh();
	}

	@Override
	public void refresh() {
		showProgress();
		loadThread = new Thread(this::checkClient);
		loadThread.start();
	}

	private void checkClient() {
		SharedPreferences userPrefs = getSharedPreferences("userinfo", MODE_PRIVATE);
		try {
			// Registration runs only while no user code is stored.
			if (userPrefs.getString("appclientusernum", "").equals("")) {
				String userCode = new JSONObject(call(ApiUrls.getSoftCodeUrl(), "device", Build.MODEL)).optString("usercode");
				if (userCode.equals("")) {
					// Stops without storing anything, so the next start tries registration again.
					handler.sendEmptyMessage(4);
					return;
				}
				// commit writes synchronously, which is acceptable here because this runs off the
				// main thread.
				userPrefs.edit().putString("appclientusernum", userCode).commit();
			}
			String loginId = new JSONObject(call(ApiUrls.getLoginIdUrl(), "usercode",
				userPrefs.getString("appclientusernum", ""))).optString("loginid");
			userPrefs.edit().putString(PrefKeys.LOGIN_ID, loginId).commit();
			int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
			JSONObject version = new JSONObject(call(ApiUrls.getCheckVersionUrl(), "version", "" + versionCode));
			// optInt gives 0 when "version" is missing, so no update is offered then. For example,
			// server 5 against local 4 sends message 0 with the download url.
			if (version.optInt("version") > versionCode) {
				handler.obtainMessage(0, version.optString("url")).sendToTarget();
			} else {
				handler.sendEmptyMessage(2);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure in the steps above, including JSON parsing, is posted as message 3.
			handler.sendEmptyMessage(3);
		}
	}

	private String call(String url, String name, String value) throws IOException {
		Map<String, String> params = new HashMap<String, String>();
		RequestFactory.addCommonParams(params, this);
		params.put(name, value);
		// The signature covers the common params and the single named param; "sign" is added last,
		// so it is not part of its own input.
		params.put("sign", SignUtil.sign(params, getString(R.string.entersecret)));
		return new ApiClient(url, params, Long.MIN_VALUE, this).get();
	}
}
