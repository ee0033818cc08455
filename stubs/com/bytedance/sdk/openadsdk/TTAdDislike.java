package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle ad SDK: the dislike control of an ad.
 */
public interface TTAdDislike {
    interface DislikeInteractionCallback {
    }
}
