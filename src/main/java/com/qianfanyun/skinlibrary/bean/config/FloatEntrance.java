package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * A floating entrance button shown over a tab.
 */
public class FloatEntrance implements Serializable {
}
