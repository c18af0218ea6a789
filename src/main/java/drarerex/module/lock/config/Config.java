/*
 * Declares the lock beans for the Spring context; with proxyBeanMethods set to false, one bean
 * method calling another would build a new instance instead of returning the registered bean.
 */
package drarerex.module.lock.config;

import drarerex.infra.common.module.ModuleBoolean;
import drarerex.infra.context.api.lock.RedissonLock;
import drarerex.infra.context.api.lock.ZkLock;
import drarerex.module.lock.redisson.RedissonLockImpl;
import drarerex.module.lock.zk.ZkLockImpl;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * <p>
 *  分布式锁相关
 */
@Configuration(proxyBeanMethods = false)
public class Config {

    /**
     * redisson，仅在 drarerex.redis-enable 开启时注册
     * @return RedissonLock
     */
    @Bean
    @ModuleBoolean("drarerex.redis-enable")
    public RedissonLock redissonLock() {
        // Spring calls this once for the default singleton scope, so every injection shares this
        // instance.
        return new RedissonLockImpl();
    }


    /**
     * zookeeper
     * @return ZkLock
     */
    @Bean
    public ZkLock zkLock() {
        // No condition is set here, so a ZkLock bean exists whenever this configuration loads.
        return new ZkLockImpl();
    }

}
