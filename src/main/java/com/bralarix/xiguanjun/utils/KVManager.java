/*
 * Process-wide singleton that passes typed reads and one generic write to KvUtils.INSTANCE and
 * keeps no state of its own. The nested holder class creates the single instance when getInstance
 * first touches it, and class initialization runs that creation only once, even across threads.
 */
package com.bralarix.xiguanjun.utils;

import com.dralenix.base.utils.KvUtils;

public class KVManager {


    private KVManager() {

    }

    public void set(String key, Object value) {
        KvUtils.INSTANCE.encode(key, value);
    }

    public String getString(String key) {
        return KvUtils.INSTANCE.decodeString(key);
    }

    public boolean getBoolean(String key) {
        return KvUtils.INSTANCE.decodeBoolean(key);
    }

    public int getInt(String key) {
        return KvUtils.INSTANCE.decodeInt(key);
    }

    public long getLong(String key) {
        return KvUtils.INSTANCE.decodeLong(key);
    }

    private static class Inner {
        private static final KVManager inner = new KVManager();
    }

    public static KVManager getInstance() {
        return Inner.inner;
    }

}
