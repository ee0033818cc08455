/*
 * Gives the jrtt dislike callback a name in this package without adding members.
 */
package com.solretra.sdk.jrttconfig;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public interface KDislikeInteractionCallback extends TTAdDislike.DislikeInteractionCallback {
}
