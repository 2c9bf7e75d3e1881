/*
 * Base fragment that gives each subclass its own ResKit instance as resKit.
 */
package com.fentalia.honyar.ui.fragment;

import android.app.Fragment;

import com.ccw.abase.kit.common.ResKit;

/**
 * 所有 Fragment 的基类
 */
public class BaseFragment extends Fragment {
    protected ResKit resKit = new ResKit();
}
