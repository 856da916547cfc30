package app.registry;

import java.util.Map;

/**
 * 模块路由组加载接口。
 */
public interface GroupLoader {

    /**
     * 返回当前路由组下各路径加载器映射。
     *
     * @return 路径加载器映射。
     */
    Map<String, Class<? extends PathLoader>> loadGroup();

}
