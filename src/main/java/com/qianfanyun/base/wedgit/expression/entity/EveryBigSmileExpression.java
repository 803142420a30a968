package com.qianfanyun.base.wedgit.expression.entity;

import java.io.Serializable;

/** A big (picture) expression the user collected. */
public class EveryBigSmileExpression implements Serializable {
}
