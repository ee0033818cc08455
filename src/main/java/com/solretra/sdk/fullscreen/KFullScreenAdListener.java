package com.solretra.sdk.fullscreen;

/**
 * 全屏视频广告
 */
public interface KFullScreenAdListener {
    /**
     * Each method is relayed unchanged from the jrtt full-screen video callbacks.
     */
    void onFullScreenVideoCached();//全屏视频加载完毕

    void onAdShow();//全屏视频展现

    void onAdVideoBarClick();//全屏视频bar被点击

    void onAdClose();//全屏视频关闭

    void onVideoComplete();  //全屏视频播放完毕

    void onSkippedVideo();   //全屏广告跳过

    void onADFailed(int code, String msg);  //广告加载失败
}
