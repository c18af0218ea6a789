/*
 * Key-based lock contract: acquire with a lease time, release by key.
 */
package drarerex.infra.context.api.lock;

/**
 * <p>
 * 数据库锁
 */
public interface DbLock {

    void lock(String key, Integer leasetime);

    void unLock(String key);
}
