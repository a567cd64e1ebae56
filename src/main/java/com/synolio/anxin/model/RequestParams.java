/*
 * Builds the key-value maps for a request and signs them. Each addField or addParam call also
 * records its pair in arguments, the combined map the signature covers. query, bookParams and
 * mallParams each sign with a different secret, put the result into params under sign, and return
 * params. The constructor seeds params with F, V and noncestr, the current time in milliseconds.
 */
package com.synolio.anxin.model;

import com.synolio.anxin.app.GlobalContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.pelsatix.android.log.LogUtil;
import me.pelsatix.android.util.Md5Utils;

public class RequestParams {

	private static final String PARAM_F = "F";
	private static final String PARAM_V = "V";
	private static final String PARAM_NONCESTR = "noncestr";
	private static final String PARAM_SIGN = "sign";
	private static final String PARAM_KEY = "key";
	
	private static final String ANXIN_SECRET = "YOUR_ANXIN_SECRET";
	private static final String ANXIN_BOOK_SECRET = "YOUR_ANXIN_BOOK_SECRET";
	public static final String ANXIN_MALL_SECRET = "YOUR_ANXIN_MALL_SECRET";

	
	private Map<String, String> fields;
	private Map<String, String> params;
	private Map<String, String> arguments;

	public RequestParams() {
		
		fields = new HashMap<String, String>();
		params = new HashMap<String, String>();
		arguments = new HashMap<String, String>();
		
		addParam(PARAM_F, "android");
		addParam(PARAM_V, GlobalContext.getInstance().getVersionName());
		addParam(PARAM_NONCESTR, String.valueOf(System.currentTimeMillis()));
	}

	// Signs all arguments sorted by key, followed by the secret, with a slice of the MD5 digest
	private String generateSign(String secret) {
		
		// Keys sort by String natural order, so uppercase comes before lowercase. With F, V, a and
		// noncestr the string is F=android&V=<version>&a=1&noncestr=<time>&key=<secret>.
		// Characters 3 through 26 of its digest, upper-cased, become the sign.
		List<String> keys = new ArrayList<String>(arguments.keySet());
		Collections.sort(keys);

		StringBuilder builder = new StringBuilder();
		for (String key : keys) {
			builder.append(key).append("=").append(arguments.get(key)).append("&");
		}
		builder.append(PARAM_KEY).append("=").append(secret);

		String signString = Md5Utils.md5(builder.toString()).substring(3, 27).toUpperCase();
		LogUtil.info("signString", signString);
		return signString;
	}

	public void addField(String key, String value) {
		// A null value is left out of both maps and out of the signature, and a repeated key
		// overwrites its earlier value.
		if (null != value) {
			fields.put(key, value);
			arguments.put(key, value);
		}
	}
	
	public void addParam(String key, String value) {
		if (null != value) {
			params.put(key, value);
			arguments.put(key, value);
		}
	}

	/**
	 * Call this only after every field and param has been added, because the sign covers just what
	 * arguments holds at this moment.
	 */
	public Map<String, String> bookParams() {
		addParam(PARAM_SIGN, generateSign(ANXIN_BOOK_SECRET));
		return params;
	}

	public Map<String, String> debugParams() {
		addParam(PARAM_SIGN, "debug");
		return params;
	}

	public Map<String, String> fields() {
		return fields;
	}

	public Map<String, String> mallParams() {
		addParam(PARAM_SIGN, generateSign(ANXIN_MALL_SECRET));
		return params;
	}

	public Map<String, String> query() {
		addParam(PARAM_SIGN, generateSign(ANXIN_SECRET));
		return params;
	}
}
