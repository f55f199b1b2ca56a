/*
 * Reply with an int code and a data object holding a list of banners and a group of three icon
 * lists. Each banner pairs an image URL with a target URL. Each icon carries a file path, a name,
 * an extra-parameters string and an unread count.
 */
package cn.telrator.qds.host.bean.logins;

import java.util.List;

public class BannerAndIconBean {

    private int code;
    /**
     * Null until set, so check it before reading banners or icons.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set; the getter returns this list itself.
         */
        private List<AdvListBean> advList;
        /**
         * One object holding three separate lists rather than a list of lists, so code that walks
         * all of them must call each getter by name.
         */
        private AppIconsBean appIcons;

        public List<AdvListBean> getAdvList() {
            return advList;
        }

        public void setAdvList(List<AdvListBean> advList) {
            this.advList = advList;
        }

        public AppIconsBean getAppIcons() {
            return appIcons;
        }

        public void setAppIcons(AppIconsBean appIcons) {
            this.appIcons = appIcons;
        }

        public static class AdvListBean {

            private String imgUrl;
            /**
             * The target URL is a String; nothing here checks or opens it.
             */
            private String targetUrl;

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getTargetUrl() {
                return targetUrl;
            }

            public void setTargetUrl(String targetUrl) {
                this.targetUrl = targetUrl;
            }
        }

        public static class AppIconsBean {

            /**
             * All three lists share the same entry type, and each may be null on its own.
             */
            private List<AppModuleHomeBean> app_module_home_1;
            private List<AppModuleHomeBean> app_module_home_2;
            private List<AppModuleHomeBean> app_module_home_3;

            public List<AppModuleHomeBean> getApp_module_home_1() {
                return app_module_home_1;
            }

            public void setApp_module_home_1(List<AppModuleHomeBean> app_module_home_1) {
                this.app_module_home_1 = app_module_home_1;
            }

            public List<AppModuleHomeBean> getApp_module_home_2() {
                return app_module_home_2;
            }

            public void setApp_module_home_2(List<AppModuleHomeBean> app_module_home_2) {
                this.app_module_home_2 = app_module_home_2;
            }

            public List<AppModuleHomeBean> getApp_module_home_3() {
                return app_module_home_3;
            }

            public void setApp_module_home_3(List<AppModuleHomeBean> app_module_home_3) {
                this.app_module_home_3 = app_module_home_3;
            }

            public static class AppModuleHomeBean {

                /**
                 * Kept as a String; nothing is loaded here.
                 */
                private String filePath;
                private String iconName;
                /**
                 * The extra parameters arrive as one String; any parsing is left to the code that
                 * reads them.
                 */
                private String otherParams;
                /**
                 * An int, 0 when unset, so an icon with no count set reads the same as one with
                 * nothing unread.
                 */
                private int unReadCount;

                public String getFilePath() {
                    return filePath;
                }

                public void setFilePath(String filePath) {
                    this.filePath = filePath;
                }

                public String getIconName() {
                    return iconName;
                }

                public void setIconName(String iconName) {
                    this.iconName = iconName;
                }

                public String getOtherParams() {
                    return otherParams;
                }

                public void setOtherParams(String otherParams) {
                    this.otherParams = otherParams;
                }

                public int getUnReadCount() {
                    return unReadCount;
                }

                public void setUnReadCount(int unReadCount) {
                    this.unReadCount = unReadCount;
                }
            }
        }
    }
}
