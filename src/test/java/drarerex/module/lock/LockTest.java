/*
 * Checks that Redis and database locks block a second holder, that a database lease expires, that
 * Config registers redissonLock only once drarerex.redis-enable is true, and that the channel
 * resolves names.
 */
package drarerex.module.lock;

import static org.junit.Assert.*;

import java.util.concurrent.*;
import java.util.function.*;

import drarerex.infra.context.api.lock.*;
import drarerex.module.lock.config.*;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class LockTest {

    static {
        // Runs before any test; DB_CLOSE_DELAY=-1 keeps the in-memory H2 database alive across the
        // new connection each update opens, and INIT loads lock.sql.
        System.setProperty("drarerex.db-url", "jdbc:h2:mem:lock;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:lock.sql'");
    }

    private final LockContextChannel channel = new LockContextChannel();

    @Test
    public void redisAndDbLocksExclude() throws Exception {
        RedissonLock redis = channel.listener(null, RedissonLock.class);
        DbLock db = channel.listener(null, DbLock.class);
        excludes(redis::lock, redis::unLock);
        excludes(db::lock, db::unLock);
    }

    /**
     * The second task must still be blocked after 500 ms and finish within 5 s of the release.
     */
    private static void excludes(BiConsumer<String, Integer> lock, Consumer<String> unLock) throws Exception {
        lock.accept("k", 30);
        Future<?> other = CompletableFuture.runAsync(() -> {
            lock.accept("k", 30);
            unLock.accept("k");
        });
        Thread.sleep(500);
        assertFalse(other.isDone());
        unLock.accept("k");
        other.get(5, TimeUnit.SECONDS);
    }

    @Test(timeout = 5000)
    public void dbLeaseRunsOut() {
        DbLock db = channel.listener(null, DbLock.class);
        // Never unlocked: the second lock succeeds only after the 1 s lease expires, inside the
        // 5000 ms timeout.
        db.lock("lease", 1);
        CompletableFuture.runAsync(() -> db.lock("lease", 1)).join();
    }

    @Test
    public void configRegistersRedissonOnlyWhenEnabled() {
        assertEquals("false true", beans());
        // The property stays set in this JVM afterward.
        System.setProperty("drarerex.redis-enable", "true");
        assertEquals("true true", beans());
    }

    private static String beans() {
        try (var ctx = new AnnotationConfigApplicationContext(Config.class)) {
            return ctx.containsBean("redissonLock") + " " + ctx.containsBean("zkLock");
        }
    }

    @Test
    public void channelByTypeAndName() {
        // Lookup by name with Object as the type must yield the matching implementation, and an
        // unknown name null.
        assertTrue(channel.listener("dbLock", Object.class) instanceof DbLock);
        assertTrue(channel.listener("redissonLock", Object.class) instanceof RedissonLock);
        assertNull(channel.listener("other", Object.class));
    }
}
