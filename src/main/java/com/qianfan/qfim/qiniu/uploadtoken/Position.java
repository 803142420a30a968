package com.qianfan.qfim.qiniu.uploadtoken;

/**
 * Where an uploaded file belongs; the upload token is asked for this place.
 */
public enum Position {
    FORUM
}
