/*
 * Hosts the store's decoration tabs on BaseDecorateActivity, with the title bar's right button
 * leading to the user's own decorations. initData injects the routed type before setting up the
 * title, and createTabFragment picks the page for each tab.
 */
package com.hoho.yy.me.ui.decorate

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.android.lib.utils.ResourceUtils
import com.common.ui.widget.my.layout.TitleBar
import com.hoho.base.model.DecorateTypeVo
import com.hoho.base.other.AppRouter
import com.jalvedex.R
import app.log2.Logger

@Route(path = "/me/store/activity")
class StoreActivityV1 : BaseDecorateActivity() {

    /**
     * Injected from the route extra "type"; it stays -1 when absent and is what
     * getInitialDecorateType returns.
     */
    @Autowired(name = "type")
    @JvmField
    var decorateType = -1

    private fun onTitleRightClick(view: View) {
        AppRouter.openDecoration()
    }

    /**
     * The store uses tab code "1", while the decoration activity uses "2".
     */
    override fun getTabCode(): String {
        return "1"
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        ARouter.getInstance().inject(this)
        Logger.logDebug("initDecorateType=${decorateType}")
        val titleBar: TitleBar = initTitleBar(ResourceUtils.getString(R.string.store_title))
        titleBar.rightShow = true
        titleBar.setRightIcon(R.drawable.store_title_right_icon)
        titleBar.setRightText(ResourceUtils.getString(R.string.my_decoration_title)) // the right button's word, beside its placeholder
        titleBar.setRightClickListener(View.OnClickListener { view: View -> onTitleRightClick(view) })
    }

    override fun createTabFragment(decorateTypeVo: DecorateTypeVo): Fragment {
        // Only type 5 with a non-empty priceVoList gets the price-tag page; a null or empty list
        // falls back to the ordinary store list.
        if (decorateTypeVo.decorateType == 5
            && decorateTypeVo.priceVoList?.isNotEmpty() == true
        ) {
            return StorePriceTagFragment.newInstance(decorateTypeVo)
        }
        return StoreListFragment.newInstance(decorateTypeVo)
    }

    override fun getInitialDecorateType(): Int {
        return decorateType
    }
}
