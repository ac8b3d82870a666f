/*
 * Applies beauty and filter settings from a level map to a TXBeautyManager taken from the TRTC
 * cloud when the shared instance is built. applyBeautyLevels picks one beauty item and one filter
 * item by index from the map, scales their stored percentages, and hands them to applyBeautyLevel
 * and applyFilter, which skip their calls when no manager is set.
 */
package beauty

import android.content.Context

import app.utils.AppUtils

import com.hoho.yy.im.ImSdk
import com.hoho.yy.im.video.manager.beautyl.BeautyFactory
import com.tencent.liteav.beauty.TXBeautyManager

import trtc.TrtcManager2

class BeautyController {

    var context: Context? = ImSdk.getContext()

    private var beautyManager: TXBeautyManager? =
        TrtcManager2.getInstance(AppUtils.getAppContext()).getTrtcCloud().beautyManager


    var levels: Map<Int, Int> = BeautyFactory.getDefaultLevels()
        private set

    fun getBeautyManager(): TXBeautyManager? {
        return beautyManager
    }

    fun setBeautyManager(beautyManager: TXBeautyManager?) {
        this.beautyManager = beautyManager
    }

    /**
     * A null argument keeps the current map; otherwise the argument replaces it, so keys missing
     * from the new map read as 0 below.
     */
    fun applyBeautyLevels(levels: Any?) {
        if (levels != null) {
            this.levels = levels as MutableMap<Int, Int>
        }
        val beautyItems = BeautyFactory.getItemGroups().get(0)
        val filterItems = BeautyFactory.getItemGroups().get(1)
        // keys 10 and 20 hold the chosen index within each group
        val item = beautyItems.get(this.levels[BeautyFactory.KEY_TEN] ?: 0)
        val filterItem = filterItems.get(this.levels[BeautyFactory.KEY_TWENTY] ?: 0)
        // Turns a percentage into the 0 to 9 range and truncates it: 50 gives 4.5, which is sent
        // as 4.
        val level = (this.levels[item.value] ?: 0) / 100f * 9
        val strength = (this.levels[filterItem.value] ?: 0) / 100f
        applyBeautyLevel(item.value, level.toInt())
        applyFilter(filterItem.value, strength)
    }

    fun applyBeautyLevel(beautyId: Int, level: Int) {
        // The whitening id sets only the whiteness level; any other id sets the beauty level and
        // also uses the id as the style.
        if (BeautyFactory.WHITENING_KEY == beautyId) {
            beautyManager?.setWhitenessLevel(level)
        } else {
            beautyManager?.setBeautyLevel(level)
            beautyManager?.setBeautyStyle(beautyId)
        }
    }

    fun applyFilter(filterType: Int, strength: Float) {
        val bitmap = BeautyFactory.getIconBitmap(filterType)
        beautyManager?.setFilter(bitmap)
        beautyManager?.setFilterStrength(strength)
    }

    companion object {
        fun getInstance(): BeautyController {
            return SingletonHolder.beautyController
        }

        object SingletonHolder {
            val beautyController = BeautyController()
        }
    }
}
