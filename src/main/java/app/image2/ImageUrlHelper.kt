package app.image2

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.text.TextUtils
import android.view.WindowManager
import com.hoho.lib.upload.api.UploadConfig

/**
 * 图片 URL 处理工具类
 * 用于在图片 URL 后追加 OSS 图片处理参数，包括缩放、圆角、圆形等效果。
 */
object ImageUrlHelper {

    // 内部常量：URL 参数前缀
    /** 问号后的查询参数前缀 */
    private const val QUERY_RESIZE_PREFIX = "?x-oss-process=image/resize,"

    /** & 后的参数前缀 */
    private const val RESIZE_PREFIX_AMP = "&x-oss-process=image/resize,"

    /** 宽度参数前缀 */
    private const val WIDTH_PARAM = "w_"

    /** 高度参数前缀 */
    private const val HEIGHT_PARAM = "h_"

    /** WebP 格式后缀 */
    private const val WEBP_FORMAT_SUFFIX = "/format,webp"

    /** 等比例缩放模式 */
    private const val MFIT_MODE = "m_mfit,"

    /** 圆角处理模式 */
    private const val ROUNDED_CORNERS_MODE = "/rounded-corners,"

    /** 圆形处理模式 */
    private const val CIRCLE_MODE = "/circle,"

    /** 圆角半径参数前缀 */
    private const val RADIUS_PARAM = "r_"

    // 屏幕对应的尺寸档位常量
    /** 超大屏（≥1080px）*/
    private const val SCREEN_LARGE = 1080

    /** 大屏（≥720px）*/
    private const val SCREEN_MEDIUM = 720

    /** 中屏（≥480px）*/
    private const val SCREEN_SMALL = 480

    /** 小屏（<480px）*/
    private const val SCREEN_TINY = 360

    /** 默认尺寸 */
    private const val DEFAULT_SIZE = 152

    /** 动态获取屏幕宽度 */
    private val SCREEN_WIDTH: Int = getScreenWidth()

    /** PNG 格式 */
    const val FORMAT_PNG = "png"

    /**
     * Rounds the width down to a tier, e.g. 1440 gives 1080, 800 gives 720, and anything under
     * 480, even 320, gives 360.
     */
    private fun bucketSize(): Int {
        return when {
            SCREEN_WIDTH >= SCREEN_LARGE -> SCREEN_LARGE
            SCREEN_WIDTH >= SCREEN_MEDIUM -> SCREEN_MEDIUM
            SCREEN_WIDTH >= SCREEN_SMALL -> SCREEN_SMALL
            else -> SCREEN_TINY
        }
    }

    /**
     * Runs once, when the object is first used, so UploadConfig's context must be set by then, and
     * later rotation or display changes are not seen.
     */
    private fun getScreenWidth(): Int {
        val wm =
            UploadConfig.getInstance().getContext()
                .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        // getRealSize exists only from API 17 and includes system bar areas; getSize on older
        // devices may give a smaller width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            wm.defaultDisplay.getRealSize(point)
        } else {
            wm.defaultDisplay.getSize(point)
        }
        return point.x
    }

    /**
     * 获取 OSS 缩放参数前缀：若 URL 含 `?` 则以 `&` 开头，否则以 `?` 开头
     *
     * @param url 原始图片 URL
     * @return 参数前缀字符串
     */
    fun getQuerySeparator(url: String): String =
        if (url.contains("?")) RESIZE_PREFIX_AMP else QUERY_RESIZE_PREFIX

    /**
     * 根据屏幕宽度自动设置图片大小
     *
     * @param url 原始图片 URL
     * @return 拼接后的 URL
     */
    fun autoResize(url: String): String? = resizeByScale(url, 1f)
    fun resizeToScreen(url: String): String? = autoResize(url)

    /**
     * 根据屏幕宽度的比例计算图片尺寸并拼接到 URL
     *
     * @param url   原始图片 URL
     * @param scale 屏幕宽度的比例（1.0=全宽，0.5=半宽，0.6=60%等）
     * @return 拼接后的 URL
     */
    fun resizeByScale(url: String?, scale: Float): String? {
        if (url == null) return null
        // The tier is scaled, then truncated, e.g. 720 * 0.6 gives 432.
        val size = (bucketSize() * scale).toInt()

        // For instance, "a.jpg" becomes "a.jpg?x-oss-process=image/resize,w_720/format,webp" on a
        // 720 tier.
        return url + getQuerySeparator(url) + WIDTH_PARAM + size + WEBP_FORMAT_SUFFIX
    }

    /**
     * 根据开关决定是否设置图片大小
     *
     * @param url 原始图片 URL
     * @param switchStatus 开关状态：1=处理，0=不处理
     * @return 拼接后的 URL
     */
    fun resizeWhenFlagged(url: String, switchStatus: Int): String? =
        if (switchStatus == 1) {
            // Any status other than 1 returns the URL untouched.
            resizeByScale(url, 1f)
        } else {
            url
        }

    /**
     * 使用矫正模式，设置图片宽和高
     *
     * @param url    原始图片 URL
     * @param width  宽度，单位 px（正整数）
     * @param height 高度，单位 px（正整数）
     * @return 拼接后的 URL
     */
    fun resizeToBox(url: String?, width: Int, height: Int): String? {
        if (url == null) return null

        // Width and height are appended as given, with no fallback for zero or negative values.
        return url + getQuerySeparator(url) + MFIT_MODE +
                WIDTH_PARAM + width + "," +
                HEIGHT_PARAM + height + WEBP_FORMAT_SUFFIX
    }

    /**
     * uri or url 半屏自适应，等比缩放宽度
     *
     * @param imageUrl uri or url
     * @return 拼接后的URL
     */
    fun resizeToHalfScreen(imageUrl: String?): String? = resizeByScale(imageUrl, 0.5f)

    /**
     * 设置圆角
     *
     * @param url    原始图片路径（为空时返回原始 URL）
     * @param dp_w   宽度（默认 152）
     * @param dp_h   高度（默认 152）
     * @param dp_cr  圆角半径（默认 76）
     * @return 拼接后的 URL
     */
    fun roundedAvatar(url: String, dp_w: Int = DEFAULT_SIZE, dp_h: Int = DEFAULT_SIZE, dp_cr: Int = 76): String? {
        // Non-positive sizes fall back to 152 and a non-positive radius to 76.
        val w = if (dp_w <= 0) DEFAULT_SIZE else dp_w
        val h = if (dp_h <= 0) DEFAULT_SIZE else dp_h
        val r = if (dp_cr <= 0) 76 else dp_cr

        // An empty URL is returned as is, without any processing parameters.
        if (!TextUtils.isEmpty(url)) {
            return url + getQuerySeparator(url) +
                    MFIT_MODE + HEIGHT_PARAM + h + "," + WIDTH_PARAM + w +
                    ROUNDED_CORNERS_MODE + RADIUS_PARAM + r + WEBP_FORMAT_SUFFIX
        } else {
            return url
        }
    }

    /**
     * 设置正方形
     *
     * @param url   原始图片路径（为空时返回原始 URL）
     * @param dp_wh 边长（默认 152）
     * @return 拼接后的 URL
     */
    fun squareAvatar(url: String, dp_wh: Int = DEFAULT_SIZE, dp_h: Int = DEFAULT_SIZE): String? {
        // Height and width both take this one size.
        val size = if (dp_wh <= 0) DEFAULT_SIZE else dp_wh
        return if (!TextUtils.isEmpty(url)) {
            url + getQuerySeparator(url) + MFIT_MODE +
                    HEIGHT_PARAM + size + "," + WIDTH_PARAM + size + WEBP_FORMAT_SUFFIX
        } else {
            url
        }
    }

    /**
     * 设置圆形
     *
     * @param url   原始图片路径（为空时返回原始 URL）
     * @param dp_wh 宽度（默认 152）
     * @param dp_h  高度（默认 152）
     * @return 拼接后的 URL
     */
    fun circleAvatar(url: String, dp_wh: Int = DEFAULT_SIZE, dp_h: Int = DEFAULT_SIZE): String? {
        val size    = if (dp_wh <= 0) DEFAULT_SIZE else dp_wh
        val hsize   = if (dp_h  <= 0) DEFAULT_SIZE else dp_h
        // The radius is half the width, rounded down, e.g. 152 gives 76 and 151 gives 75.
        val radius  = if (size  > 0)  size / 2    else 0

        return if (!TextUtils.isEmpty(url)) {
            url + getQuerySeparator(url) + MFIT_MODE +
                    HEIGHT_PARAM + hsize + "," + WIDTH_PARAM + size +
                    CIRCLE_MODE + RADIUS_PARAM + radius + WEBP_FORMAT_SUFFIX
        } else {
            url
        }
    }
}
