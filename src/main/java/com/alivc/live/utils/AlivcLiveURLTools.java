/*
 * Static string helpers for live push addresses. parseUrl splits a URL into its part before the
 * query, stored under KEY_BASIC_DOMAIN, plus one entry per query pair. parsePushChannelId reads
 * that KEY_BASIC_DOMAIN entry back to take its last path segment. The other helpers check a push
 * URL prefix or interactive parameters, compute an MD5 hex string, and parse longs without
 * throwing.
 */
package com.alivc.live.utils;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

public class AlivcLiveURLTools {

    private static final String TAG = "AlivcLiveURLTools";

    public static final String KEY_BASIC_DOMAIN = "BASIC_DOMAIN";
    public static final String RTMP_URL_PREFIX = "rtmp://";
    /**
     * Holds the same text as ARTC_URL_PREFIX, so the two prefix tests in checkPushUrl match the
     * same scheme.
     */
    public static final String RTC_URL_PREFIX = "artc://";
    public static final String ARTC_URL_PREFIX = "artc://";

    public static final String KEY_SDK_APP_ID = "sdkAppId";
    public static final String KEY_TIMESTAMP = "timestamp";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_USER_ID = "userId";
    public static boolean checkInteractiveURLParamsValid(String appid, String userid, String token,
                                                         String channel, long timestamp) {

        if (TextUtils.isEmpty(appid)
                || TextUtils.isEmpty(userid)
                || TextUtils.isEmpty(token)
                || TextUtils.isEmpty(channel)) {
            return false;
        }

        // The timestamp is in seconds and must be strictly later than now: with now at 1000, a
        // timestamp of 1000 is rejected.
        long currentTimestamp = System.currentTimeMillis() / 1000;
        if (timestamp <= currentTimestamp) {
            return false;
        }

        return true;

    }

    public static boolean checkPushUrl(@Nullable String url) throws IllegalArgumentException {
        // Trimming first lets surrounding whitespace pass. Null or blank gives false, and the
        // prefix match is case-sensitive.
        String trimUrl = trimUrl(url);
        return (!TextUtils.isEmpty(trimUrl)) && (trimUrl.startsWith(AlivcLiveURLTools.RTMP_URL_PREFIX)
                || trimUrl.startsWith(AlivcLiveURLTools.RTC_URL_PREFIX) || trimUrl.startsWith(AlivcLiveURLTools.ARTC_URL_PREFIX));
    }

    @Nullable
    public static String trimUrl(@Nullable String url) {
        // Null passes through unchanged, so callers must still handle null.
        if (url == null) return url;

        return url.trim();
    }

    public static String getMD5Str(String str) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("md5");
            byte[] bytes = messageDigest.digest(str.getBytes("utf-8"));
            // Signum 1 reads the bytes as a non-negative number, and %032x pads with leading
            // zeros, so the result is always 32 lowercase hex digits.
            return String.format("%032x", new BigInteger(1, bytes));
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static long safeParseLong(String num) {
        if (TextUtils.isEmpty(num)) {
            // Null, empty and unparsable input all give 0, so a 0 result cannot be told apart from
            // a parsed "0".
            return 0;
        }

        long value = 0;
        try {
            value = Long.parseLong(num);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * 解析推流URL，获取ChannelId
     */
    public static String parsePushChannelId(HashMap<String, String> params) {
        if (params != null && params.containsKey(KEY_BASIC_DOMAIN)) {
            String pushUrl = params.get(KEY_BASIC_DOMAIN);
            if (TextUtils.isEmpty(pushUrl)) {
                Log.e(TAG,"domain is null!");
                return "";
            }

            String[] strs = pushUrl.split("/");
            return strs[strs.length - 1];
        }

        Log.e(TAG, "params is null! " + params);
        return "";
    }

    public static HashMap<String, String> parseUrl(String pushUrl) {
        HashMap<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(pushUrl)) {
            return params;
        }

        // Only the first two pieces are used, so any text after a second '?' is dropped.
        String[] queryPushUrl = pushUrl.trim().split("\\?");
        params.put(KEY_BASIC_DOMAIN, queryPushUrl[0]);

        if (queryPushUrl.length == 1) {
            return params;
        }

        String[] queryPushParams = queryPushUrl[1].split("&");
        for (String item : queryPushParams) {
            // Items without '=' or with an empty value are skipped, and "a=b=c" keeps only "b". A
            // repeated key keeps its last value, and nothing is URL-decoded.
            String[] pair = item.split("=");
            if (pair.length >= 2) {
                params.put(pair[0], pair[1]);
            }
        }

        return params;
    }

}
