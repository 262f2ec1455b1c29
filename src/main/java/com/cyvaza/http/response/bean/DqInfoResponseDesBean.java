/*
 * Holds one method that takes the arguments of Gson's JSON deserialization callback and returns
 * null for any input.
 */
package com.cyvaza.http.response.bean;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public class DqInfoResponseDesBean {

	public DqInfoResponseBean deserialize(JsonElement json, Type typeOfT,
			JsonDeserializationContext context) {
		return null;
	}

}
