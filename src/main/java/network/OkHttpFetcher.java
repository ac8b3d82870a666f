/*
 * Glide data fetcher that loads a GlideUrl over OkHttp and hands the body to Glide as an
 * InputStream. loadData copies the url and its headers into a request, stores Glide's callback and
 * enqueues the call with this object as OkHttp's callback; onResponse or onFailure then reports to
 * Glide from OkHttp's thread. cancel aborts the pending call, and cleanup closes what onResponse
 * opened and drops the callback.
 */
package network;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;
import com.bumptech.glide.util.Preconditions;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpFetcher implements DataFetcher<InputStream>, Callback {
    private static final String TAG = "OkHttpFetcher";
    private final Call.Factory callFactory;
    private final GlideUrl url;
    private InputStream stream;
    private ResponseBody responseBody;
    private DataFetcher.DataCallback<? super InputStream> callback;
    /**
     * Volatile because cancel may read it on a different thread from the one loadData set it on.
     */
    private volatile Call call;

    public OkHttpFetcher(Call.Factory callFactory, GlideUrl url) {
        this.callFactory = callFactory;
        this.url = url;
    }

    @Override
    @NonNull
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public void cleanup() {
        try {
            // The stream is closed before the body; an IOException here is swallowed so the body
            // close below still runs.
            if (stream != null) {
                stream.close();
            }
        } catch (IOException ignored) {
            // 忽略
        }
        if (responseBody != null) {
            responseBody.close();
        }
        callback = null;
    }

    @Override
    @NonNull
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    @Override
    public void cancel() {
        // Read once into a local so the null check and cancel() act on the same call.
        Call local = call;
        if (local != null) {
            local.cancel();
        }
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super InputStream> callback) {
        Request.Builder requestBuilder = new Request.Builder().url(url.toStringUrl());
        for (Map.Entry<String, String> headerEntry : url.getHeaders().entrySet()) {
            requestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }
        Request request = requestBuilder.build();
        this.callback = callback;

        call = callFactory.newCall(request);
        call.enqueue(this);
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "OkHttp failed to obtain result", e);
        }
        callback.onLoadFailed(e);
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        // Kept even for a failed status so cleanup can close it.
        responseBody = response.body();
        // isSuccessful means a 2xx status; a 404, for example, goes to the else branch.
        if (response.isSuccessful()) {
            long contentLength = Preconditions.checkNotNull(responseBody).contentLength();
            stream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
            callback.onDataReady(stream);
        } else {
            // The failure carries the HTTP status message and code, such as 404.
            callback.onLoadFailed(new HttpException(response.message(), response.code()));
        }
    }
}
