/*
 * Models an update check result in two parts: AppVersion holds the app release fields, and
 * PageConfigVersion holds a nested tree of page layout holders. That tree covers home sections,
 * index items, an app download entry, two protocol strings and grouped me entries. Every type here
 * is a plain holder: getters return stored references and setters assign them, with no copying,
 * validation or defaults beyond Java's null, false and 0. The two parts are independent objects;
 * both carry a pageConfigId, and nothing in this class compares or links them.
 */
package com.peltero.cp.base.bean;

import java.util.List;

public class UpdateInfo {

    /**
     * appVersionInfo: 版本信息
     * pageConfigInfo: 页面信息
     */
    private AppVersion       appVersionInfo;
    /**
     * Either part may be null if never set, so callers must check both before reading their nested
     * fields.
     */
    private PageConfigVersion pageConfigInfo;

    public AppVersion getAppVersionInfo() {
        return appVersionInfo;
    }

    public PageConfigVersion getPageConfigInfo() {
        return pageConfigInfo;
    }

    public void setAppVersionInfo(AppVersion appVersionInfo) {
        this.appVersionInfo = appVersionInfo;
    }

    public void setPageConfigInfo(PageConfigVersion pageConfigInfo) {
        this.pageConfigInfo = pageConfigInfo;
    }

    /**
     * Root of the page layout tree. Its accessors and nested types are interleaved, but each of
     * its seven fields has exactly one getter and one setter.
     */
    public static class PageConfigVersion {
        private String      pageConfigId;
        private HomeBean    home;
        /**
         * Typed as MeBean, the same holder used for the entries of me, so it carries icon, title,
         * target, content and address.
         */
        private MeBean      appDownload;
        /**
         * The element type resolves to the nested PageConfigVersion.IndexBean, not
         * PageConfig.IndexBean. The two have the same five fields but are distinct types.
         */
        private List<IndexBean> index;
        /**
         * Both protocol values are plain strings, and nothing here checks their format or whether
         * they are empty.
         */
        private String          payProtocol;
        private String          registerProtocol;
        /**
         * Holds two levels of lists, where each outer element is itself a list of MeBean. Either
         * level may be null or empty, and inner lists may differ in length; for example, [[a, b],
         * [c]] is accepted as is.
         */
        private List<List<MeBean>> me;


        public String getPageConfigId() {
            return pageConfigId;
        }

        public void setPageConfigId(String pageConfigId) {
            this.pageConfigId = pageConfigId;
        }

        public String getRegisterProtocol() {
            return registerProtocol;
        }

        public void setRegisterProtocol(String registerProtocol) {
            this.registerProtocol = registerProtocol;
        }

        /**
         * Only stores its five fields. address and target sit side by side, and nothing here
         * requires either one or decides which one is used.
         */
        public static class IndexBean {
            private WebAddress address;
            private String     iconSelected;
            private String     title;
            private String     iconDefault;
            private String     target;

            public WebAddress getAddress() {
                return address;
            }

            public void setAddress(WebAddress address) {
                this.address = address;
            }

            public String getIconSelected() {
                return iconSelected;
            }

            public void setIconSelected(String iconSelected) {
                this.iconSelected = iconSelected;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIconDefault() {
                return iconDefault;
            }

            public void setIconDefault(String iconDefault) {
                this.iconDefault = iconDefault;
            }

            public String getTarget() {
                return target;
            }

            public void setTarget(String target) {
                this.target = target;
            }
        }

        public String getPayProtocol() {
            return payProtocol;
        }

        public void setPayProtocol(String payProtocol) {
            this.payProtocol = payProtocol;
        }
        public MeBean getAppDownload() {
            return appDownload;
        }

        public void setAppDownload(MeBean appDownload) {
            this.appDownload = appDownload;
        }
        /**
         * Returns null until setHome is called. A caller walking home, then getList, then getData
         * must check each level for null in turn.
         */
        public HomeBean getHome() {
            return home;
        }

        public void setHome(HomeBean home) {
            this.home = home;
        }

        public List<IndexBean> getIndex() {
            return index;
        }

        public void setIndex(List<IndexBean> index) {
            this.index = index;
        }

        /**
         * Returns the nested list itself, so changes to the outer list or to any inner list show
         * through to this object.
         */
        public List<List<MeBean>> getMe() {
            return me;
        }

        public void setMe(List<List<MeBean>> me) {
            this.me = me;
        }

        /**
         * Groups four home-page sections, each a separate holder type, plus a list of strings
         * named order. Nothing here checks that the entries in order match the sections present,
         * or that any section is non-null.
         */
        public static class HomeBean {
            private ListBean         list;
            private AdBean           ad;
            private GridOvalBean     gridOval;
            private GridRectangleBean gridRectangle;
            private List<String>     order;

            public ListBean getList() {
                return list;
            }

            public void setList(ListBean list) {
                this.list = list;
            }

            public AdBean getAd() {
                return ad;
            }

            public void setAd(AdBean ad) {
                this.ad = ad;
            }

            public GridOvalBean getGridOval() {
                return gridOval;
            }

            public void setGridOval(GridOvalBean gridOval) {
                this.gridOval = gridOval;
            }

            public GridRectangleBean getGridRectangle() {
                return gridRectangle;
            }

            public void setGridRectangle(GridRectangleBean gridRectangle) {
                this.gridRectangle = gridRectangle;
            }

            public List<String> getOrder() {
                return order;
            }

            public void setOrder(List<String> order) {
                this.order = order;
            }

            /**
             * Wraps a single list of DataBean entries. An unset wrapper and an unset list inside
             * it are two different nulls, and callers must check both.
             */
            public static class ListBean {
                private List<DataBean> data;

                public List<DataBean> getData() {
                    return data;
                }

                public void setData(List<DataBean> data) {
                    this.data = data;
                }

                /**
                 * Each entry may carry a NetRequestBean next to its text fields. This class only
                 * stores that object and never acts on it.
                 */
                public static class DataBean {
                    private String         title;
                    private String         target;
                    private String         subTitle;
                    private NetRequestBean netRequest;

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public String getTarget() {
                        return target;
                    }

                    public void setTarget(String target) {
                        this.target = target;
                    }

                    public String getSubTitle() {
                        return subTitle;
                    }

                    public void setSubTitle(String subTitle) {
                        this.subTitle = subTitle;
                    }

                    public NetRequestBean getNetRequest() {
                        return netRequest;
                    }

                    public void setNetRequest(NetRequestBean netRequest) {
                        this.netRequest = netRequest;
                    }

                    /**
                     * Holds api, val, format and param exactly as given. Nothing in this class
                     * combines them or calls anything with them.
                     */
                    public static class NetRequestBean {
                        private String       api;
                        private String       val;
                        private String       format;
                        /**
                         * Strings are kept in the order given, duplicates are allowed, and the
                         * list is returned by reference.
                         */
                        private List<String> param;

                        public String getApi() {
                            return api;
                        }

                        public void setApi(String api) {
                            this.api = api;
                        }

                        public String getVal() {
                            return val;
                        }

                        public void setVal(String val) {
                            this.val = val;
                        }

                        public String getFormat() {
                            return format;
                        }

                        public void setFormat(String format) {
                            this.format = format;
                        }

                        public List<String> getParam() {
                            return param;
                        }

                        public void setParam(List<String> param) {
                            this.param = param;
                        }
                    }
                }
            }

            /**
             * aspectRatio is kept as text, not as a number. Any value is stored unchanged, so code
             * that needs a number must parse it and handle null or malformed input.
             */
            public static class AdBean {
                private String          aspectRatio;
                private List<DataListBean> data;

                public String getAspectRatio() {
                    return aspectRatio;
                }

                public void setAspectRatio(String aspectRatio) {
                    this.aspectRatio = aspectRatio;
                }

                public List<DataListBean> getData() {
                    return data;
                }

                public void setData(List<DataListBean> data) {
                    this.data = data;
                }

                /**
                 * An ad entry with icon, target and a WebAddress. Unlike the grid entries, it has
                 * no title or hint.
                 */
                public static class DataListBean {
                    private String icon;
                    private String target;
                    private WebAddress address;

                    public String getIcon() {
                        return icon;
                    }

                    public void setIcon(String icon) {
                        this.icon = icon;
                    }

                    public String getTarget() {
                        return target;
                    }

                    public void setTarget(String target) {
                        this.target = target;
                    }

                    public WebAddress getAddress() {
                        return address;
                    }

                    public void setAddress(WebAddress address) {
                        this.address = address;
                    }
                }
            }

            /**
             * column and orientation are Strings, so a column count arrives as text and must be
             * parsed by the caller. Its entries are of type DataBeanXX.
             */
            public static class GridOvalBean {
                private String           column;
                private String           orientation;
                private List<DataBeanXX> data;

                public String getColumn() {
                    return column;
                }

                public void setColumn(String column) {
                    this.column = column;
                }

                public String getOrientation() {
                    return orientation;
                }

                public void setOrientation(String orientation) {
                    this.orientation = orientation;
                }

                public List<DataBeanXX> getData() {
                    return data;
                }

                public void setData(List<DataBeanXX> data) {
                    this.data = data;
                }

                /**
                 * Differs from DataBeanX: it has address and showRed, but no iconBack, color
                 * fields or subTitle.
                 */
                public static class DataBeanXX {
                    private String icon;
                    private String title;
                    private String target;
                    private String hint;
                    private WebAddress address;
                    /**
                     * A primitive boolean, so an unset value reads as false and cannot be told
                     * apart from an explicit false.
                     */
                    private boolean         showRed;

                    public String getIcon() {
                        return icon;
                    }

                    public void setIcon(String icon) {
                        this.icon = icon;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public String getTarget() {
                        return target;
                    }

                    public void setTarget(String target) {
                        this.target = target;
                    }

                    public String getHint() {
                        return hint;
                    }

                    public void setHint(String hint) {
                        this.hint = hint;
                    }

                    public WebAddress getAddress() {
                        return address;
                    }

                    public void setAddress(WebAddress address) {
                        this.address = address;
                    }

                    public boolean isShowRed() {
                        return showRed;
                    }

                    public void setShowRed(boolean showRed) {
                        this.showRed = showRed;
                    }
                }
            }

            /**
             * Has the same column and orientation strings as GridOvalBean, but its entries are
             * DataBeanX. The two grids therefore cannot share one item list.
             */
            public static class GridRectangleBean {
                private String           column;
                private String           orientation;
                private List<DataBeanX> data;

                public String getColumn() {
                    return column;
                }

                public void setColumn(String column) {
                    this.column = column;
                }

                public String getOrientation() {
                    return orientation;
                }

                public void setOrientation(String orientation) {
                    this.orientation = orientation;
                }

                public List<DataBeanX> getData() {
                    return data;
                }

                public void setData(List<DataBeanX> data) {
                    this.data = data;
                }

                /**
                 * Holds no WebAddress, unlike DataBeanXX and DataListBean. All eight of its fields
                 * are Strings.
                 */
                public static class DataBeanX {
                    private String icon;
                    private String iconBack;
                    private String title;
                    private String target;
                    private String hint;

                    /**
                     * startColor and endColor are independent strings. Nothing here parses them as
                     * colors or requires both to be set together.
                     */
                    private String startColor;
                    private String endColor;
                    private String subTitle;

                    public String getIcon() {
                        return icon;
                    }

                    public void setIcon(String icon) {
                        this.icon = icon;
                    }

                    public String getIconBack() {
                        return iconBack;
                    }

                    public void setIconBack(String iconBack) {
                        this.iconBack = iconBack;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public String getTarget() {
                        return target;
                    }

                    public void setTarget(String target) {
                        this.target = target;
                    }

                    public String getHint() {
                        return hint;
                    }

                    public void setHint(String hint) {
                        this.hint = hint;
                    }

                    public String getStartColor() {
                        return startColor;
                    }

                    public void setStartColor(String startColor) {
                        this.startColor = startColor;
                    }

                    public String getEndColor() {
                        return endColor;
                    }

                    public void setEndColor(String endColor) {
                        this.endColor = endColor;
                    }

                    public String getSubTitle() {
                        return subTitle;
                    }

                    public void setSubTitle(String subTitle) {
                        this.subTitle = subTitle;
                    }

                }
            }
        }

        /**
         * Used both for appDownload and for every entry of me, so a change to this class affects
         * both places.
         */
        public static class MeBean {
            private String icon;
            private String title;
            private String target;
            private String content;
            private WebAddress address;

            public WebAddress getAddress() {
                return address;
            }

            public void setAddress(WebAddress address) {
                this.address = address;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTarget() {
                return target;
            }

            public void setTarget(String target) {
                this.target = target;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }

    /**
     * Release details for the app. versionCode and updateTime are strings, so ordering them needs
     * parsing outside this class. For example, comparing the texts 10 and 9 with String.compareTo
     * puts 10 first.
     */
    public static class AppVersion {
        private String id;
        private String appDescription;
        private String fileUrl;
        /**
         * A primitive boolean, false when unset, so a missing value cannot be told apart from an
         * explicit false.
         */
        private boolean forceUpdate;
        private String platform;
        private String roleType;
        private String updateTime;
        private String versionCode;
        /**
         * Separate from PageConfigVersion.pageConfigId. Nothing in UpdateInfo checks that the two
         * match.
         */
        private String pageConfigId;
        private String parentMerchantNo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAppDescription() {
            return appDescription;
        }

        public void setAppDescription(String appDescription) {
            this.appDescription = appDescription;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public boolean isForceUpdate() {
            return forceUpdate;
        }

        public void setForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getRoleType() {
            return roleType;
        }

        public void setRoleType(String roleType) {
            this.roleType = roleType;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }

        public String getPageConfigId() {
            return pageConfigId;
        }

        public void setPageConfigId(String pageConfigId) {
            this.pageConfigId = pageConfigId;
        }

        public String getParentMerchantNo() {
            return parentMerchantNo;
        }

        public void setParentMerchantNo(String parentMerchantNo) {
            this.parentMerchantNo = parentMerchantNo;
        }
    }
}
