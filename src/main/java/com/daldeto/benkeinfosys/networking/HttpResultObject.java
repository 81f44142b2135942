/*
 * Carries the outcome of a request: a success flag, the result, and an error code with its
 * message. setConnectionResult marks success and clears the error fields. setError clears the flag
 * but keeps any earlier result, so getResult alone does not tell success.
 */
package com.daldeto.benkeinfosys.networking;

/**
 * 网络请求结果：连接是否成功、结果对象、错误码和错误描述
 */
public class HttpResultObject<T> {
	public static final int ERROR_CONNECTION = 101;
	public static final int ERROR_STATUS = 102;
	public static final int ERROR_PARSE = 104;

	private boolean connection = false;
	private T result;
	private int errorCode = 0;
	private String errorInfo = "";

	public boolean isConnection() {
		return connection;
	}

	public T getResult() {
		return result;
	}

	public T getResult(T defaultValue) {
		// Falls back only on null; an empty string result is returned as is.
		return result != null ? result : defaultValue;
	}

	public void setResult(T result) {
		this.result = result;
	}

	/**
	 * 连接成功，保存结果
	 */
	public void setConnectionResult(T result) {
		this.result = result;
		this.connection = true;
		this.errorCode = 0;
		this.errorInfo = "";
	}

	public void setError(int code) {
		setError(code, describe(code));
	}

	public void setError(int code, String info) {
		this.connection = false;
		this.errorCode = code;
		this.errorInfo = info;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorInfo() {
		return errorInfo;
	}

	/**
	 * A code without its own case here, for example 103, gets the generic failure message.
	 */
	private static String describe(int code) {
		switch (code) {
		case ERROR_CONNECTION:
			return "网络不给力，请检查网络链接";
		case ERROR_STATUS:
			return "服务器异常，请稍后再试";
		case ERROR_PARSE:
			return "数据格式错误";
		default:
			return "加载失败";
		}
	}
}
