/*
 * Callbacks an interstitial caller receives; the jrtt path fires only clicked, exposure and
 * closed.
 */
package com.solretra.sdk.interstitial;

public interface KAdInterstitialListener {
    void onADReceive();

    void onADFailed(int type, final String msg);

    void onADOpened();

    void onADExposure();

    void onADClicked();

    void onADLeftApplication();

    void onADClosed();

}
