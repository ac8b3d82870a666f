// Stand-in for Aliyun SLS logging (com.aliyun.sls.android.producer), a log service not rebuilt here.
package com.aliyun.sls.android.producer;

import java.util.LinkedHashMap;
import java.util.Map;

public class Log {
    private final Map<String, String> content = new LinkedHashMap<>();

    public void putContent(String key, String value) {
        content.put(key, value);
    }

    public Map<String, String> getContent() {
        return content;
    }
}
