/*
 * Generic wrapper for a result: an error code, an error text and a data payload of type T. It
 * declares only getters, so its public methods cannot change it once it is built.
 */
package com.ixroto.qx.domain;

import java.io.Serializable;

/**
 * description：Http请求返回结果的封装对象
 */
public class HttpResponse<T> implements Serializable {

	/**
	 * errorCode is a String, so callers compare it as text, not as a number.
	 */
	private String errorCode;
	private T data;
	private String errorText;
	
	public String getErrorCode() {
		return errorCode;
	}

	public String getErrorText() {
		return errorText;
	}

	public T getData() {
		return data;
	}


	/**
	 * data is printed through its own toString, so the output is only as detailed as T makes it.
	 */
	@Override
	public String toString() {
		return "HttpResponse{" +
				"errorCode=" + errorCode +
				", errorText='" + errorText + '\'' +
				", data=" + data +
				'}';
	}
}
