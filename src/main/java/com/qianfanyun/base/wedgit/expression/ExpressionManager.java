/*
 * Holds one process-wide list of expression groups behind a single instance.
 */
package com.qianfanyun.base.wedgit.expression;

import com.qianfanyun.base.wedgit.expression.entity.ExpressionClassification;

import java.util.ArrayList;
import java.util.List;

/** The expression groups on this device. */
public class ExpressionManager {
    private static final ExpressionManager INSTANCE = new ExpressionManager();
    private final List<ExpressionClassification> classifications = new ArrayList<>();

    public static ExpressionManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the live list, not a copy, so a change made by one caller is seen by every other
     * caller.
     */
    public List<ExpressionClassification> getClassifications() {
        return classifications;
    }
}
