/*
 * Loads the native JniUtils library on first use and returns its key through getSecretKey.
 */
package com.zensavik.util;

public class NdkJniUtils {
	static {
		System.loadLibrary("JniUtils");
	}

	public String getSecretKey() {
		return getKey();
	}

	public native String getKey();
}
