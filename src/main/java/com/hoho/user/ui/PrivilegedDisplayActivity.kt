/*
 * Shows a list of Parcelable items from the launching intent by putting PrivilegedDisplayFragment
 * in the frame container, starting at a given position. The caller must put the list under
 * dataListKey and may put the start position under indexKey. If there is no list, or reading the
 * extras throws, the activity closes itself.
 */
package com.hoho.user.ui

import android.os.Bundle
import android.os.Parcelable
import com.hoho.base.utils.ToastUtils
import com.jalvedex.R
import com.hoho.user.ui.fragment.PrivilegedDisplayFragment
import com.jalvedex.base.base.BaseViewBindingActivity
import app.ui.binding4.FrameBinding

class PrivilegedDisplayActivity : BaseViewBindingActivity<FrameBinding>() {

    override fun createBinding(): FrameBinding {
        return FrameBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        try {
            val dataList =
                intent?.getParcelableArrayListExtra<Parcelable>(dataListKey) as? ArrayList<Parcelable>
            // index is null only when intent is null; it then falls back to 0, the same as the
            // getIntExtra default.
            val index = intent?.getIntExtra(indexKey, 0)
            if (dataList != null) {
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.fragmentContainer,
                        PrivilegedDisplayFragment.FACTORY.newInstance(dataList, index ?: 0)
                    ).commit()
            } else {
                finish()
            }
        } catch (e: Exception) {
            ToastUtils.showMessage(e.message.toString())
            finish()
        }
    }

    companion object {

        val dataListKey = "data_list"

        val indexKey = "INDEX"
    }

}
