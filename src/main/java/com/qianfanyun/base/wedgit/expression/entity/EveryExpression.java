package com.qianfanyun.base.wedgit.expression.entity;

import java.io.Serializable;

/** One expression (smiley) of a classification: its name and the path of its image on the device. */
public class EveryExpression implements Serializable {
    public String name;
    public String localSmilePath;

    public String getName() {
        return name;
    }

    public String getLocalSmilePath() {
        return localSmilePath;
    }
}
