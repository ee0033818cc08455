package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle ad SDK: told of an ad's app download; the stand-in downloads nothing.
 */
public interface TTAppDownloadListener {
}
