// Stand-in for MMKV (com.tencent.mmkv), a native key-value store: each MMKV hands on to a
// SharedPreferences file of its own ("mmkv_" + id). Byte arrays and Parcelables are kept as Base64.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.lang.reflect.Field;

/**
 * Each call fetches the preferences file again through the context that initialize set, so every
 * instance made for the same id reads and writes one file. Writes use apply and return true, and a
 * null String, byte array or Parcelable removes the key. Reading a key stored as another type,
 * Base64 that fails to decode, or a class with no public CREATOR gives the default or null.
 */
public class MMKV {
    private static Context appContext;
    private static String rootDir;
    private static MMKV defaultInstance;

    private final String name;

    private MMKV(String name) {
        this.name = name;
    }

    /** Looked up on each use, so an instance kept across a re-initialize reads the current store. */
    private SharedPreferences prefs() {
        return appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        rootDir = appContext.getFilesDir().getAbsolutePath() + "/mmkv";
        defaultInstance = null;
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        if (appContext == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        if (defaultInstance == null) defaultInstance = mmkvWithID("mmkv.default");
        return defaultInstance;
    }

    public static MMKV mmkvWithID(String mmapID) {
        if (appContext == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        return new MMKV("mmkv_" + mmapID);
    }

    public boolean encode(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
        return true;
    }

    public boolean encode(String key, int value) {
        prefs().edit().putInt(key, value).apply();
        return true;
    }

    public boolean encode(String key, long value) {
        prefs().edit().putLong(key, value).apply();
        return true;
    }

    public boolean encode(String key, float value) {
        prefs().edit().putFloat(key, value).apply();
        return true;
    }

    public boolean encode(String key, String value) {
        if (value == null) removeValueForKey(key);
        else prefs().edit().putString(key, value).apply();
        return true;
    }

    public boolean encode(String key, byte[] value) {
        if (value == null) removeValueForKey(key);
        else prefs().edit().putString(key, Base64.encodeToString(value, Base64.NO_WRAP)).apply();
        return true;
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        Parcel p = Parcel.obtain();
        try {
            value.writeToParcel(p, 0);
            return encode(key, p.marshall());
        } finally {
            p.recycle();
        }
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        try {
            return prefs().getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public int decodeInt(String key, int defaultValue) {
        try {
            return prefs().getInt(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public long decodeLong(String key, long defaultValue) {
        try {
            return prefs().getLong(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        try {
            return prefs().getString(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public byte[] decodeBytes(String key) {
        String s = decodeString(key, null);
        if (s == null) return null;
        try {
            return Base64.decode(s, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        byte[] bytes = decodeBytes(key);
        if (bytes == null || tClass == null) return null;
        Parcel p = Parcel.obtain();
        try {
            p.unmarshall(bytes, 0, bytes.length);
            p.setDataPosition(0);
            Field f = tClass.getField("CREATOR");
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) f.get(null);
            return creator.createFromParcel(p);
        } catch (Exception e) {
            return null;
        } finally {
            p.recycle();
        }
    }

    // SharedPreferences-style members the app calls on MMKV.

    public boolean getBoolean(String key, boolean defValue) {
        return decodeBool(key, defValue);
    }

    public float getFloat(String key, float defValue) {
        try {
            return prefs().getFloat(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public MMKV putFloat(String key, float value) {
        encode(key, value);
        return this;
    }

    public void removeValueForKey(String key) {
        prefs().edit().remove(key).apply();
    }
}
