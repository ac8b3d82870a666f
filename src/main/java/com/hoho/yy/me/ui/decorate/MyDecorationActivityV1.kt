/*
 * Hosts the user's own decoration tabs on BaseDecorateActivity: the title bar's right button opens
 * the store and its left button saves and leaves. saveChanges reaches the visible tab through
 * DecorateSaveInterface, so tab switches save silently, while back and the left button save and
 * then finish.
 */
package com.hoho.yy.me.ui.decorate

import android.os.Bundle
import android.view.KeyEvent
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

@Route(path = "/me/decoration/activity")
class MyDecorationActivityV1 : BaseDecorateActivity() {

    /**
     * Injected from the route extra "type"; it stays -1 when the caller passes none and is what
     * getInitialDecorateType returns.
     */
    @Autowired(name = "type")
    @JvmField
    var decorateType = -1

    private fun onTitleRightClick(view: View) {
        AppRouter.openStore()
    }

    private fun  onTitleSaveClick(view: View) {
        saveChanges(true)
    }
    /**
     * Expects each tab fragment to implement DecorateSaveInterface. With changes, the fragment
     * saves and does its own finishing; with none, or with no valid current page, the activity
     * finishes only when isFinish is true.
     */
    private fun saveChanges(isFinish: Boolean) {
        if (currentPageIndex in fragmentList.indices) {
            val fragment = fragmentList[currentPageIndex] as DecorateSaveInterface
            if (fragment.isChecked()) {
                fragment.saveChanges(isFinish)
            }else if (isFinish//未发生改变 且保存时 退出界面
            ) finish()
        }else if (isFinish//保存时 退出界面
        ) finish()
    }

    override fun getTabCode(): String {
        return "2"
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)

        ARouter.getInstance().inject(this)

        val titleBar: TitleBar = initTitleBar(ResourceUtils.getString(R.string.my_decoration_title))
        titleBar.rightShow = true
        titleBar.setRightIcon(R.drawable.decoration_title_right_icon)
        titleBar.setRightText(ResourceUtils.getString(R.string.store_title)) // the right button's word, beside its placeholder
        titleBar.setRightClickListener(View.OnClickListener { view: View -> onTitleRightClick(view) })
        titleBar.setLeftClickListener(View.OnClickListener { view: View -> onTitleSaveClick(view) })//保存 退出
    }

    override fun createTabFragment(decorateTypeVo: DecorateTypeVo): Fragment {
        Logger.logDebug("createTabFragment: ${decorateTypeVo.name}")
        // Type 6 gets the badge page; every other type uses the generic decoration list.
        return if (decorateTypeVo.decorateType == 6) {
            MyBadgeFragment.newInstance(decorateTypeVo)
        } else MyDecorationFragmentV1.create(decorateTypeVo)
    }

    override fun getInitialDecorateType(): Int {
        return decorateType
    }

    /**
     * tab切换时 把之前装扮保存
     */
    override fun onTabChanged(position: Int, oldPosition: Int) {
        super.onTabChanged(position, oldPosition)

        // Skipped while currentPageIndex is negative; passing false keeps the screen open after
        // saving.
        if (currentPageIndex >= 0 ) {
            saveChanges(false)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event)
        //按返回键都默认是保存修改了的透明框　主动
        saveChanges(true)
        // super is not called for the back key, so the screen closes only through saveChanges'
        // finish path.
        return false
    }
}
