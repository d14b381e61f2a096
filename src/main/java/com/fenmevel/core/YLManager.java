/*
 * An eagerly created singleton that holds one PackageDetailBean and one WxShareModel for the life
 * of the process. The getters return those same objects, so a change by one caller is seen by all,
 * for example initSDK setting the share app id.
 */
package com.fenmevel.core;

import com.fenmevel.core.model.PackageDetailBean;
import com.fenmevel.core.model.WxShareModel;

/**
 * Holds the package detail that YLAPI fills when it starts, and the WeChat share model.
 */
public class YLManager {
    private static final YLManager instance = new YLManager();
    private final PackageDetailBean packageDetailBean = new PackageDetailBean();
    private final WxShareModel wxShareModel = new WxShareModel();

    public static YLManager getInstance() {
        return instance;
    }

    public PackageDetailBean getPackageDetailBean() {
        return packageDetailBean;
    }

    public WxShareModel getWxShareModel() {
        return wxShareModel;
    }
}
