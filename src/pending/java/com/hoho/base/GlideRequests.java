/*
 * Subclasses Glide's RequestManager so that requests and options started here stay typed as this
 * package's GlideRequestBuilder and GlideRequestOptions, keeping chained calls on those types. The
 * as method is the one place builders are created; the asX, download and load overrides call the
 * superclass, which in Glide starts from as, and cast what comes back. setRequestOptions makes
 * sure the stored options are always a GlideRequestOptions. Two methods add SVGA builders, passing
 * the builder from as through helper calls.
 */
package com.hoho.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.glideplugin.s_2;

import androidx.annotation.CheckResult;

import androidx.annotation.DrawableRes;
import androidx.annotation.RawRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.net.URL;

public class GlideRequests extends RequestManager {

    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void setRequestOptions(@NonNull RequestOptions requestOptions) {
        // Options that are already a GlideRequestOptions are stored as they are, so they are not
        // wrapped a second time.
        if (requestOptions instanceof GlideRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            // 将外部传入的配置适配到GlideRequestOptions中
            super.setRequestOptions(new GlideRequestOptions().apply(requestOptions));
        }
    }

    /**
     * 当前交接点是为了适配返回值问题
     *
     * */

    @NonNull
    @Override
    public GlideRequests addDefaultRequestListener(RequestListener<Object> requestListener) {
        // The superclass returns this manager, so the cast holds and chained calls keep the
        // GlideRequests type.
        return (GlideRequests) super.addDefaultRequestListener(requestListener);
    }

    @NonNull
    @Override
    public synchronized GlideRequests s(@NonNull RequestOptions requestOptions) {
        // Stays synchronized like the superclass method it overrides; the cast again narrows the
        // returned manager.
        return (GlideRequests) super.s(requestOptions);
    }

    @NonNull
    @Override
    public synchronized GlideRequests W(@NonNull RequestOptions requestOptions) {
        // Same pattern as s: delegate under the lock, then narrow the returned manager.
        return (GlideRequests) super.W(requestOptions);
    }

    @NonNull
    @Override
    @CheckResult
    public <ResourceType> GlideRequestBuilder<ResourceType> as(
            @NonNull Class<ResourceType> resourceClass) {
        // Every builder comes from here, tied to this manager and its context, which is what lets
        // the casts in the other methods succeed.
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        // The superclass builds this through as(Bitmap.class), so the result is already a
        // GlideRequestBuilder.
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<File> x() {
        // Narrows the superclass result to GlideRequestBuilder<File>.
        return (GlideRequestBuilder<File>) super.x();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<GifDrawable> asGif() {
        return (GlideRequestBuilder<GifDrawable>) super.asGif();
    }

    @NonNull
    @CheckResult
    public GlideRequestBuilder<SVGAVideoEntity> asSvgaEntity() {
        // A builder for SVGAVideoEntity is made by as and passed through s_2.a; the result is cast
        // back to the builder type.
        return (GlideRequestBuilder<SVGAVideoEntity>) s_2.a(as(SVGAVideoEntity.class));
    }

    @NonNull
    @CheckResult
    public GlideRequestBuilder<SVGADrawable> asSvgaDrawable() {
        // Same as asSvgaEntity, but for SVGADrawable and passed through s_2.b.
        return (GlideRequestBuilder<SVGADrawable>) s_2.b(as(SVGADrawable.class));
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<File> download(@Nullable Object model) {
        // The File builder here starts from as, so the cast to GlideRequestBuilder holds for
        // whatever model is given.
        return (GlideRequestBuilder<File>) super.download(model);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequestBuilder<File> C() {
        return (GlideRequestBuilder<File>) super.C();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable Bitmap bitmap) {
        return (GlideRequestBuilder<Drawable>) super.load(bitmap);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<Drawable>) super.load(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable Uri uri) {
        return (GlideRequestBuilder<Drawable>) super.load(uri);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable File file) {
        return (GlideRequestBuilder<Drawable>) super.load(file);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable @RawRes @DrawableRes Integer resourceId) {
        return (GlideRequestBuilder<Drawable>) super.load(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable Object model) {
        // The model may be of any type; Glide chooses how to load it when the request runs.
        return (GlideRequestBuilder<Drawable>) super.load(model);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable String string) {
        return (GlideRequestBuilder<Drawable>) super.load(string);
    }

    @Deprecated
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable URL url) {
        // Kept deprecated to match the overridden method.
        return (GlideRequestBuilder<Drawable>) super.load(url);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable byte[] bytes) {
        // The bytes are the image data itself, so no lookup of a path or resource is needed.
        return (GlideRequestBuilder<Drawable>) super.load(bytes);
    }
}
