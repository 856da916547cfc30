package com.calnotec.loupan.hn.modle.entity;

import java.util.List;

/**
 * 字典表配置: the home modules, and which server each api path goes to.
 */
public class ConfigsBean {

    private List<ModelConfigs> modelConfigs;
    private List<UrlConfigs> urlConfigs;

    public List<ModelConfigs> getModelConfigs() {
        return modelConfigs;
    }

    public List<UrlConfigs> getUrlConfigs() {
        return urlConfigs;
    }

    public static class ModelConfigs {
        private String key;
        private String name;
        private String server;

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public String getServer() {
            return server;
        }
    }

    /**
     * A call whose path matches or contains path goes to HOST_COMMON/server/path.
     */
    public static class UrlConfigs {
        private String path;
        private String server;

        public String getPath() {
            return path;
        }

        public String getServer() {
            return server;
        }
    }
}
