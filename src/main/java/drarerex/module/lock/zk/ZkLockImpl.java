/*
 * Implements ZkLock with lock and unLock bodies that take no action and return immediately.
 */
package drarerex.module.lock.zk;

import drarerex.infra.context.api.lock.ZkLock;

/**
 * <p>
 * zk 锁
 */
public class ZkLockImpl implements ZkLock {
    @Override
    public void lock(String key, Integer leasetime) {
        // 尚未实现
    }

    @Override
    public void unLock(String key) {
        // 尚未实现
    }
}
