create table if not exists drarerex_lock (lock_key varchar(255) primary key, expire_time bigint not null);
