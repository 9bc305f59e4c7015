package com.lt.ad.library.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 广告配置（ret 为 "succ" 表示成功）
 */
public class AdConfigBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String ret;
    private String msg;
    private DataEntity data;

    public String getRet() {
        return ret;
    }

    public DataEntity getData() {
        return data;
    }

    @Override
    public String toString() {
        return "AdConfigBean{ret='" + ret + "', msg='" + msg + "', rules="
                + (data == null || data.rules == null ? 0 : data.rules.size()) + "}";
    }

    public static class DataEntity implements Serializable {
        private static final long serialVersionUID = 1L;

        private String passport;
        private List<RulesEntity> rules;

        public String getPassport() {
            return passport;
        }

        public List<RulesEntity> getRules() {
            return rules;
        }
    }

    /**
     * 一个广告位：可用的广告id、展示时段（HH:mm）和每天展示次数
     */
    public static class RulesEntity implements Serializable {
        private static final long serialVersionUID = 1L;

        private String bhour;
        private String ehour;
        private int fnum;
        private List<AdidsEntity> adids;

        public List<AdidsEntity> getAdids() {
            return adids;
        }

        public void setAdids(List<AdidsEntity> adids) {
            this.adids = adids;
        }

        public String getBhour() {
            return bhour;
        }

        public String getEhour() {
            return ehour;
        }

        public int getFnum() {
            return fnum;
        }
    }

    public static class AdidsEntity implements Serializable {
        private static final long serialVersionUID = 1L;

        private int stype;  // 广告平台
        private String appid;
        private String adid;

        public int getStype() {
            return stype;
        }

        public String getAppid() {
            return appid;
        }

        public String getAdid() {
            return adid;
        }

        @Override
        public String toString() {
            return "{stype=" + stype + ", adid='" + adid + "'}";
        }
    }
}
