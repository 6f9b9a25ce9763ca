/*
 * Subclasses Glide's RequestBuilder so that each chained option or load call hands back a
 * GlideRequest instead of the base type, which lets callers keep chaining inside this type. Every
 * method except i1 forwards its arguments to the base method of the same name and casts the
 * result. The class adds no state of its own, so the model, options and listeners all live in the
 * inherited builder. New instances come only from the two package-private constructors, and i1
 * derives a File-typed request from the current one.
 */
package com.dravovel.mobileirdc.app.base;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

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

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * Glide 请求的 Wrapper
 *
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Hands another builder and a new result type to the base copy constructor; i1 relies on this
     * to derive a File request from the current builder.
     */
    GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Like every forwarding override below, this narrows the base result back to GlideRequest. The
     * unchecked cast holds only while the base call returns this builder or an object of the same
     * runtime class.
     */
    @CheckResult
    @Override
    @NonNull
    public <Y> GlideRequest<TranscodeType> y0(@NonNull Class<Y> clazz,
            @NonNull Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.y0(clazz, transformation);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> z0(int size) {
        return (GlideRequest<TranscodeType>) super.z0(size);
    }

    /**
     * Width and height are passed on unchanged; any check on the sizes is left to the base
     * builder.
     */
    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> override(int width, int height) {
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> B0(@DrawableRes int id) {
        return (GlideRequest<TranscodeType>) super.B0(id);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> C0(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.C0(drawable);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }

    /**
     * The shared type parameter Y ties the value's type to the option's type, so a mismatched
     * option and value pair does not compile.
     */
    @CheckResult
    @Override
    @NonNull
    public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y y) {
        return (GlideRequest<TranscodeType>) super.set(option, y);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> signature(@NonNull Key key) {
        return (GlideRequest<TranscodeType>) super.signature(key);
    }

    /**
     * The 0.0 to 1.0 range is only an annotation that lint checks; nothing here rejects a value
     * such as 1.5 at run time, so any enforcement belongs to the base method.
     */
    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> K0(@FloatRange(from = 0.0, to = 1.0) float value) {
        return (GlideRequest<TranscodeType>) super.K0(value);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> L0(boolean skip) {
        return (GlideRequest<TranscodeType>) super.L0(skip);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
        return (GlideRequest<TranscodeType>) super.theme(theme);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> H1(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.H1(sizeMultiplier);
    }

    /**
     * The listener, null included, goes to the base method exactly as it was passed.
     */
    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> X0(@Nullable RequestListener<TranscodeType> listener) {
        return (GlideRequest<TranscodeType>) super.X0(listener);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> I1(@Nullable RequestBuilder<TranscodeType> builder) {
        return (GlideRequest<TranscodeType>) super.I1(builder);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
        return (GlideRequest<TranscodeType>) super.apply(options);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> thumbnail(@Nullable List<RequestBuilder<TranscodeType>> list) {
        return (GlideRequest<TranscodeType>) super.thumbnail(list);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> i() {
        return (GlideRequest<TranscodeType>) super.i();
    }

    @SafeVarargs
    @CheckResult
    @Override
    @NonNull
    public final GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... builders) {
        return (GlideRequest<TranscodeType>) super.thumbnail(builders);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> j() {
        return (GlideRequest<TranscodeType>) super.j();
    }

    /**
     * The lower bound of 0 is checked only by lint, and the value is forwarded as given.
     */
    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> N0(@IntRange(from = 0) int value) {
        return (GlideRequest<TranscodeType>) super.N0(value);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> l() {
        return (GlideRequest<TranscodeType>) super.l();
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> O0(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.O0(transformation);
    }

    /**
     * Object.clone keeps the runtime class, so the copy returned by the base clone is still a
     * GlideRequest and the cast holds.
     */
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @CheckResult
    @Override
    @NonNull
    public <Y> GlideRequest<TranscodeType> R0(@NonNull Class<Y> clazz,
            @NonNull Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.R0(clazz, transformation);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> clazz) {
        return (GlideRequest<TranscodeType>) super.decode(clazz);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> T0(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.T0(transformations);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> q() {
        return (GlideRequest<TranscodeType>) super.q();
    }

    /**
     * Marked deprecated, so callers get a deprecation warning; the behaviour is the same plain
     * forwarding as its neighbours.
     */
    @Deprecated
    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> U0(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.U0(transformations);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    /**
     * Because of the bound "? super TranscodeType", transition options typed for a supertype, for
     * example Object, can be used on a request whose result is a Bitmap.
     */
    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> options) {
        return (GlideRequest<TranscodeType>) super.transition(options);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> s() {
        return (GlideRequest<TranscodeType>) super.s();
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> V0(boolean flag) {
        return (GlideRequest<TranscodeType>) super.V0(flag);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> t() {
        return (GlideRequest<TranscodeType>) super.t();
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> W0(boolean flag) {
        return (GlideRequest<TranscodeType>) super.W0(flag);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideRequest<TranscodeType>) super.encodeFormat(format);
    }

    /**
     * The range of 0 to 100 is an annotation hint only; out-of-range values reach the base method
     * unchanged.
     */
    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> w(@IntRange(from = 0, to = 100) int value) {
        return (GlideRequest<TranscodeType>) super.w(value);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> x(@DrawableRes int id) {
        return (GlideRequest<TranscodeType>) super.x(id);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> y(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.y(drawable);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> g1(@Nullable RequestBuilder<TranscodeType> builder) {
        return (GlideRequest<TranscodeType>) super.g1(builder);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> h1(Object o) {
        return (GlideRequest<TranscodeType>) super.h1(o);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> z(@DrawableRes int id) {
        return (GlideRequest<TranscodeType>) super.z(id);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> A(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.A(drawable);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> B() {
        return (GlideRequest<TranscodeType>) super.B();
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> format(@NonNull DecodeFormat format) {
        return (GlideRequest<TranscodeType>) super.format(format);
    }

    /**
     * The non-negative bound on this long is lint-only; a negative value still reaches the base
     * method.
     */
    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> frame(@IntRange(from = 0) long value) {
        return (GlideRequest<TranscodeType>) super.frame(value);
    }

    /**
     * Unlike the other overrides, this does not forward to super. It builds a new GlideRequest
     * typed for File from this builder through the copy constructor, then applies
     * RequestBuilder.U1. The result has a different type parameter from this builder, so the usual
     * cast of the base result could not be used here.
     */
    @CheckResult
    @Override
    @NonNull
    protected GlideRequest<File> i1() {
        return new GlideRequest<File>(File.class, this).apply(RequestBuilder.U1);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> r1(@Nullable RequestListener<TranscodeType> listener) {
        return (GlideRequest<TranscodeType>) super.r1(listener);
    }

    /**
     * The load overloads differ only by the model's static type. A bare load(null) matches several
     * of them and is ambiguous, so callers must cast null to the model type they mean.
     */
    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
        return (GlideRequest<TranscodeType>) super.load(bitmap);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> g(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.g(drawable);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
        return (GlideRequest<TranscodeType>) super.load(uri);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable File file) {
        return (GlideRequest<TranscodeType>) super.load(file);
    }

    /**
     * Takes a boxed Integer, so a null id can be passed; the annotations let lint check that the
     * id is a drawable or raw resource.
     */
    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer id) {
        return (GlideRequest<TranscodeType>) super.load(id);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> n(@Nullable Object model) {
        return (GlideRequest<TranscodeType>) super.n(model);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable String string) {
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    @Deprecated
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable URL url) {
        return (GlideRequest<TranscodeType>) super.load(url);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> q0(boolean isTransitionEnabled) {
        return (GlideRequest<TranscodeType>) super.q0(isTransitionEnabled);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> r0() {
        return (GlideRequest<TranscodeType>) super.r0();
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> s0() {
        return (GlideRequest<TranscodeType>) super.s0();
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> t0() {
        return (GlideRequest<TranscodeType>) super.t0();
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> u0() {
        return (GlideRequest<TranscodeType>) super.u0();
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> w0(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.w0(transformation);
    }

    /**
     * The main constructor is package-private, so only code in this package can create new
     * requests. It hands the Glide instance, the owning RequestManager, the result class and the
     * context straight to the base builder.
     */
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
