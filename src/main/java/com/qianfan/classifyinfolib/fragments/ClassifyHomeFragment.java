// Plain tab of the larger program, standing for the tab of classified information. It shows
// nothing; the README lists it under "Plain screens".
package com.qianfan.classifyinfolib.fragments;

import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/**
 * The classified-information tab of the main screen.
 */
public class ClassifyHomeFragment extends BaseHomeFragment {
}
