package com.qianfan.classifyinfolib.fragments;

import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/**
 * The classified-information tab of the main screen.
 */
public class ClassifyHomeFragment extends BaseHomeFragment {
}
