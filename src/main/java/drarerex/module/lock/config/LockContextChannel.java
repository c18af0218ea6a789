/*
 * Hands out a new lock implementation on each call, chosen by requested type or default name in a
 * fixed order: DbLock first, then RedissonLock, then ZkLock, otherwise null.
 */
package drarerex.module.lock.config;

import drarerex.infra.context.ContextChannel;
import drarerex.infra.context.DrarerexContext;
import drarerex.infra.context.api.lock.DbLock;
import drarerex.infra.context.api.lock.RedissonLock;
import drarerex.infra.context.api.lock.ZkLock;
import drarerex.module.lock.db.DbLockImpl;
import drarerex.module.lock.redisson.RedissonLockImpl;
import drarerex.module.lock.zk.ZkLockImpl;

/**
 * <p>
 * 按类型或默认名称提供锁实现
 */
public class LockContextChannel implements ContextChannel {

    public static DrarerexContext drarerexContext;

    @Override
    public <T> T listener(String name, Class<T> clz) {
        // A null class returns null even when the name matches a default name.
        if (clz == null) {
            return null;
        }
        // db
        if (DbLock.class != clz && !getDefaultName(DbLock.class).equals(name)) {
            // redisson
            if (RedissonLock.class == clz || getDefaultName(RedissonLock.class).equals(name)) {
                // The name can match here while clz is another type; for example, the Redisson
                // name with ZkLock.class makes cast throw ClassCastException.
                return clz.cast(new RedissonLockImpl());
            }
            // zk
            if (ZkLock.class == clz || getDefaultName(ZkLock.class).equals(name)) {
                return clz.cast(new ZkLockImpl());
            }
            return null;
        }
        return clz.cast(new DbLockImpl());
    }

    @Override
    public void init(DrarerexContext drarerexContext) {
        // The field is static, so the last init call sets the context for every instance.
        LockContextChannel.drarerexContext = drarerexContext;
    }

}
