// Stand-in for Aliyun SLS logging (com.aliyun.sls.android.producer), a log service not rebuilt
// here: added logs are kept in memory with the config's tags and topic (for tests); nothing is sent.
package com.aliyun.sls.android.producer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LogProducerClient {
    private final LogProducerConfig config;
    /** Each added log's content plus the config tags, in order. */
    public final List<Map<String, String>> added = Collections.synchronizedList(new ArrayList<>());

    public LogProducerClient(LogProducerConfig config, LogProducerCallback callback) {
        this.config = config;
    }

    public int addLog(Log log) {
        if (log == null) return 1;
        Map<String, String> entry = new LinkedHashMap<>(config.tags);
        if (config.topic != null) entry.put("__topic__", config.topic);
        entry.putAll(log.getContent());
        added.add(entry);
        return 0;
    }
}
