package com.pelmevex.app173583.util;

/** Start step of MyApplication after the databases; nothing beyond MyApplication's own steps is set up here. */
public class AppInitHelper {
    public static void init() {
    }
}
