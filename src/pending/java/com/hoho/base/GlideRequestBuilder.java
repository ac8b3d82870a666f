/*
 * Extends Glide's RequestBuilder so the generic GlideRequestBuilder<TranscodeType> type survives a
 * whole chain of calls, letting option setters, thumbnail and listener setters, and the overloads
 * taking a Bitmap, Drawable, Uri, File, resource id, Object, String, URL or byte array be mixed
 * freely. All but one override forward to the same-named superclass method and apply an unchecked
 * generic cast to the result. The exception is g1(), which builds a new builder with File as its
 * result class from this one and applies RequestBuilder.y1 to it. The two constructors mirror the
 * superclass: one takes the Glide instance, request manager, result class and context, and the
 * other takes an existing builder.
 */
package com.hoho.base;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.annotation.DrawableRes;

import java.io.File;
import java.net.URL;

/** 链式调用均返回本类型的 {@link RequestBuilder}。 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

	/**
	 * Passes all four arguments straight to the superclass. transcodeClass binds TranscodeType, so
	 * Drawable.class yields a GlideRequestBuilder<Drawable>.
	 */
	public GlideRequestBuilder(
			@NonNull Glide glide,
			@NonNull RequestManager requestManager,
			@NonNull Class<TranscodeType> transcodeClass,
			@NonNull Context context) {
		super(glide, requestManager, transcodeClass, context);
	}

	/**
	 * Starts from another builder, whose result type may differ, with the result class given here.
	 * g1() uses this constructor with File.class and itself as other.
	 */
	public GlideRequestBuilder(
			@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
		super(transcodeClass, other);
	}
	
	/**
	 * From here on, each override casts the superclass result to
	 * GlideRequestBuilder<TranscodeType>. The cast is unchecked: at run time the JVM verifies only
	 * the erased class GlideRequestBuilder, not the type argument.
	 */
	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> C0(@Nullable Drawable errorDrawable) {
		return (GlideRequestBuilder<TranscodeType>) super.C0(errorDrawable);
	}

	/**
	 * 为此请求设置优先级。
	 */
	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> D0(@NonNull Priority priority) {
		return (GlideRequestBuilder<TranscodeType>) super.D0(priority);
	}

	/**
	 * Y ties the value to the option, so a mismatched pair fails at compile time rather than at
	 * load time.
	 */
	@CheckResult
	@NonNull
	@Override
	public <Y> GlideRequestBuilder<TranscodeType> I0(@NonNull Option<Y> option, @NonNull Y value) {
		return (GlideRequestBuilder<TranscodeType>) super.I0(option, value);
	}

	/**
	 * 设置此请求的签名。
	 */
	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> J0(@NonNull Key signature) {
		return (GlideRequestBuilder<TranscodeType>) super.J0(signature);
	}

	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> K0(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
		return (GlideRequestBuilder<TranscodeType>) super.K0(sizeMultiplier);
	}

	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> L0(boolean skipMemoryCache) {
		return (GlideRequestBuilder<TranscodeType>) super.L0(skipMemoryCache);
	}

	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> M0(@Nullable Resources.Theme theme) {
		return (GlideRequestBuilder<TranscodeType>) super.M0(theme);
	}

	@CheckResult
	@Override
	@NonNull
	public GlideRequestBuilder<TranscodeType>  F1(float thumbSizeMultiplier) {
		return (GlideRequestBuilder<TranscodeType>)super.F1(thumbSizeMultiplier);
	}

	/**
	 * The thumbnail must have the same TranscodeType as this builder, which the parameter type
	 * enforces at compile time.
	 */
	@CheckResult
	@Override
	@NonNull
	public GlideRequestBuilder<TranscodeType> G1(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
		return (GlideRequestBuilder<TranscodeType>)super.G1(thumbnailRequest);
	}

	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> X0(@Nullable RequestListener<TranscodeType> requestListener) {
		return (GlideRequestBuilder<TranscodeType>) super.X0(requestListener);
	}

	@CheckResult
	@SafeVarargs
	@NonNull
	@Override
	public final GlideRequestBuilder<TranscodeType> H1(@Nullable RequestBuilder<TranscodeType>... thumbnails) {
		return (GlideRequestBuilder<TranscodeType>) super.H1(thumbnails);
	}

	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> u(@NonNull Class<?> resourceClass) {
		return (GlideRequestBuilder<TranscodeType>) super.u(resourceClass);
	}

	/**
	 * The wildcard accepts transition options for TranscodeType or any supertype of it, for
	 * example options written for Drawable when TranscodeType is a Drawable subclass.
	 */
	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> I1(@NonNull TransitionOptions<?, ? super TranscodeType> options) {
		return (GlideRequestBuilder<TranscodeType>) super.I1(options);
	}

	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> v() {
		return (GlideRequestBuilder<TranscodeType>) super.v();
	}

	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> V0(boolean isRequired) {
		return (GlideRequestBuilder<TranscodeType>) super.V0(isRequired);
	}

	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> w(@NonNull DiskCacheStrategy strategy) {
		return (GlideRequestBuilder<TranscodeType>) super.w(strategy);
	}

	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> W0(boolean onlyRetrieveFromCache) {
		return (GlideRequestBuilder<TranscodeType>) super.W0(onlyRetrieveFromCache);
	}

	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> x() {
		return (GlideRequestBuilder<TranscodeType>) super.x();
	}

	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> y() {
		return (GlideRequestBuilder<TranscodeType>) super.y();
	}

	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> z(@NonNull DownsampleStrategy downsampleStrategy) {
		return (GlideRequestBuilder<TranscodeType>) super.z(downsampleStrategy);
	}

	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> A(@NonNull Bitmap.CompressFormat compressFormat) {
		return (GlideRequestBuilder<TranscodeType>) super.A(compressFormat);
	}

	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> B(@IntRange(from = 0, to = 100) int quality) {
		return (GlideRequestBuilder<TranscodeType>) super.B(quality);
	}

	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> C(@DrawableRes int resourceId) {
		return (GlideRequestBuilder<TranscodeType>) super.C(resourceId);
	}

	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> D(@Nullable Drawable drawable) {
		return (GlideRequestBuilder<TranscodeType>) super.D(drawable);
	}

	@Override
	@NonNull
	public GlideRequestBuilder<TranscodeType> f1(
			@Nullable RequestBuilder<TranscodeType> thumbRequest) {
		return (GlideRequestBuilder<TranscodeType>) super.f1(thumbRequest);
	}

	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> E(@DrawableRes int resourceId) {
		return (GlideRequestBuilder<TranscodeType>) super.E(resourceId);
	}

	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> F(@Nullable Drawable drawable) {
		return (GlideRequestBuilder<TranscodeType>) super.F(drawable);
	}

	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> G() {
		return (GlideRequestBuilder<TranscodeType>) super.G();
	}

	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> H(@NonNull DecodeFormat decodeFormat) {
		return (GlideRequestBuilder<TranscodeType>) super.H(decodeFormat);
	}

	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> I(@IntRange(from = 0) long frameTimeMicros) {
		return (GlideRequestBuilder<TranscodeType>) super.I(frameTimeMicros);
	}

	/**
	 * The result type changes from TranscodeType to File, so this method builds a new
	 * GlideRequestBuilder from this one instead of casting. b(RequestBuilder.y1) then applies
	 * those options, and because b returns GlideRequestBuilder<TranscodeType> with TranscodeType
	 * bound to File, the chain already has the declared type.
	 */
	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<File> g1() {
		return new GlideRequestBuilder<>(File.class, this).b(RequestBuilder.y1);
	}

	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> p1(@Nullable RequestListener<TranscodeType> targetListener) {
		return (GlideRequestBuilder<TranscodeType>) super.p1(targetListener);
	}

	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> m(@Nullable Bitmap bitmap) {
		return (GlideRequestBuilder<TranscodeType>) super.m(bitmap);
	}

	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> i(@Nullable Drawable drawable) {
		return (GlideRequestBuilder<TranscodeType>) super.i(drawable);
	}

	/**
	 * Each of the overloads from here through g(byte[]) takes a different model type, and all of
	 * them accept null as their annotations state.
	 */
	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> f(@Nullable Uri uri) {
		return (GlideRequestBuilder<TranscodeType>) super.f(uri);
	}


	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> h(@Nullable File file) {
		return (GlideRequestBuilder<TranscodeType>) super.h(file);
	}

	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> q(@Nullable @RawRes @DrawableRes Integer resourceId) {
		return (GlideRequestBuilder<TranscodeType>) super.q(resourceId);
	}

	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> o(@Nullable Object model) {
		return (GlideRequestBuilder<TranscodeType>) super.o(model);
	}

	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> t(@Nullable String string) {
		return (GlideRequestBuilder<TranscodeType>) super.t(string);
	}

	@CheckResult
	@Deprecated
	@Override
	public GlideRequestBuilder<TranscodeType> e(@Nullable URL url) {
		return (GlideRequestBuilder<TranscodeType>) super.e(url);
	}

	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> g(@Nullable byte[] model) {
		return (GlideRequestBuilder<TranscodeType>) super.g(model);
	}

	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> q0(boolean isLocked) {
		return (GlideRequestBuilder<TranscodeType>) super.q0(isLocked);
	}

	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> r0() {
		return (GlideRequestBuilder<TranscodeType>) super.r0();
	}

	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> s0() {
		return (GlideRequestBuilder<TranscodeType>) super.s0();
	}

	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> t0() {
		return (GlideRequestBuilder<TranscodeType>) super.t0();
	}

	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> u0() {
		return (GlideRequestBuilder<TranscodeType>) super.u0();
	}

	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> w0(@NonNull Transformation<Bitmap> transformation) {
		return (GlideRequestBuilder<TranscodeType>) super.w0(transformation);
	}

	/**
	 * Y binds the resource class and its transformation, so a Transformation<Bitmap> cannot be
	 * paired with an unrelated class.
	 */
	@CheckResult
	@NonNull
	@Override
	public <Y> GlideRequestBuilder<TranscodeType> y0(@NonNull Class<Y> resourceClass,
													 @NonNull Transformation<Y> transformation) {
		return (GlideRequestBuilder<TranscodeType>) super.y0(resourceClass, transformation);
	}

	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> N0(@IntRange(from = 0) int frameNumber) {
		return (GlideRequestBuilder<TranscodeType>) super.N0(frameNumber);
	}

	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> O0(@NonNull Transformation<Bitmap> transformation) {
		return (GlideRequestBuilder<TranscodeType>) super.O0(transformation);
	}

	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> j() {
		return (GlideRequestBuilder<TranscodeType>) super.j();
	}

	@CheckResult
	@NonNull
	@Override
	public <Y> GlideRequestBuilder<TranscodeType> R0(@NonNull Class<Y> resourceClass,
													 @NonNull Transformation<Y> transformation) {
		return (GlideRequestBuilder<TranscodeType>) super.R0(resourceClass, transformation);
	}

	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> l() {
		return (GlideRequestBuilder<TranscodeType>) super.l();
	}

	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> T0(@NonNull Transformation<Bitmap>... transformations) {
		return (GlideRequestBuilder<TranscodeType>) super.T0(transformations);
	}

	@Deprecated
	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> U0(@NonNull Transformation<Bitmap>... transformations) {
		return (GlideRequestBuilder<TranscodeType>) super.U0(transformations);
	}

	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> z0(int width) {
		return (GlideRequestBuilder<TranscodeType>) super.z0(width);
	}

	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> A0(int width, int height) {
		return (GlideRequestBuilder<TranscodeType>) super.A0(width, height);
	}

	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> B0(@DrawableRes int errorId) {
		return (GlideRequestBuilder<TranscodeType>) super.B0(errorId);
	}

	/**
	 * Accepts any BaseRequestOptions, including an AppRequestOptions. g1() depends on this
	 * override to keep the GlideRequestBuilder type after applying y1.
	 */
	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> b(@NonNull BaseRequestOptions<?> o) {
		return (GlideRequestBuilder<TranscodeType>) super.b(o);
	}

	@CheckResult
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> d() {
		return (GlideRequestBuilder<TranscodeType>) super.d();
	}

	@CheckResult
	@Override
	public GlideRequestBuilder<TranscodeType> clone() {
		return (GlideRequestBuilder<TranscodeType>) super.clone();
	}
}
