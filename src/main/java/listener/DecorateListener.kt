package listener

import com.hoho.base.model.DecoratePriceVo
import com.hoho.base.model.DecorateVo

/** Selections in the decoration store: a decoration in a tab's list, or a price option; each receiver handles the ones it needs. */
interface DecorateListener {
    fun onDecorateSelected(vo: DecorateVo) {}
    fun onPriceSelected(vo: DecoratePriceVo) {}
}
