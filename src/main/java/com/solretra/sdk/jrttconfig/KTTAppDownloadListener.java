/*
 * Gives the jrtt download listener a name in this package without adding members.
 */
package com.solretra.sdk.jrttconfig;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

public interface KTTAppDownloadListener extends TTAppDownloadListener {
}
