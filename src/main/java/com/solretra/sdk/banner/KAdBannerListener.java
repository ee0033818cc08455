package com.solretra.sdk.banner;

import android.view.View;

/**
 * Receives banner events from both networks. The view passed to onADLoadSuccess is the shared
 * container.
 */
public interface KAdBannerListener {
    void onADExposure(); //广告展示

    void onADClosed(); //广告关闭

    void onADClicked(); //广告被点击

    void onADLeftApplication(); //广告离开了应用

    void onADOpenOverlay(); //广告浮层展开

    void onADCloseOverlay(); //广告浮层关闭

    void onADLoadSuccess(View view);  //广告加载成功

    void onADFailed(int code, String msg);  //广告加载失败

    void onADClick();  //穿山甲广告点击
}
