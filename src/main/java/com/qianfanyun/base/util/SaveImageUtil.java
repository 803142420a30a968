package com.qianfanyun.base.util;

/**
 * Saves a picture (web address or file) into the album: ImageSaveUtil under the name the group QR
 * code screen uses.
 */
public class SaveImageUtil extends ImageSaveUtil {
}
