/*
 * Extends Glide's RequestOptions so that every chained setter returns AppRequestOptions rather
 * than the base type, and calls chain without casts. Each static with* factory creates a new
 * instance, applies one setter and returns the result. Each static shared* factory builds an
 * instance once with one setter followed by c(), stores it in a private static field, and returns
 * that same object on later calls. Every instance override calls the same-named superclass method
 * and casts the result, so each cast holds only while that method returns an object whose runtime
 * class is AppRequestOptions.
 */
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
import com.bumptech.glide.request.RequestOptions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.DrawableRes;

/** 链式调用均返回本类型的 {@link RequestOptions}。 */
public final class AppRequestOptions extends RequestOptions implements Cloneable{

	// 延迟创建的共享实例
	private static AppRequestOptions cachedFitCenter;
	/**
	 * cachedFitCenter above and these five are written only by their own shared* factory, and only
	 * when the field is found null. No method in this class sets them back to null, so a cached
	 * instance is kept for as long as the class stays loaded.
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
	@NonNull
	public static AppRequestOptions withPriority(@NonNull Priority priority) {
		// Each call builds a fresh instance, so the priority set here is never seen by another
		// caller's options. Every with* factory below follows the same pattern.
		return new AppRequestOptions().D0(priority);
	}

	/**
	 * Builds the shared instance as d() then c() on a new object. The first call creates and
	 * stores it, and every later call returns that same object, so all callers hold one shared
	 * instance.
	 */
	@CheckResult
	@NonNull
	public static AppRequestOptions sharedDontAnimate() {
		// Null is the only marker for "not built yet". Once the chain completes and the field is
		// assigned, this branch is skipped on every later call.
		if (cachedDontAnimate == null) {
			cachedDontAnimate =
					new AppRequestOptions().d().c();
		}

		return cachedDontAnimate;
	}


	/**
	 * Same lazy pattern as sharedDontAnimate, with j() as the single setter before c().
	 */
	@CheckResult
	@NonNull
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
	@NonNull
	public static AppRequestOptions withSignature(@NonNull Key key) {
		return new AppRequestOptions().J0(key);
	}

	/**
	 * Same lazy pattern, with l() as the setter. The result is stored in cachedFitCenter, the
	 * first of the six cache fields.
	 */
	@CheckResult
	@NonNull
	public static AppRequestOptions sharedFitCenter() {
		if (cachedFitCenter == null) {
			cachedFitCenter = new AppRequestOptions().l().c();
		}
		return cachedFitCenter;
	}

	@CheckResult
	@NonNull
	public static AppRequestOptions withSizeMultiplier(
			@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
		return new AppRequestOptions().K0(sizeMultiplier);
	}

	@CheckResult
	@NonNull
	public static AppRequestOptions withSkipMemoryCache(boolean skipMemoryCache) {
		return new AppRequestOptions().L0(skipMemoryCache);
	}

	@CheckResult
	@NonNull
	public static AppRequestOptions withResourceClass(@NonNull Class<?> resourceClass) {
		return new AppRequestOptions().u(resourceClass);
	}

	@CheckResult
	@NonNull
	public static AppRequestOptions withFrame(@IntRange(from = 0) int frameNumber) {
		return new AppRequestOptions().N0(frameNumber);
	}

	/**
	 * 使用指定的磁盘缓存策略。
	 */
	@CheckResult
	@NonNull
	public static AppRequestOptions withDiskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
		return new AppRequestOptions().w(strategy);
	}

	@CheckResult
	@NonNull
	public static AppRequestOptions withDownsample(@NonNull DownsampleStrategy strategy) {
		return new AppRequestOptions().z(strategy);
	}

	@CheckResult
	@NonNull
	public static AppRequestOptions withCompressFormat(@NonNull Bitmap.CompressFormat format) {
		return new AppRequestOptions().A(format);
	}

	/**
	 * The 0 to 100 bound is also a lint hint. For example, 150 is passed to B as it is.
	 */
	@CheckResult
	@NonNull
	public static AppRequestOptions withQuality(@IntRange(from = 0, to = 100) int quality) {
		return new AppRequestOptions().B(quality);
	}

	@CheckResult
	@NonNull
	public static AppRequestOptions withPlaceholderId(@DrawableRes int resourceId) {
		return new AppRequestOptions().C(resourceId);
	}

	@CheckResult
	@NonNull
	public static AppRequestOptions withPlaceholder(@Nullable Drawable drawable) {
		return new AppRequestOptions().D(drawable);
	}

	/**
	 * Lazy shared instance built from G() then c(), stored in cachedNoTransform.
	 */
	@CheckResult
	@NonNull
	public static AppRequestOptions sharedNoTransform() {
		if (cachedNoTransform == null) {
			cachedNoTransform = new AppRequestOptions().G().c();
		}
		return cachedNoTransform;
	}

	@CheckResult
	@NonNull
	public static AppRequestOptions withDecodeFormat(@NonNull DecodeFormat format) {
		return new AppRequestOptions().H(format);
	}

	@CheckResult
	@NonNull
	public static AppRequestOptions withFrameMicros(@IntRange(from = 0) long frameTimeMicros) {
		return new AppRequestOptions().I(frameTimeMicros);
	}

	/**
	 * Lazy shared instance built from x() then c(), stored in cachedOnlyRetrieve.
	 */
	@CheckResult
	@NonNull
	public static AppRequestOptions sharedOnlyRetrieve() {
		if (cachedOnlyRetrieve == null) {
			cachedOnlyRetrieve =
					new AppRequestOptions().x().c();
		}
		return cachedOnlyRetrieve;
	}

	/**
	 * Lazy shared instance built from y() then c(), stored in cachedCenterInside.
	 */
	@CheckResult
	@NonNull
	public static AppRequestOptions sharedCenterInsideDefault() {
		if (cachedCenterInside == null) {
			cachedCenterInside = new AppRequestOptions().y().c();
		}
		return cachedCenterInside;
	}

	/**
	 * The shared type parameter ties the value to the option. Passing a String together with an
	 * Option<Integer> does not compile.
	 */
	@CheckResult
	@NonNull
	public static <T> AppRequestOptions withOption(@NonNull Option<T> option,
												@NonNull T t) {
		return new AppRequestOptions().I0(option, t);
	}

	/**
	 * Takes a single int and forwards it to z0. withOverrideDimensions below instead passes width
	 * and height separately to A0.
	 */
	@CheckResult
	@NonNull
	public static AppRequestOptions withOverrideSize(int size) {
		return new AppRequestOptions().z0(size);
	}

	@CheckResult
	@NonNull
	public static AppRequestOptions withOverrideDimensions(int width, int height) {
		return new AppRequestOptions().A0(width, height);
	}

	@CheckResult
	@NonNull
	public static AppRequestOptions withErrorId(@DrawableRes int resourceId) {
		return new AppRequestOptions().B0(resourceId);
	}

	@CheckResult
	@NonNull
	public static AppRequestOptions withError(@Nullable Drawable drawable) {
		return new AppRequestOptions().C0(drawable);
	}

	@CheckResult
	@NonNull
	public static AppRequestOptions withTransformation(@NonNull Transformation<Bitmap> transformation) {
		return new AppRequestOptions().O0(transformation);
	}
	/**
	 * From here on, each override calls the same-named superclass method and casts the result,
	 * which only narrows the return type. The cast is checked at run time and throws
	 * ClassCastException if the superclass hands back an object that is not an AppRequestOptions.
	 */
	@CheckResult
	@NonNull
	@Override
	public AppRequestOptions d() {
		return (AppRequestOptions) super.d();
	}

	/**
	 * The type parameter Y links the option and its value, as in withOption above.
	 */
	@CheckResult
	@NonNull
	@Override
	public <Y> AppRequestOptions I0(@NonNull Option<Y> option,
								 @NonNull Y t) {
		return (AppRequestOptions) super.I0(option, t);
	}

	@CheckResult
	@NonNull
	@Override
	public AppRequestOptions j() {
		return (AppRequestOptions) super.j();
	}

	@CheckResult
	@NonNull
	@Override
	public AppRequestOptions J0(@NonNull Key signature) {
		return (AppRequestOptions) super.J0(signature);
	}

	@CheckResult
	@NonNull
	@Override
	public AppRequestOptions l() {
		return (AppRequestOptions) super.l();
	}

	@CheckResult
	@NonNull
	@Override
	public AppRequestOptions K0(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
		return (AppRequestOptions) super.K0(sizeMultiplier);
	}

	/**
	 * The cast depends on super.clone() producing an object of this runtime class. The override
	 * also widens clone() to public with the narrower return type.
	 */
	@CheckResult
	@Override
	public AppRequestOptions clone() {
		return (AppRequestOptions) super.clone();
	}

	@CheckResult
	@NonNull
	@Override
	public AppRequestOptions L0(boolean skipMemoryCache) {
		return (AppRequestOptions) super.L0(skipMemoryCache);
	}

	@CheckResult
	@NonNull
	@Override
	public AppRequestOptions u(@NonNull Class<?> resourceClass) {
		return (AppRequestOptions) super.u(resourceClass);
	}

	@CheckResult
	@NonNull
	@Override
	public AppRequestOptions M0(@Nullable Resources.Theme theme) {
		return (AppRequestOptions) super.M0(theme);
	}

	@CheckResult
	@NonNull
	@Override
	public AppRequestOptions v() {
		return (AppRequestOptions) super.v();
	}

	@CheckResult
	@NonNull
	@Override
	public AppRequestOptions N0(@IntRange(from = 0) int frameNumber) {
		return (AppRequestOptions) super.N0(frameNumber);
	}

	@CheckResult
	@NonNull
	@Override
	public AppRequestOptions w(@NonNull DiskCacheStrategy strategy) {
		return (AppRequestOptions) super.w(strategy);
	}

	@CheckResult
	@NonNull
	@Override
	public AppRequestOptions O0(@NonNull Transformation<Bitmap> transformation) {
		return (AppRequestOptions) super.O0(transformation);
	}

	@CheckResult
	@NonNull
	@Override
	public AppRequestOptions x() {
		return (AppRequestOptions) super.x();
	}

	@CheckResult
	@NonNull
	@Override
	public <Y> AppRequestOptions R0(@NonNull Class<Y> resourceClass,
								 @NonNull Transformation<Y> transformation) {
		return (AppRequestOptions) super.R0(resourceClass, transformation);
	}

	@CheckResult
	@NonNull
	@Override
	public AppRequestOptions y() {
		return (AppRequestOptions) super.y();
	}

	@CheckResult
	@SafeVarargs
	@NonNull
	@Override
	public final AppRequestOptions T0(@NonNull Transformation<Bitmap>... transformations) {
		return (AppRequestOptions) super.T0(transformations);
	}

	@CheckResult
	@NonNull
	@Override
	public AppRequestOptions z(@NonNull DownsampleStrategy strategy) {
		return (AppRequestOptions) super.z(strategy);
	}

	@Deprecated
	@SafeVarargs
	@CheckResult
	@NonNull
	@Override
	public final AppRequestOptions U0(@NonNull Transformation<Bitmap>... transformations) {
		return (AppRequestOptions) super.U0(transformations);
	}

	@CheckResult
	@NonNull
	@Override
	public AppRequestOptions V0(boolean isRequired) {
		return (AppRequestOptions) super.V0(isRequired);
	}

	@CheckResult
	@NonNull
	@Override
	public AppRequestOptions A(@NonNull Bitmap.CompressFormat format) {
		return (AppRequestOptions) super.A(format);
	}

	@CheckResult
	@NonNull
	@Override
	public AppRequestOptions W0(boolean isRequired) {
		return (AppRequestOptions) super.W0(isRequired);
	}

	@CheckResult
	@NonNull
	@Override
	public AppRequestOptions B(@IntRange(from = 0, to = 100) int quality) {
		return (AppRequestOptions) super.B(quality);
	}

	@CheckResult
	@NonNull
	@Override
	public AppRequestOptions C(@DrawableRes int resourceId) {
		return (AppRequestOptions) super.C(resourceId);
	}

	@CheckResult
	@NonNull
	@Override
	public AppRequestOptions D(@Nullable Drawable drawable) {
		return (AppRequestOptions) super.D(drawable);
	}

	@CheckResult
	@NonNull
	@Override
	public AppRequestOptions E(@DrawableRes int resourceId) {
		return (AppRequestOptions) super.E(resourceId);
	}

	@CheckResult
	@NonNull
	@Override
	public AppRequestOptions F(@Nullable Drawable drawable) {
		return (AppRequestOptions) super.F(drawable);
	}

	@CheckResult
	@NonNull
	@Override
	public AppRequestOptions G() {
		return (AppRequestOptions) super.G();
	}

	@CheckResult
	@NonNull
	@Override
	public AppRequestOptions H(@NonNull DecodeFormat format) {
		return (AppRequestOptions) super.H(format);
	}

	@CheckResult
	@NonNull
	@Override
	public AppRequestOptions I(@IntRange(from = 0) long frameTimeMicros) {
		return (AppRequestOptions) super.I(frameTimeMicros);
	}


	@Override
	@NonNull
	public AppRequestOptions p0() {
		return (AppRequestOptions) super.p0();
	}

	@CheckResult
	@Override
	@NonNull
	public AppRequestOptions q0(boolean isLocked) {
		return (AppRequestOptions) super.q0(isLocked);
	}

	@CheckResult
	@NonNull
	@Override
	public AppRequestOptions r0() {
		return (AppRequestOptions) super.r0();
	}

	@CheckResult
	@NonNull
	@Override
	public AppRequestOptions s0() {
		return (AppRequestOptions) super.s0();
	}

	@CheckResult
	@NonNull
	@Override
	public AppRequestOptions t0() {
		return (AppRequestOptions) super.t0();
	}

	@CheckResult
	@NonNull
	@Override
	public AppRequestOptions u0() {
		return (AppRequestOptions) super.u0();
	}

	@CheckResult
	@NonNull
	@Override
	public AppRequestOptions w0(@NonNull Transformation<Bitmap> transformation) {
		return (AppRequestOptions) super.w0(transformation);
	}

	@CheckResult
	@NonNull
	@Override
	public <Y> AppRequestOptions y0(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
		return (AppRequestOptions) super.y0(resourceClass, transformation);
	}

	@CheckResult
	@NonNull
	@Override
	public AppRequestOptions z0(int size) {
		return (AppRequestOptions) super.z0(size);
	}

	@CheckResult
	@NonNull
	@Override
	public AppRequestOptions A0(int width, int height) {
		return (AppRequestOptions) super.A0(width, height);
	}

	@CheckResult
	@NonNull
	@Override
	public AppRequestOptions B0(@DrawableRes int resourceId) {
		return (AppRequestOptions) super.B0(resourceId);
	}

	@CheckResult
	@NonNull
	@Override
	public AppRequestOptions C0(@Nullable Drawable drawable) {
		return (AppRequestOptions) super.C0(drawable);
	}

	/**
	 * Accepts options of any BaseRequestOptions subtype. The returned value is still cast back to
	 * AppRequestOptions.
	 */
	@CheckResult
	@NonNull
	@Override
	public AppRequestOptions b(@NonNull BaseRequestOptions<?> o) {
		return (AppRequestOptions) super.b(o);
	}

	/**
	 * c() is the final call in all six shared* factories, so any change to what it returns affects
	 * every cached instance.
	 */
	@NonNull
	@Override
	public AppRequestOptions c() {
		return (AppRequestOptions) super.c();
	}

	@CheckResult
	@NonNull
	@Override
	public AppRequestOptions D0(@NonNull Priority priority) {
		return (AppRequestOptions) super.D0(priority);
	}
	
}
