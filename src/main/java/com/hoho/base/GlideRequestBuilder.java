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

import d.e0_2;
import d.g0_2;
import d.k0_2;
import d.r_2;

import java.io.File;
import java.net.URL;

/** 链式调用均返回本类型的 {@link RequestBuilder}。 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

	/**
	 * Passes everything to RequestBuilder unchanged. The transcode class fixes TranscodeType for
	 * the whole chain built from this object.
	 */
	public GlideRequestBuilder(
			@e0_2 Glide glide,
			@e0_2 RequestManager requestManager,
			@e0_2 Class<TranscodeType> transcodeClass,
			@e0_2 Context context) {
		super(glide, requestManager, transcodeClass, context);
	}

	/**
	 * Starts a builder for a possibly different transcode class from an existing builder of any
	 * type. g1() relies on this to produce a File builder.
	 */
	public GlideRequestBuilder(
			@e0_2 Class<TranscodeType> transcodeClass, @e0_2 RequestBuilder<?> other) {
		super(transcodeClass, other);
	}
	
	/**
	 * Overrides in this class only call the superclass and cast its result, so chained calls keep
	 * the GlideRequestBuilder type. Because of erasure, the cast checks only the raw class and
	 * cannot verify TranscodeType at run time. A result of another class throws
	 * ClassCastException.
	 */
	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> C0(@g0_2 Drawable errorDrawable) {
		return (GlideRequestBuilder<TranscodeType>) super.C0(errorDrawable);
	}

	/**
	 * 为此请求设置优先级。
	 */
	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> D0(@e0_2 Priority priority) {
		return (GlideRequestBuilder<TranscodeType>) super.D0(priority);
	}

	@CheckResult
	@e0_2
	@Override
	public <Y> GlideRequestBuilder<TranscodeType> I0(@e0_2 Option<Y> option, @e0_2 Y value) {
		return (GlideRequestBuilder<TranscodeType>) super.I0(option, value);
	}

	/**
	 * 设置此请求的签名。
	 */
	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> J0(@e0_2 Key signature) {
		return (GlideRequestBuilder<TranscodeType>) super.J0(signature);
	}

	/**
	 * Like the other range annotations here, the 0 to 1 bound is only a lint hint. This override
	 * passes the value through unchecked.
	 */
	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> K0(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
		return (GlideRequestBuilder<TranscodeType>) super.K0(sizeMultiplier);
	}

	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> L0(boolean skipMemoryCache) {
		return (GlideRequestBuilder<TranscodeType>) super.L0(skipMemoryCache);
	}

	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> M0(@g0_2 Resources.Theme theme) {
		return (GlideRequestBuilder<TranscodeType>) super.M0(theme);
	}

	/**
	 * thumbSizeMultiplier carries no range annotation, so lint applies no bound check to it here.
	 */
	@CheckResult
	@Override
	@e0_2
	public GlideRequestBuilder<TranscodeType>  F1(float thumbSizeMultiplier) {
		return (GlideRequestBuilder<TranscodeType>)super.F1(thumbSizeMultiplier);
	}

	@CheckResult
	@Override
	@e0_2
	public GlideRequestBuilder<TranscodeType> G1(@g0_2 RequestBuilder<TranscodeType> thumbnailRequest) {
		return (GlideRequestBuilder<TranscodeType>)super.G1(thumbnailRequest);
	}

	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> X0(@g0_2 RequestListener<TranscodeType> requestListener) {
		return (GlideRequestBuilder<TranscodeType>) super.X0(requestListener);
	}

	@CheckResult
	@SafeVarargs
	@e0_2
	@Override
	public final GlideRequestBuilder<TranscodeType> H1(@g0_2 RequestBuilder<TranscodeType>... thumbnails) {
		return (GlideRequestBuilder<TranscodeType>) super.H1(thumbnails);
	}

	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> u(@e0_2 Class<?> resourceClass) {
		return (GlideRequestBuilder<TranscodeType>) super.u(resourceClass);
	}

	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> I1(@e0_2 TransitionOptions<?, ? super TranscodeType> options) {
		return (GlideRequestBuilder<TranscodeType>) super.I1(options);
	}

	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> v() {
		return (GlideRequestBuilder<TranscodeType>) super.v();
	}

	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> V0(boolean isRequired) {
		return (GlideRequestBuilder<TranscodeType>) super.V0(isRequired);
	}

	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> w(@e0_2 DiskCacheStrategy strategy) {
		return (GlideRequestBuilder<TranscodeType>) super.w(strategy);
	}

	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> W0(boolean onlyRetrieveFromCache) {
		return (GlideRequestBuilder<TranscodeType>) super.W0(onlyRetrieveFromCache);
	}

	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> x() {
		return (GlideRequestBuilder<TranscodeType>) super.x();
	}

	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> y() {
		return (GlideRequestBuilder<TranscodeType>) super.y();
	}

	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> z(@e0_2 DownsampleStrategy downsampleStrategy) {
		return (GlideRequestBuilder<TranscodeType>) super.z(downsampleStrategy);
	}

	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> A(@e0_2 Bitmap.CompressFormat compressFormat) {
		return (GlideRequestBuilder<TranscodeType>) super.A(compressFormat);
	}

	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> B(@IntRange(from = 0, to = 100) int quality) {
		return (GlideRequestBuilder<TranscodeType>) super.B(quality);
	}

	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> C(@r_2 int resourceId) {
		return (GlideRequestBuilder<TranscodeType>) super.C(resourceId);
	}

	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> D(@g0_2 Drawable drawable) {
		return (GlideRequestBuilder<TranscodeType>) super.D(drawable);
	}

	@Override
	@e0_2
	public GlideRequestBuilder<TranscodeType> f1(
			@g0_2 RequestBuilder<TranscodeType> thumbRequest) {
		return (GlideRequestBuilder<TranscodeType>) super.f1(thumbRequest);
	}

	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> E(@r_2 int resourceId) {
		return (GlideRequestBuilder<TranscodeType>) super.E(resourceId);
	}

	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> F(@g0_2 Drawable drawable) {
		return (GlideRequestBuilder<TranscodeType>) super.F(drawable);
	}

	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> G() {
		return (GlideRequestBuilder<TranscodeType>) super.G();
	}

	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> H(@e0_2 DecodeFormat decodeFormat) {
		return (GlideRequestBuilder<TranscodeType>) super.H(decodeFormat);
	}

	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> I(@IntRange(from = 0) long frameTimeMicros) {
		return (GlideRequestBuilder<TranscodeType>) super.I(frameTimeMicros);
	}

	/**
	 * The File builder is created from this builder, and b(...) then merges the options held in
	 * RequestBuilder.y1. Because b is overridden in this class, the result already has type
	 * GlideRequestBuilder<File> and needs no cast.
	 */
	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<File> g1() {
		return new GlideRequestBuilder<>(File.class, this).b(RequestBuilder.y1);
	}

	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> p1(@g0_2 RequestListener<TranscodeType> targetListener) {
		return (GlideRequestBuilder<TranscodeType>) super.p1(targetListener);
	}

	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> m(@g0_2 Bitmap bitmap) {
		return (GlideRequestBuilder<TranscodeType>) super.m(bitmap);
	}

	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> i(@g0_2 Drawable drawable) {
		return (GlideRequestBuilder<TranscodeType>) super.i(drawable);
	}

	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> f(@g0_2 Uri uri) {
		return (GlideRequestBuilder<TranscodeType>) super.f(uri);
	}


	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> h(@g0_2 File file) {
		return (GlideRequestBuilder<TranscodeType>) super.h(file);
	}

	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> q(@g0_2 @k0_2 @r_2 Integer resourceId) {
		return (GlideRequestBuilder<TranscodeType>) super.q(resourceId);
	}

	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> o(@g0_2 Object model) {
		return (GlideRequestBuilder<TranscodeType>) super.o(model);
	}

	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> t(@g0_2 String string) {
		return (GlideRequestBuilder<TranscodeType>) super.t(string);
	}

	@CheckResult
	@Deprecated
	@Override
	public GlideRequestBuilder<TranscodeType> e(@g0_2 URL url) {
		return (GlideRequestBuilder<TranscodeType>) super.e(url);
	}

	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> g(@g0_2 byte[] model) {
		return (GlideRequestBuilder<TranscodeType>) super.g(model);
	}

	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> q0(boolean isLocked) {
		return (GlideRequestBuilder<TranscodeType>) super.q0(isLocked);
	}

	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> r0() {
		return (GlideRequestBuilder<TranscodeType>) super.r0();
	}

	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> s0() {
		return (GlideRequestBuilder<TranscodeType>) super.s0();
	}

	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> t0() {
		return (GlideRequestBuilder<TranscodeType>) super.t0();
	}

	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> u0() {
		return (GlideRequestBuilder<TranscodeType>) super.u0();
	}

	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> w0(@e0_2 Transformation<Bitmap> transformation) {
		return (GlideRequestBuilder<TranscodeType>) super.w0(transformation);
	}

	@CheckResult
	@e0_2
	@Override
	public <Y> GlideRequestBuilder<TranscodeType> y0(@e0_2 Class<Y> resourceClass,
													 @e0_2 Transformation<Y> transformation) {
		return (GlideRequestBuilder<TranscodeType>) super.y0(resourceClass, transformation);
	}

	/**
	 * The frame number is meant to be zero or more. This override does no check of its own.
	 */
	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> N0(@IntRange(from = 0) int frameNumber) {
		return (GlideRequestBuilder<TranscodeType>) super.N0(frameNumber);
	}

	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> O0(@e0_2 Transformation<Bitmap> transformation) {
		return (GlideRequestBuilder<TranscodeType>) super.O0(transformation);
	}

	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> j() {
		return (GlideRequestBuilder<TranscodeType>) super.j();
	}

	@CheckResult
	@e0_2
	@Override
	public <Y> GlideRequestBuilder<TranscodeType> R0(@e0_2 Class<Y> resourceClass,
													 @e0_2 Transformation<Y> transformation) {
		return (GlideRequestBuilder<TranscodeType>) super.R0(resourceClass, transformation);
	}

	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> l() {
		return (GlideRequestBuilder<TranscodeType>) super.l();
	}

	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> T0(@e0_2 Transformation<Bitmap>... transformations) {
		return (GlideRequestBuilder<TranscodeType>) super.T0(transformations);
	}

	@Deprecated
	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> U0(@e0_2 Transformation<Bitmap>... transformations) {
		return (GlideRequestBuilder<TranscodeType>) super.U0(transformations);
	}

	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> z0(int width) {
		return (GlideRequestBuilder<TranscodeType>) super.z0(width);
	}

	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> A0(int width, int height) {
		return (GlideRequestBuilder<TranscodeType>) super.A0(width, height);
	}

	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> B0(@r_2 int errorId) {
		return (GlideRequestBuilder<TranscodeType>) super.B0(errorId);
	}

	/**
	 * g1() calls b and returns its result directly. Changing the return type here would break that
	 * method.
	 */
	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> b(@e0_2 BaseRequestOptions<?> o) {
		return (GlideRequestBuilder<TranscodeType>) super.b(o);
	}

	@CheckResult
	@e0_2
	@Override
	public GlideRequestBuilder<TranscodeType> d() {
		return (GlideRequestBuilder<TranscodeType>) super.d();
	}

	/**
	 * Covariant clone. The copy keeps the static TranscodeType of this builder, while the cast
	 * checks only the raw class.
	 */
	@CheckResult
	@Override
	public GlideRequestBuilder<TranscodeType> clone() {
		return (GlideRequestBuilder<TranscodeType>) super.clone();
	}
}
