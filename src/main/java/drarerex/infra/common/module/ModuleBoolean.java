/*
 * Meta-annotation wrapping ConditionalOnProperty with havingValue "true": value names the
 * property, so annotated beans or configurations register only when it equals true.
 */
package drarerex.infra.common.module;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.core.annotation.AliasFor;

/**
 * <p>
 * 属性为 true 时才注册
 */
@Retention(RetentionPolicy.RUNTIME)
@ConditionalOnProperty(havingValue = "true")
public @interface ModuleBoolean {

    @AliasFor(annotation = ConditionalOnProperty.class, attribute = "name")
    String value();
}
