/*
 * Keeps a group's expressions in a list that starts empty rather than null.
 */
package com.qianfanyun.base.wedgit.expression.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A group of expressions. */
public class ExpressionClassification implements Serializable {
    public List<EveryExpression> allExpression = new ArrayList<>();
}
