package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * Interstitial ad shown after the start ad.
 */
public class InitStartEntity implements Serializable {
}
