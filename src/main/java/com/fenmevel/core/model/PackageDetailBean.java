/*
 * Holds package details, of which only the share section's WeChat app id is kept. app_share is
 * created with the bean, so it is never null.
 */
package com.fenmevel.core.model;

public class PackageDetailBean {
    private final AppShareBean app_share = new AppShareBean();

    public AppShareBean getApp_share() {
        return app_share;
    }

    public static class AppShareBean {
        /**
         * Defaults to an empty string rather than null.
         */
        private String wx_appid = "";

        public String getWx_appid() {
            return wx_appid;
        }

        public void setWx_appid(String wx_appid) {
            this.wx_appid = wx_appid;
        }
    }
}
