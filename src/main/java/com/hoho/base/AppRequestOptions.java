package com.hoho.base;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.hoho.base.RequestOptions;

import d.e0_2;
import d.g0_2;
import d.r_2;

/** 链式调用均返回本类型的 {@link RequestOptions}。 */
public final class AppRequestOptions extends RequestOptions implements Cloneable{

	// 延迟创建的共享实例
	private static AppRequestOptions cachedFitCenter;
	/**
	 * Together with cachedFitCenter, these fields hold the objects returned by the shared*
	 * methods. Each stays null until its method is first called and is never reset afterwards.
	 */
	private static AppRequestOptions cachedCenterInside;
	private static AppRequestOptions cachedCenterCrop;
	private static AppRequestOptions cachedNoTransform;
	private static AppRequestOptions cachedDontAnimate;
	private static AppRequestOptions cachedOnlyRetrieve;

	/**
	 * 为此请求设置优先级。
	 */
	@CheckResult
	@e0_2
	public static AppRequestOptions withPriority(@e0_2 Priority priority) {
		// Every with* factory builds a new instance on each call and caches nothing, unlike the
		// shared* methods.
		return new AppRequestOptions().D0(priority);
	}

	/**
	 * The instance is built on the first call only. Every later caller receives that same object,
	 * not a copy. What gets stored is the return value of c(), not the receiver d() was called on.
	 */
	@CheckResult
	@e0_2
	public static AppRequestOptions sharedDontAnimate() {
		if (cachedDontAnimate == null) {
			cachedDontAnimate =
					new AppRequestOptions().d().c();
		}

		return cachedDontAnimate;
	}


	/**
	 * Same lazy pattern as sharedDontAnimate, kept in cachedCenterCrop.
	 */
	@CheckResult
	@e0_2
	public static AppRequestOptions sharedCenterCrop() {
		if (cachedCenterCrop == null) {
			cachedCenterCrop = new AppRequestOptions().j().c();
		}

		return cachedCenterCrop;
	}

	/**
	 * 设置此请求的签名。
	 */
	@CheckResult
	@e0_2
	public static AppRequestOptions withSignature(@e0_2 Key key) {
		return new AppRequestOptions().J0(key);
	}

	/**
	 * Same lazy pattern, kept in cachedFitCenter. Every caller shares the one object.
	 */
	@CheckResult
	@e0_2
	public static AppRequestOptions sharedFitCenter() {
		if (cachedFitCenter == null) {
			cachedFitCenter = new AppRequestOptions().l().c();
		}
		return cachedFitCenter;
	}

	/**
	 * The 0 to 1 bound is a lint hint only. This factory passes the value on without checking it.
	 */
	@CheckResult
	@e0_2
	public static AppRequestOptions withSizeMultiplier(
			@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
		return new AppRequestOptions().K0(sizeMultiplier);
	}

	@CheckResult
	@e0_2
	public static AppRequestOptions withSkipMemoryCache(boolean skipMemoryCache) {
		return new AppRequestOptions().L0(skipMemoryCache);
	}

	@CheckResult
	@e0_2
	public static AppRequestOptions withResourceClass(@e0_2 Class<?> resourceClass) {
		return new AppRequestOptions().u(resourceClass);
	}

	/**
	 * The frame number is meant to be zero or more. Nothing in this method checks it.
	 */
	@CheckResult
	@e0_2
	public static AppRequestOptions withFrame(@IntRange(from = 0) int frameNumber) {
		return new AppRequestOptions().N0(frameNumber);
	}

	/**
	 * 使用指定的磁盘缓存策略。
	 */
	@CheckResult
	@e0_2
	public static AppRequestOptions withDiskCacheStrategy(@e0_2 DiskCacheStrategy strategy) {
		return new AppRequestOptions().w(strategy);
	}

	@CheckResult
	@e0_2
	public static AppRequestOptions withDownsample(@e0_2 DownsampleStrategy strategy) {
		return new AppRequestOptions().z(strategy);
	}

	@CheckResult
	@e0_2
	public static AppRequestOptions withCompressFormat(@e0_2 Bitmap.CompressFormat format) {
		return new AppRequestOptions().A(format);
	}

	/**
	 * Quality is meant to lie in 0 to 100 inclusive. As with the other range annotations, nothing
	 * here enforces it.
	 */
	@CheckResult
	@e0_2
	public static AppRequestOptions withQuality(@IntRange(from = 0, to = 100) int quality) {
		return new AppRequestOptions().B(quality);
	}

	@CheckResult
	@e0_2
	public static AppRequestOptions withPlaceholderId(@r_2 int resourceId) {
		return new AppRequestOptions().C(resourceId);
	}

	@CheckResult
	@e0_2
	public static AppRequestOptions withPlaceholder(@g0_2 Drawable drawable) {
		return new AppRequestOptions().D(drawable);
	}

	/**
	 * Same lazy pattern, kept in cachedNoTransform.
	 */
	@CheckResult
	@e0_2
	public static AppRequestOptions sharedNoTransform() {
		if (cachedNoTransform == null) {
			cachedNoTransform = new AppRequestOptions().G().c();
		}
		return cachedNoTransform;
	}

	@CheckResult
	@e0_2
	public static AppRequestOptions withDecodeFormat(@e0_2 DecodeFormat format) {
		return new AppRequestOptions().H(format);
	}

	/**
	 * The frame time is a long in microseconds and is meant to be zero or more. Lint checks it,
	 * not this method.
	 */
	@CheckResult
	@e0_2
	public static AppRequestOptions withFrameMicros(@IntRange(from = 0) long frameTimeMicros) {
		return new AppRequestOptions().I(frameTimeMicros);
	}

	/**
	 * Same lazy pattern, kept in cachedOnlyRetrieve.
	 */
	@CheckResult
	@e0_2
	public static AppRequestOptions sharedOnlyRetrieve() {
		if (cachedOnlyRetrieve == null) {
			cachedOnlyRetrieve =
					new AppRequestOptions().x().c();
		}
		return cachedOnlyRetrieve;
	}

	/**
	 * Same lazy pattern, kept in cachedCenterInside.
	 */
	@CheckResult
	@e0_2
	public static AppRequestOptions sharedCenterInsideDefault() {
		if (cachedCenterInside == null) {
			cachedCenterInside = new AppRequestOptions().y().c();
		}
		return cachedCenterInside;
	}

	/**
	 * The shared type parameter ties the value to the option, so a value of the wrong type does
	 * not compile.
	 */
	@CheckResult
	@e0_2
	public static <T> AppRequestOptions withOption(@e0_2 Option<T> option,
												@e0_2 T t) {
		return new AppRequestOptions().I0(option, t);
	}

	@CheckResult
	@e0_2
	public static AppRequestOptions withOverrideSize(int size) {
		return new AppRequestOptions().z0(size);
	}

	@CheckResult
	@e0_2
	public static AppRequestOptions withOverrideDimensions(int width, int height) {
		return new AppRequestOptions().A0(width, height);
	}

	@CheckResult
	@e0_2
	public static AppRequestOptions withErrorId(@r_2 int resourceId) {
		return new AppRequestOptions().B0(resourceId);
	}

	@CheckResult
	@e0_2
	public static AppRequestOptions withError(@g0_2 Drawable drawable) {
		return new AppRequestOptions().C0(drawable);
	}

	@CheckResult
	@e0_2
	public static AppRequestOptions withTransformation(@e0_2 Transformation<Bitmap> transformation) {
		return new AppRequestOptions().O0(transformation);
	}
	/**
	 * Each override below only delegates to the superclass and narrows the return type, so chained
	 * calls stay typed as AppRequestOptions. The cast succeeds only while the superclass method
	 * returns an AppRequestOptions. Any other object throws ClassCastException here.
	 */
	@CheckResult
	@e0_2
	@Override
	public AppRequestOptions d() {
		return (AppRequestOptions) super.d();
	}

	@CheckResult
	@e0_2
	@Override
	public <Y> AppRequestOptions I0(@e0_2 Option<Y> option,
								 @e0_2 Y t) {
		return (AppRequestOptions) super.I0(option, t);
	}

	@CheckResult
	@e0_2
	@Override
	public AppRequestOptions j() {
		return (AppRequestOptions) super.j();
	}

	@CheckResult
	@e0_2
	@Override
	public AppRequestOptions J0(@e0_2 Key signature) {
		return (AppRequestOptions) super.J0(signature);
	}

	@CheckResult
	@e0_2
	@Override
	public AppRequestOptions l() {
		return (AppRequestOptions) super.l();
	}

	@CheckResult
	@e0_2
	@Override
	public AppRequestOptions K0(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
		return (AppRequestOptions) super.K0(sizeMultiplier);
	}

	/**
	 * Covariant clone, so callers get an AppRequestOptions without casting. The class declares
	 * Cloneable, which Object.clone requires if the superclass chain ends there.
	 */
	@CheckResult
	@Override
	public AppRequestOptions clone() {
		return (AppRequestOptions) super.clone();
	}

	@CheckResult
	@e0_2
	@Override
	public AppRequestOptions L0(boolean skipMemoryCache) {
		return (AppRequestOptions) super.L0(skipMemoryCache);
	}

	@CheckResult
	@e0_2
	@Override
	public AppRequestOptions u(@e0_2 Class<?> resourceClass) {
		return (AppRequestOptions) super.u(resourceClass);
	}

	@CheckResult
	@e0_2
	@Override
	public AppRequestOptions M0(@g0_2 Resources.Theme theme) {
		return (AppRequestOptions) super.M0(theme);
	}

	@CheckResult
	@e0_2
	@Override
	public AppRequestOptions v() {
		return (AppRequestOptions) super.v();
	}

	@CheckResult
	@e0_2
	@Override
	public AppRequestOptions N0(@IntRange(from = 0) int frameNumber) {
		return (AppRequestOptions) super.N0(frameNumber);
	}

	@CheckResult
	@e0_2
	@Override
	public AppRequestOptions w(@e0_2 DiskCacheStrategy strategy) {
		return (AppRequestOptions) super.w(strategy);
	}

	@CheckResult
	@e0_2
	@Override
	public AppRequestOptions O0(@e0_2 Transformation<Bitmap> transformation) {
		return (AppRequestOptions) super.O0(transformation);
	}

	@CheckResult
	@e0_2
	@Override
	public AppRequestOptions x() {
		return (AppRequestOptions) super.x();
	}

	@CheckResult
	@e0_2
	@Override
	public <Y> AppRequestOptions R0(@e0_2 Class<Y> resourceClass,
								 @e0_2 Transformation<Y> transformation) {
		return (AppRequestOptions) super.R0(resourceClass, transformation);
	}

	@CheckResult
	@e0_2
	@Override
	public AppRequestOptions y() {
		return (AppRequestOptions) super.y();
	}

	@CheckResult
	@SafeVarargs
	@e0_2
	@Override
	public final AppRequestOptions T0(@e0_2 Transformation<Bitmap>... transformations) {
		return (AppRequestOptions) super.T0(transformations);
	}

	@CheckResult
	@e0_2
	@Override
	public AppRequestOptions z(@e0_2 DownsampleStrategy strategy) {
		return (AppRequestOptions) super.z(strategy);
	}

	@Deprecated
	@SafeVarargs
	@CheckResult
	@e0_2
	@Override
	public final AppRequestOptions U0(@e0_2 Transformation<Bitmap>... transformations) {
		return (AppRequestOptions) super.U0(transformations);
	}

	@CheckResult
	@e0_2
	@Override
	public AppRequestOptions V0(boolean isRequired) {
		return (AppRequestOptions) super.V0(isRequired);
	}

	@CheckResult
	@e0_2
	@Override
	public AppRequestOptions A(@e0_2 Bitmap.CompressFormat format) {
		return (AppRequestOptions) super.A(format);
	}

	@CheckResult
	@e0_2
	@Override
	public AppRequestOptions W0(boolean isRequired) {
		return (AppRequestOptions) super.W0(isRequired);
	}

	@CheckResult
	@e0_2
	@Override
	public AppRequestOptions B(@IntRange(from = 0, to = 100) int quality) {
		return (AppRequestOptions) super.B(quality);
	}

	@CheckResult
	@e0_2
	@Override
	public AppRequestOptions C(@r_2 int resourceId) {
		return (AppRequestOptions) super.C(resourceId);
	}

	@CheckResult
	@e0_2
	@Override
	public AppRequestOptions D(@g0_2 Drawable drawable) {
		return (AppRequestOptions) super.D(drawable);
	}

	@CheckResult
	@e0_2
	@Override
	public AppRequestOptions E(@r_2 int resourceId) {
		return (AppRequestOptions) super.E(resourceId);
	}

	@CheckResult
	@e0_2
	@Override
	public AppRequestOptions F(@g0_2 Drawable drawable) {
		return (AppRequestOptions) super.F(drawable);
	}

	@CheckResult
	@e0_2
	@Override
	public AppRequestOptions G() {
		return (AppRequestOptions) super.G();
	}

	@CheckResult
	@e0_2
	@Override
	public AppRequestOptions H(@e0_2 DecodeFormat format) {
		return (AppRequestOptions) super.H(format);
	}

	@CheckResult
	@e0_2
	@Override
	public AppRequestOptions I(@IntRange(from = 0) long frameTimeMicros) {
		return (AppRequestOptions) super.I(frameTimeMicros);
	}


	@Override
	@e0_2
	public AppRequestOptions p0() {
		return (AppRequestOptions) super.p0();
	}

	@CheckResult
	@Override
	@e0_2
	public AppRequestOptions q0(boolean isLocked) {
		return (AppRequestOptions) super.q0(isLocked);
	}

	@CheckResult
	@e0_2
	@Override
	public AppRequestOptions r0() {
		return (AppRequestOptions) super.r0();
	}

	@CheckResult
	@e0_2
	@Override
	public AppRequestOptions s0() {
		return (AppRequestOptions) super.s0();
	}

	@CheckResult
	@e0_2
	@Override
	public AppRequestOptions t0() {
		return (AppRequestOptions) super.t0();
	}

	@CheckResult
	@e0_2
	@Override
	public AppRequestOptions u0() {
		return (AppRequestOptions) super.u0();
	}

	@CheckResult
	@e0_2
	@Override
	public AppRequestOptions w0(@e0_2 Transformation<Bitmap> transformation) {
		return (AppRequestOptions) super.w0(transformation);
	}

	@CheckResult
	@e0_2
	@Override
	public <Y> AppRequestOptions y0(@e0_2 Class<Y> resourceClass, @e0_2 Transformation<Y> transformation) {
		return (AppRequestOptions) super.y0(resourceClass, transformation);
	}

	@CheckResult
	@e0_2
	@Override
	public AppRequestOptions z0(int size) {
		return (AppRequestOptions) super.z0(size);
	}

	@CheckResult
	@e0_2
	@Override
	public AppRequestOptions A0(int width, int height) {
		return (AppRequestOptions) super.A0(width, height);
	}

	@CheckResult
	@e0_2
	@Override
	public AppRequestOptions B0(@r_2 int resourceId) {
		return (AppRequestOptions) super.B0(resourceId);
	}

	@CheckResult
	@e0_2
	@Override
	public AppRequestOptions C0(@g0_2 Drawable drawable) {
		return (AppRequestOptions) super.C0(drawable);
	}

	@CheckResult
	@e0_2
	@Override
	public AppRequestOptions b(@e0_2 BaseRequestOptions<?> o) {
		return (AppRequestOptions) super.b(o);
	}

	@e0_2
	@Override
	public AppRequestOptions c() {
		return (AppRequestOptions) super.c();
	}

	@CheckResult
	@e0_2
	@Override
	public AppRequestOptions D0(@e0_2 Priority priority) {
		return (AppRequestOptions) super.D0(priority);
	}
	
}
