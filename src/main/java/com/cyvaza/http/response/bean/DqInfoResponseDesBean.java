package com.cyvaza.http.response.bean;

import com.google.gson.n;
import com.google.gson.o;

import java.lang.reflect.Type;

public class DqInfoResponseDesBean {

	public DqInfoResponseBean deserialize(o json, Type typeOfT,
			n context) {
		return null;
	}

}
