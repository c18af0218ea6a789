/*
 * Looks up components by name and type; getDefaultName lowercases the simple name's first letter,
 * turning DbLock into dbLock.
 */
package drarerex.infra.context;

import org.springframework.util.StringUtils;

/**
 * <p>
 * 上下文通道
 */
public interface ContextChannel {

    <T> T listener(String name, Class<T> clz);

    void init(DrarerexContext drarerexContext);

    default String getDefaultName(Class<?> clz) {
        return StringUtils.uncapitalize(clz.getSimpleName());
    }
}
