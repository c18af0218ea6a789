package drarerex.module.lock.enums;

/**
 * <p>
 * 支持的分布式锁类型
 */
public enum LockClass {
    /**
     * redis
     */
    REDIS,
    /**
     * zookeeper
     */
    ZOOKEEPER,
    /**
     * 数据库
     */
    DB
}
