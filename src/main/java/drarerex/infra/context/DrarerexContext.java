package drarerex.infra.context;

/**
 * <p>
 * 框架上下文
 */
public class DrarerexContext {
}
