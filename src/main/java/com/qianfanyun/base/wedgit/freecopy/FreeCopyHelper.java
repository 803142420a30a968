package com.qianfanyun.base.wedgit.freecopy;

/** Something that shows a text selection and can hide it again. */
public abstract class FreeCopyHelper {
    public abstract void hideSelectView();
}
