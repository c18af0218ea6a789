/*
 * Delegates to Redisson RLock through one static client that all instances share.
 */
package drarerex.module.lock.redisson;

import java.util.concurrent.TimeUnit;

import drarerex.infra.context.api.lock.RedissonLock;
import org.redisson.Redisson;
import org.redisson.api.RedissonClient;

/**
 * <p>
 * redisson 锁，连接 localhost:6379
 */
public class RedissonLockImpl implements RedissonLock {

    private static final RedissonClient CLIENT = Redisson.create();

    @Override
    public void lock(String key, Integer leasetime) {
        // Lease in seconds; Redisson releases the lock when it runs out, and the lock is reentrant
        // per thread.
        CLIENT.getLock(key).lock(leasetime, TimeUnit.SECONDS);
    }

    @Override
    public void unLock(String key) {
        CLIENT.getLock(key).unlock();
    }
}
