/*
 * Zk lock contract with the same keyed lock and unLock pair as DbLock.
 */
package drarerex.infra.context.api.lock;

/**
 * <p>
 * zk 锁
 */
public interface ZkLock {

    void lock(String key, Integer leasetime);

    void unLock(String key);
}
