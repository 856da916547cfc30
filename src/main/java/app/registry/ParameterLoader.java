package app.registry;

/**
 * 参数注入加载接口。
 */
public interface ParameterLoader {

    /**
     * 为目标对象注入参数。
     *
     * @param target 目标对象。
     */
    void loadParameter(Object target);

}
