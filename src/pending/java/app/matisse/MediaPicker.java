package app.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import com.zhihu.matisse.MimeType;

import androidx.annotation.Nullable;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Set;

/**
 * 选择器入口类，按{@link MimeType}类型创建选择参数.
 */
public final class MediaPicker {

    /**
     * Weak references let the Activity and Fragment be collected while a picker still exists, so
     * both getters can return null and callers must check.
     */
    private final WeakReference<Activity> mContext;
    private final WeakReference<Fragment> mFragment;
    private final ActivityResultContract<Intent, ActivityResult> mTypedContext = new ActivityResultContracts.StartActivityForResult();

    private MediaPicker(Activity activity) {
        // An Activity-only picker wraps null as its Fragment, so getFragment() returns null.
        this(activity, null);
    }

    private MediaPicker(Fragment fragment) {
        // A null fragment throws here. A fragment not yet attached gives a null Activity, leaving
        // that reference empty from the start.
        this(fragment.getActivity(), fragment);
    }

    private MediaPicker(Activity activity, Fragment fragment) {
        mContext = new WeakReference<>(activity);
        mFragment = new WeakReference<>(fragment);
    }

    /**
     * 为给定的 {@link Activity} 创建一个 {@link MediaPicker} 实例.
     *
     * @param activity activity对象
     * @return {@link MediaPicker} 实例
     */
    public static MediaPicker from(Activity activity) {
        return new MediaPicker(activity);
    }

    /**
     * 为给定的 {@link Fragment} 创建一个 {@link MediaPicker} 实例.
     *
     * @param fragment fragment对象
     * @return {@link MediaPicker} 实例
     */
    public static MediaPicker fromFragment(Fragment fragment) {
        return new MediaPicker(fragment);
    }

    /**
     * 从挑选器返回的{@link Intent}中，获取是否启用原图
     *
     * @param result 挑选器返回的 {@link Intent} 实例
     * @return true: 启用
     */
    public static boolean isOriginalEnabled(Intent result) {
        // Gives false when the extra is absent.
        return result.getBooleanExtra("extra_result_original_enable", false);
    }

    /**
     * 从挑选器返回的{@link Intent}中，获取返回的文件路径
     *
     * @param result 挑选器返回的 {@link Intent} 实例
     * @return 结果的文件路径集合
     */
    public static List<String> getSelectedPaths(Intent result) {
        // Gives null when the extra is absent, and a null result throws.
        return result.getStringArrayListExtra("extra_result_selection_path");
    }

    public static List<Uri> getSelectedUris(Intent result) {
        return result.getParcelableArrayListExtra("extra_result_selection");
    }

    /**
     * 按给定的MIME类型创建选择参数.
     *
     * @param mimeTypes 选择的MIME类型集合 {@link MimeType} .
     * @return 返回一个 {@link SelectionBuilder}对象用于创建参数.
     */
    public SelectionBuilder chooseMimeTypes(Set<MimeType> mimeTypes) {
        // Passes true as the SelectionBuilder switch, while the image pickers below pass false.
        return chooseMimeTypesWith(mimeTypes, true);
    }

    /**
     * 按给定的MIME类型创建选择参数.
     *
     * @param mimeTypes  选择的MIME类型集合 {@link MimeType} .
     * @param mediaTypes 传给 {@link SelectionBuilder} 的开关.
     * @return 返回一个 {@link SelectionBuilder}对象用于创建参数.
     */
    public SelectionBuilder chooseMimeTypesWith(Set<MimeType> mimeTypes, boolean mediaTypes) {
        // 这里是设置了MimeType的类型
        return new SelectionBuilder(this, mimeTypes, mediaTypes);
    }

    /**
     * 获取弱引用中的Activity，如果已被回收，则返回 {@code null}
     *
     * @return 弱引用中的Activity
     */
    @Nullable
    public Activity getActivity() {
        return mContext.get();
    }

    /**
     * 获取弱引用中的Fragment，如果已被回收，则返回 {@code null}
     *
     * @return 弱引用中的Fragment
     */
    @Nullable
    public Fragment getFragment() {
        return mFragment != null ? mFragment.get() : null;
    }

    /**
     * 启动图片选择器
     *
     * @param filter      选择参数配置
     * @param requestCode 请求码
     */
    @Deprecated
    public void startImagePickerForResult(com.zhihu.matisse.internal.entity.CaptureStrategy filter, int requestCode) {
        chooseMimeTypesWith(MimeType.ofImage(), false)
                .capture(true)
                .captureStrategy(filter)
                .forResult(requestCode);
    }

    /**
     * Same configuration as startImagePickerForResult, but the result is delivered to callback
     * instead of through a request code.
     */
    public void launchImagePicker(com.zhihu.matisse.internal.entity.CaptureStrategy filter, ActivityResultLauncher<Intent> callback) {
        chooseMimeTypesWith(MimeType.ofImage(), false)
                .capture(true)
                .captureStrategy(filter)
                .launch(callback);
    }
}
