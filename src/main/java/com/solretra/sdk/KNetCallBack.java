package com.solretra.sdk;

/**
 * Result callback for a network request, receiving either the raw response text or an error
 * message.
 */
public interface KNetCallBack {
	void onSuccess(String response);

	void onError(String msg);
}
