package com.qq.e.ads.banner;

/**
 * Stand-in for the GDT ad SDK: the size of a banner.
 */
public enum ADSize {
    BANNER
}
