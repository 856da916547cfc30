package app.registry;

import java.util.Map;

import route.RouteMeta;

/**
 * 路由路径加载接口。
 */
public interface PathLoader {

    /**
     * 返回当前路径组下的路径映射。
     *
     * @return 路径映射。
     */
    Map<String, RouteMeta> loadPath();

}
