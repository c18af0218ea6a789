package drarerex.module.lock.enums;

/**
 * <p>
 * 是否公平模式
 */
public enum LockType {
    /**
     * 公平
     */
    FAIR,
    /**
     * 非公平
     */
    UNFAIR
}
