/*
 * Redisson-backed lock contract: take a key with a lease, release by key.
 */
package drarerex.infra.context.api.lock;

/**
 * <p>
 * redisson 锁
 */
public interface RedissonLock {

    void lock(String key, Integer leasetime);

    void unLock(String key);
}
