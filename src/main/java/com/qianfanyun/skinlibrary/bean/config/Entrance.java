package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * A skin entrance (festival decoration) of the home screen.
 */
public class Entrance implements Serializable {
}
