/*
 * Splash callbacks relayed by KAdSplash; onADTick and onADDismissed come only from Gdt, while
 * onTimeout, onAdSkip and onAdTimeOver come only from Jrtt.
 */
package com.solretra.sdk.splash;

public interface KAdSplashListener {

    void onADDismissed();


    void onADPresent();

    /**
     * 广告被点击
     */
    void onADClicked();
    /**
     * 倒计时回调，参数为剩余毫秒数
     */
    void onADTick(long millisUntilFinished);

    /**
     * 广告曝光
     */
    void onADExposure();


    void onADFailed(int code,String msg);

    void onTimeout();

    void onAdSkip();

    void onAdTimeOver();
}
