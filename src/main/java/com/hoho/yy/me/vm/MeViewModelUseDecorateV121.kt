/*
 * Success callback that forwards the decoration list, which may be null, together with the
 * captured decorate type and DecorateVo to MeViewModel.dispatchUpdateUserDecorate for the model.
 */
package com.hoho.yy.me.vm

import com.hoho.base.model.DecorateVo
import com.hoho.base.model.MyDecorationVo

internal class MeViewModelUseDecorateV121(
    private val model: MeViewModel,
    private val decorateType: Int?,
    private val decorateVo: DecorateVo,
) : (List<MyDecorationVo>?) -> Unit {
    override fun invoke(decorations: List<MyDecorationVo>?) {
        MeViewModel.dispatchUpdateUserDecorate(model, decorateType, decorateVo, decorations)
    }
}
