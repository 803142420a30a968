// Stand-in for AndroidAutoSize's CustomAdapt (me.jessyan:autosize), which no registry here serves: an
// activity's own design size. This stand-in scales to no design size, so it reads none.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
