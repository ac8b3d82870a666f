/*
 * Builds the catalogue of face-beauty adjustments and colour filters, the preview bitmaps for
 * those filters, and a starting level for each key. getItemGroups returns two groups: the four
 * smoothing items, then the twenty filters. getDefaultLevels walks the same two lists, so every
 * item value starts at DEFAULT_LEVEL, and then adds keys 10 and 20 at 0. getIconBitmap maps a
 * filter id to a drawable and decodes it through loadBitmap. An id with no image, including
 * Nonuse, gives null.
 */
package com.hoho.yy.im.video.manager.beautyl

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.TypedValue
import app.utils.AppUtils
import beauty.BeautyItem
import com.hoho.yy.im.R

object BeautyFactory {

    //Default initial value
    const val DEFAULT_LEVEL = 50

    /**
     * Smoothing keys stay in 0..3, well apart from the 2020x filter ids, so both kinds of value
     * can share one level map without colliding.
     */
    const val SMOOTH_KEY = 0
    const val NATURAL_KEY = 1
    const val RUDDY_KEY = 2
    const val WHITENING_KEY = 3

    /**
     * These keys have no BeautyItem of their own. getDefaultLevels seeds them with 0 rather than
     * DEFAULT_LEVEL.
     */
    const val KEY_TEN = 10
    const val KEY_TWENTY = 20

    /**
     * Filter ids run from 20201 to 20220. Each is used both as a BeautyItem value and as the input
     * to getIconBitmap.
     */
    private const val NONUSE_ID = 20201
    private const val BLANCHE_ID = 20202
    private const val STANDARD_ID = 20203
    private const val NATURAL_ID = 20204
    private const val PIKOSA_ID = 20205
    private const val CLOUDS_ID = 20206
    private const val PURE_ID = 20207
    private const val WHITENESS_ID = 20208
    private const val VITALITY_ID = 20209
    private const val ORIGINAL_ID = 20210
    private const val FRAGRANCE_ID = 20211
    private const val WHITENING_ID = 20212
    private const val ROMANCE_ID = 20213
    private const val FRESHNESS_ID = 20214
    private const val AESTHETICISM_ID = 20215
    private const val ROSY_ID = 20216
    private const val NOSTALGIC_ID = 20217
    private const val BLUES_ID = 20218
    private const val COOL_ID = 20219
    private const val JAPANESE_ID = 20220

    private fun loadBitmap(resId: Int): Bitmap? {
        val value = TypedValue()
        // Opened only to read the resource's density into value
        AppUtils.getAppContext()?.resources?.openRawResource(resId, value)?.close()
        // decodeResource sets the source density from the resource. Because the target density
        // below is set to that same density, the bitmap is decoded at its stored pixel size and is
        // not rescaled for the screen.
        val options = BitmapFactory.Options()
        options.inTargetDensity = value.density
        return BitmapFactory.decodeResource(AppUtils.getAppContext()?.resources, resId, options)
    }

    //zh: 美颜
    private fun getSmoothItems(): List<BeautyItem> {
        // The list order is the display order: Smooth, Natural, Whitening, Ruddy. This does not
        // follow the key order, since Ruddy is 2 and Whitening is 3.
        val beautyItems: MutableList<BeautyItem> = ArrayList()
        beautyItems.add(
            BeautyItem(
                R.drawable.ic_beauty_smooth,
                "Smooth",
                SMOOTH_KEY
            )
        )
        beautyItems.add(
            BeautyItem(
                R.drawable.ic_beauty_natural,
                "Natural",
                NATURAL_KEY
            )
        )
        beautyItems.add(
            BeautyItem(
                R.drawable.ic_beauty_whitening,
                "Whitening",
                WHITENING_KEY
            )
        )
        beautyItems.add(
            BeautyItem(
                R.drawable.ic_beauty_ruddy,
                "Ruddy",
                RUDDY_KEY
            )
        )
        return beautyItems
    }

    //滤镜
    private fun getFilterItems(): List<BeautyItem> {
        // Nonuse comes first. Its id has no preview image in getIconBitmap, so it stands for
        // having no filter applied.
        val beautyItems: MutableList<BeautyItem> = ArrayList()
        beautyItems.add(
            BeautyItem(
                R.drawable.ic_filter_nonuse,
                "Nonuse",
                NONUSE_ID
            )
        )
        beautyItems.add(BeautyItem(
            R.drawable.ic_filter_blanche,
            "Blanche",
            BLANCHE_ID
        ))
        beautyItems.add(BeautyItem(
            R.drawable.ic_filter_standard,
            "Standard",
            STANDARD_ID))
        beautyItems.add(BeautyItem(
            R.drawable.ic_filter_natural,
            "Natural",
            NATURAL_ID
        ))
        beautyItems.add(BeautyItem(
            R.drawable.ic_filter_pikosa,
            "Pikosa",
            PIKOSA_ID
        ))
        beautyItems.add(BeautyItem(
            R.drawable.ic_filter_clouds,
            "clouds",
            CLOUDS_ID
        ))
        beautyItems.add(BeautyItem(
            R.drawable.ic_filter_pure,
            "pure",
            PURE_ID
        ))
        beautyItems.add(BeautyItem(
            R.drawable.ic_filter_whiteness,
            "whiteness",
            WHITENESS_ID
        ))
        beautyItems.add(BeautyItem(
            R.drawable.ic_filter_vitality,
            "vitality",
            VITALITY_ID
        ))
        beautyItems.add(BeautyItem(
            R.drawable.ic_filter_original,
            "original",
            ORIGINAL_ID
        ))
        beautyItems.add(BeautyItem(
            R.drawable.ic_filter_fragrance,
            "fragrance",
            FRAGRANCE_ID
        ))
        beautyItems.add(BeautyItem(
            R.drawable.ic_filter_whitening,
            "Whitening",
            WHITENING_ID
        ))
        beautyItems.add(BeautyItem(
            R.drawable.ic_filter_romance,
            "romance",
            ROMANCE_ID
        ))
        beautyItems.add(BeautyItem(
            R.drawable.ic_filter_freshness,
            "freshness",
            FRESHNESS_ID
        ))
        beautyItems.add(BeautyItem(
            R.drawable.ic_filter_aestheticism,
            "aestheticism",
            AESTHETICISM_ID
        ))
        beautyItems.add(BeautyItem(
            R.drawable.ic_filter_rosy,
            "rosy",
            ROSY_ID
        ))
        beautyItems.add(BeautyItem(
            R.drawable.ic_filter_nostalgic,
            "nostalgic",
            NOSTALGIC_ID
        ))
        beautyItems.add(BeautyItem(
            R.drawable.ic_filter_blues,
            "blues",
            BLUES_ID
        ))
        beautyItems.add(BeautyItem(
            R.drawable.ic_filter_cool,
            "Cool",
            COOL_ID
        ))
        beautyItems.add(BeautyItem(
            R.drawable.ic_filter_japanese,
            "Japanese",
            JAPANESE_ID
        ))
        return beautyItems
    }

    //zh:滤镜图片
    fun getIconBitmap(index: Int): Bitmap? {
        // The value 0 marks "no image". Both NONUSE_ID and any id outside 20201..20220, such as a
        // smoothing key, resolve to it.
        val resource: Int = when (index) {

            NONUSE_ID -> 0
            BLANCHE_ID -> R.drawable.filter_blanche
            STANDARD_ID -> R.drawable.filter_standard
            NATURAL_ID -> R.drawable.filter_natural
            PIKOSA_ID -> R.drawable.filter_pikosa
            CLOUDS_ID -> R.drawable.filter_clouds
            PURE_ID -> R.drawable.filter_pure
            WHITENESS_ID -> R.drawable.filter_whiteness
            VITALITY_ID -> R.drawable.filter_vitality
            ORIGINAL_ID -> R.drawable.filter_original
            FRAGRANCE_ID -> R.drawable.filter_fragrance
            WHITENING_ID -> R.drawable.filter_whitening
            ROMANCE_ID -> R.drawable.filter_romance
            FRESHNESS_ID -> R.drawable.filter_freshness
            AESTHETICISM_ID -> R.drawable.filter_aestheticism
            ROSY_ID -> R.drawable.filter_rosy
            NOSTALGIC_ID -> R.drawable.filter_nostalgic
            BLUES_ID -> R.drawable.filter_blues
            COOL_ID -> R.drawable.filter_cool
            JAPANESE_ID -> R.drawable.filter_japanese
            else -> 0
        }
        // For example, getIconBitmap(20201) returns null without touching resources, while
        // getIconBitmap(20202) decodes filter_blanche.
        return if (resource == 0) null else loadBitmap(resource)
    }

    /**
     * Index 0 holds the smoothing items and index 1 the filters. Each call builds new lists, so
     * callers may keep or change them without affecting later calls.
     */
    fun getItemGroups(): List<List<BeautyItem>> {
        val itemGroups: MutableList<List<BeautyItem>> = ArrayList()
        itemGroups.add(getSmoothItems())
        itemGroups.add(getFilterItems())
        return itemGroups
    }

    /**
     * The result has 26 entries: 4 smoothing keys and 20 filter ids at 50, plus keys 10 and 20 at
     * 0.
     */
    fun getDefaultLevels(): Map<Int, Int> {
        val levels = HashMap<Int, Int>()
        for (item in getSmoothItems()) {
            levels[item.value] = DEFAULT_LEVEL
        }
        for (item in getFilterItems()) {
            levels[item.value] = DEFAULT_LEVEL
        }
        // These writes come after both loops, so keys 10 and 20 end at 0.
        levels[KEY_TEN] = 0
        levels[KEY_TWENTY] = 0
        return levels
    }
}
