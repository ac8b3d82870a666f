/*
 * Screen routed at "/live/game" whose only job is to open a GameDialog. ARouter injects the target
 * URL, extra '?' separators in it are rewritten as '&', and numeric sizing and mode values are
 * read from its query string.
 */
package com.module.livepull.ui.activity

import android.net.Uri
import android.os.Bundle
import app.binding2.ConstraintLayoutBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.module.live.ui.dialog.GameDialog
import com.module.live.ui.dialog.LiveGameListDialog
import com.jalvedex.base.base.BaseViewBindingActivity

@Route(path = "/live/game")
class LiveGameActivity : BaseViewBindingActivity<ConstraintLayoutBinding>() {
    @Autowired(name = "url")
    @JvmField
    var url: String? = null

    override fun createBinding(): ConstraintLayoutBinding {
        return ConstraintLayoutBinding.inflate(layoutInflater)
    }

    override fun initData(bundle: Bundle?) {
        // Must run before url is read, since injection is what fills it.
        ARouter.getInstance().inject(this)
        // Example: "g?x=1?height=300" gives index 1, realUrl "g?", params "x=1&height=300". With
        // no '?', index is -1, so realUrl is "" and params is the whole URL.
        val index = url?.indexOf('?')
        val realUrl = url?.substring(0, index?.plus(1)?:0)
        // any further '?' in the query part becomes a parameter separator
        val params = url?.substring(index?.plus(1)?:0)?.replace("?", "&")
        val newUrl = "${realUrl}${params}"
        val uri = Uri.parse(newUrl)
        // Non-numeric and absent parameters both stay null.
        val height = uri.getQueryParameter("height")?.toIntOrNull()
        val screen = uri.getQueryParameter("screen")?.toIntOrNull()
        val gameMaker = uri.getQueryParameter("gameMaker")?.toIntOrNull()
        // Only screen value 2 selects full screen; null or any other value does not.
        GameDialog.newInstance(
            newUrl,
            fullScreen = screen == 2,
            gameHeight = height,
            gameMaker = gameMaker,
            needFinish = true
        )
            .show(supportFragmentManager, LiveGameListDialog::class.java.simpleName)
    }
}
