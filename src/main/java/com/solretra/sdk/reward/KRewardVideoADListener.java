/*
 * Callback contract that KRewardVideoAd drives from its Gdt and Jrtt backends; several methods
 * fire on only one backend.
 */
package com.solretra.sdk.reward;

public interface KRewardVideoADListener {

    void onADLoad();

    void onVideoCached();

    /**
     * 激励视频数据缓存成功
     */
    void onRewardVideoCached();

    /**
     * 激励视频播放页展示
     */
    void onADShow();

    /**
     * 广告页面曝光
     */
    void onADExpose();

    /**
     * 激励视频触发激励
     */
    void onReward();

    /**
     * 激励视频播放完毕回调
     */
    void onVideoComplete();

    /**
     * 激励视频广告被点击
     */
    void onADClick();

    /**
     * 点击下载progress
     */
    void onAdVideoBarClick();

    /**
     * 页面被关闭
     */
    void onADClose();

    /**
     * Only the Jrtt path calls this, passing its verify flag, amount and name through unchanged.
     */
    void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

    void onADFailed(int code, String msg);
}
