/*
 * Adapts Gson to the SDK's JsonConvertor interface, so the SDK parses and serializes JSON through
 * one Gson instance per object.
 */
package com.peltero.cp.network;

import com.google.gson.Gson;
import com.calmeto.sdk.util.yop.utils.JsonConvertor;

public class JsonImpl implements JsonConvertor {
	Gson gson;

	public JsonImpl() {
		this.gson = new Gson();
	}

	@Override
	public <T> T fromJson(String json, Class<T> classOfT) {
		return gson.fromJson(json, classOfT);
	}
	@Override
	public String toJson(Object src) {
		return gson.toJson(src);
	}
}
