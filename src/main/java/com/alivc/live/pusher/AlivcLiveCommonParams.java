/*
 * A process-wide enum singleton that holds one shared map of app, device and OS descriptors under
 * short keys. The map stays empty until initCommonProperties is called with a non-null Context,
 * and that first successful call fills it. getCommonProperties hands out the live map, so callers
 * see the values only after that first call. The unique id is fixed once per process and is also
 * copied into the map.
 */
package com.alivc.live.pusher;

import android.content.Context;
import android.os.Build;

import com.alivc.live.pusher.logreport.core.AliLiveInfoUtils;
import com.alivc.live.utils.AppUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.UUID;

enum AlivcLiveCommonParams {
    INSTANCE;

    private final static String KEY_UNIQUE_ID = "unique_id";
    private final static String KEY_DEVICE_ID = "device_id";
    private final static String KEY_APP_ID = "app_id";
    private final static String KEY_APP_NAME = "app_n";
    private final static String KEY_APP_VERSION = "app_v";
    private final static String KEY_OS = "osn";
    private final static String KEY_OS_VERSION = "osv";
    private final static String KEY_DEVICE_BRAND = "brand";
    private final static String KEY_DEVICE_MODEL = "den";
    private final static String ANDROID_OS_NAME = "Android";
    private final static String KEY_BUILD_ENVIRONMENT = "envir";
    /**
     * Static, so it is generated once when the class loads and stays the same for the whole
     * process.
     */
    private final static String mUniqueId = UUID.randomUUID().toString();
    private final HashMap<String, String> mCommonProperties = new HashMap<>();

    @NonNull
    public HashMap<String, String> getCommonProperties() {
        // Returns the backing map itself, not a copy; it is empty before a successful
        // initCommonProperties.
        return mCommonProperties;
    }

    @NonNull
    public String getUniqueId() {
        return mUniqueId;
    }

    public void initCommonProperties(@Nullable Context context) {
        if (context == null) {
            return;
        }
        // The map is filled only once, so later calls, even with a different Context, leave the
        // first values in place.
        if (!mCommonProperties.isEmpty()) {
            return;
        }

        mCommonProperties.put(KEY_UNIQUE_ID, mUniqueId);
        mCommonProperties.put(KEY_DEVICE_ID, AliLiveInfoUtils.getDeviceUUID());
        mCommonProperties.put(KEY_APP_ID, AppUtil.getAppId(context));
        mCommonProperties.put(KEY_APP_NAME, AppUtil.getAppName(context));
        mCommonProperties.put(KEY_APP_VERSION, getAppVersionName(context));
        mCommonProperties.put(KEY_OS, ANDROID_OS_NAME);
        mCommonProperties.put(KEY_OS_VERSION, Build.VERSION.RELEASE);
        mCommonProperties.put(KEY_DEVICE_BRAND, Build.BRAND);
        mCommonProperties.put(KEY_DEVICE_MODEL, Build.MODEL);
        mCommonProperties.put(KEY_BUILD_ENVIRONMENT, AppUtil.getApkBuildType(context));
    }

    /**
     * For example, version name 1.2 with version code 5 gives "1.2,5".
     */
    @NonNull
    private static String getAppVersionName(@NonNull Context mContext) {
        // versionName + "," + versionCode
        return AppUtil.getPackageVersionName(mContext) + ','
                + AppUtil.getPackageVersionCode(mContext);
    }
}
