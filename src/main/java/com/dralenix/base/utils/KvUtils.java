package com.dralenix.base.utils;

import com.tencent.mmkv.MMKV;

/**
 * Typed key-value storage over MMKV's default instance; MMKV.initialize must have run first.
 */
public final class KvUtils {
    public static final KvUtils INSTANCE = new KvUtils();

    private KvUtils() {
    }

    public void encode(String key, Object value) {
        MMKV kv = MMKV.defaultMMKV();
        if (value instanceof Boolean) {
            kv.encode(key, (Boolean) value);
        } else if (value instanceof Integer) {
            kv.encode(key, (Integer) value);
        } else if (value instanceof Long) {
            kv.encode(key, (Long) value);
        } else {
            // Any other type, Float and Double included, is stored as its toString text. Null
            // stores a null string.
            kv.encode(key, value == null ? null : value.toString());
        }
    }

    /** A key that isn't stored gives "", which every caller reads as empty. */
    public String decodeString(String key) {
        String value = MMKV.defaultMMKV().decodeString(key);
        return value == null ? "" : value;
    }

    /**
     * A missing key reads as MMKV's default: false here, 0 for int and long.
     */
    public boolean decodeBoolean(String key) {
        return MMKV.defaultMMKV().decodeBool(key);
    }

    public int decodeInt(String key) {
        return MMKV.defaultMMKV().decodeInt(key);
    }

    public long decodeLong(String key) {
        return MMKV.defaultMMKV().decodeLong(key);
    }
}
