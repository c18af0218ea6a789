/*
 * Keeps one row per held key in drarerex_lock; lock clears an expired row then inserts, and on an
 * SQLState of class 23 waits 100 ms and retries.
 */
package drarerex.module.lock.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.concurrent.locks.LockSupport;

import drarerex.infra.context.api.lock.DbLock;

/**
 * <p>
 * 数据库锁，表见 lock.sql，地址取系统属性 drarerex.db-url
 */
public class DbLockImpl implements DbLock {

    @Override
    public void lock(String key, Integer leasetime) {
        while (true) {
            long now = System.currentTimeMillis();
            try {
                // Only an expired row is removed, so a live holder keeps the key.
                update("delete from drarerex_lock where lock_key = ? and expire_time < ?", key, now);
                // Lease is in seconds: 30 gives an expire_time 30000 ms past now; an insert
                // rejected with class 23 lands in the catch.
                update("insert into drarerex_lock (lock_key, expire_time) values (?, ?)", key, now + leasetime * 1000L);
                return;
            } catch (SQLException e) {
                // String.valueOf turns a null state into "null", so it is rethrown like any non-23
                // error.
                if (!String.valueOf(e.getSQLState()).startsWith("23")) {
                    throw new IllegalStateException(e);
                }
            }
            // 已被占用，稍后重试
            LockSupport.parkNanos(100_000_000L);
        }
    }

    @Override
    public void unLock(String key) {
        try {
            update("delete from drarerex_lock where lock_key = ?", key);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Each call opens its own connection from drarerex.db-url, so delete and insert run as
     * separate statements; values bind to parameters 1, 2, ... in order.
     */
    private static void update(String sql, Object... values) throws SQLException {
        try (Connection conn = DriverManager.getConnection(System.getProperty("drarerex.db-url"));
             PreparedStatement ps = conn.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            ps.executeUpdate();
        }
    }
}
