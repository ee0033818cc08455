/*
 * Holds one ad configuration: a strategy number, which network goes first, what to show, lists of
 * gdt and jrtt id pairs, and a gdt weight. Each value has a plain getter and setter. The TAG_
 * strings name these same settings, and the int constants give the allowed codes for strategy,
 * first ad and show type.
 */
package com.solretra.sdk.model;

import java.util.ArrayList;

public class KAdConfigModel {
    public static final String TAG_STRATEGY = "strategy";
    public static final String TAG_FIRSTAD = "firstAd";
    public static final String TAG_SHOWADTYPE = "showAdType";
    public static final String TAG_GDTAD = "gdtAd";
    public static final String TAG_JRTTAD = "jrttAd";
    public static final String TAG_GDTWEIGHT = "gdtWeight";

    public static final int STRATEGY_1 = 1;
    public static final int STRATEGY_2 = 2;
    public static final int STRATEGY_3 = 3;

    public static final int FIRSTAD_GDT = 1;
    public static final int FIRSTAD_JRTT = 2;

    public static final int SHOWADTYPE_NOAD = 1;
    public static final int SHOWADTYPE_GDT = 2;
    public static final int SHOWADTYPE_JRTT = 3;

    /**
     * Until a setter changes them, the defaults are strategy 1, gdt first, show no ad, empty lists
     * and weight 0.
     */
    private int mStrategy = STRATEGY_1;
    private int mFirstAd = FIRSTAD_GDT;
    private int mShowAdType = SHOWADTYPE_NOAD;
    private ArrayList<KAdDataModel> mGdtAds = new ArrayList<>();
    private ArrayList<KAdDataModel> mJrttAds = new ArrayList<>();
    // 广点通权重
    private int mGdtWeight = 0;

    public int getStrategy() {
        return mStrategy;
    }

    public void setStrategy(int strategy) {
        mStrategy = strategy;
    }

    public int getFirstAd() {
        return mFirstAd;
    }

    public void setFirstAd(int firstAd) {
        mFirstAd = firstAd;
    }

    public int getShowAdType() {
        return mShowAdType;
    }

    public void setShowAdType(int showAdType) {
        mShowAdType = showAdType;
    }

    public ArrayList<KAdDataModel> getGdtAds() {
        return mGdtAds;
    }

    /**
     * Stores the list itself, not a copy, so later changes to the caller's list show here; passing
     * null makes getGdtAds return null.
     */
    public void setGdtAds(ArrayList<KAdDataModel> gdtAds) {
        mGdtAds = gdtAds;
    }

    public ArrayList<KAdDataModel> getJrttAds() {
        return mJrttAds;
    }

    /**
     * Stores the list by reference, as setGdtAds does.
     */
    public void setJrttAds(ArrayList<KAdDataModel> jrttAds) {
        mJrttAds = jrttAds;
    }

    public int getGdtWeight() {
        return mGdtWeight;
    }

    public void setGdtWeight(int gdtWeight) {
        mGdtWeight = gdtWeight;
    }
}
