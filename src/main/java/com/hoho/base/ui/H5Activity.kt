/*
 * Hosts an H5Fragment inside a routed activity and offers entry points that the page side calls:
 * opening a live player, setting the title, recharge and share dialogs, and JS bean handling.
 * Route arguments are injected in onCreate, then read by initView, isTitleHidden and
 * createImmersiveConfig. The created fragment is kept in a field so that recharge success, type-9
 * custom IM messages and the back button can reach it. The field is cleared in onDestroy.
 */
package com.hoho.base.ui

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.log.Logger
import com.hoho.base.ext.logDebug
import com.hoho.base.model.ImmersiveConfig
import com.hoho.base.other.AppRouter
import com.hoho.base.service.ILivePullService
import com.hoho.base.service.IRoomService
import com.hoho.base.ui.dialog.ShareDialog
import com.hoho.base.ui.widget.dialog.RechargeDialog
import com.hoho.yy.im.chat.model.Body
import com.hoho.yy.im.chat.model.ImCustomerVo
import com.tencent.imsdk.v2.V2TIMUserInfo

@Route(path = "/other/h5/page")
class H5Activity : BaseActivity() {

    @Autowired
    @JvmField
    var url: String? = null

    @Autowired
    @JvmField
    var token: String? = null

    @Autowired
    @JvmField
    var hideTitle: Boolean? = false

    @Autowired
    @JvmField
    var hideToolBarBack: Boolean? = false

    private val livePullService by lazy { AppRouter.navigateToService(ILivePullService::class.java) }
    private val roomService by lazy { AppRouter.navigateToService(IRoomService::class.java) }


    /**
     * A null hideTitle counts as not hidden.
     */
    override val isTitleHidden: Boolean get() {
        logDebug("---->$hideTitle")
        return hideTitle ?: false
    }

    /**
     * Passes url under "data" and token under "token". The fragment is stored before setup so
     * later refresh and goBack calls reach this instance.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val h5Fragment = BaseFragment.newInstanceWithArgs(H5Fragment::class.java, Bundle().apply {
            this.putString("data", url)
            this.putString("token", token)
        })
        fragment = h5Fragment
        setupWithFragment(h5Fragment)
        if (hideToolBarBack == true) {
            hideTitleImage()
        }
    }

    override fun initBundleData(bundle: Bundle?) {
    }

    /**
     * autoPlay takes the landscape value and defaults to true when it is null. Width and height
     * are forwarded unchanged.
     */
    fun openUrl(url: String, landscape: Boolean?, width: Int?, height: Int?) {
        livePullService.openLivePlayer(
            this,
            url,
            autoPlay = (landscape) ?: true,
            width,
            height,
        )
    }

    fun setTitleText(title: String?) {
        setToolBarTitle(title)
    }

    fun showRechargeDialog(yds: String? = null) {
        Logger.debug("recharge-------")
        // On successful payment the hosted page is refreshed; if the fragment has already been
        // cleared, nothing happens.
        RechargeDialog.instance().addListener(paySuccess = { fragment?.refresh() })
            .showForced(supportFragmentManager)
    }

    private var fragment: H5Fragment? = null

    override fun onC2CCustomMessage(
        type: Int,
        id: String?,
        userInfo: V2TIMUserInfo?,
        customData: String,
        customerVo: ImCustomerVo<Body>?
    ) {
        super.onC2CCustomMessage(type, id, userInfo, customData, customerVo)
        // Only custom messages of type 9 trigger a refresh, while the base handling runs for every
        // type.
        if (type == 9) {
            fragment?.refresh()
        }
    }

    override fun createImmersiveConfig(): ImmersiveConfig {
        // Only an explicit true gives a transparent configuration; false or null use the defaults.
        if (hideTitle == true) {
            return ImmersiveConfig(istransparent = true)
        }
        return ImmersiveConfig()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Back presses go only to the fragment's goBack. super is not called, so the activity is
        // not finished here, and nothing happens while fragment is null.
        fragment?.goBack()
    }

    private var webJsBeanWrapper: H5Fragment.WebJsBeanWrapper? = null

    fun setWebJsBeanWrapper(webJsBeanWrapper: H5Fragment.WebJsBeanWrapper?) {
        this.webJsBeanWrapper = webJsBeanWrapper
    }

    fun showShareDialog(url: String, content: String) {
        // The showLoading callback finishes this activity and the click callback does nothing. The
        // trailing callback dismisses the activity's dialog.
        ShareDialog.newInstance(
            null,
            url,
            content
        ).setListeners(this, onShareClick = { },
            showLoading =  { finish() }
        ) {
            dismissDialog()
        }.show(supportFragmentManager, "share_dialog")
    }

    fun handleWebJsBean(webJsBeanWrapper: H5Fragment.WebJsBeanWrapper?) {
        this.webJsBeanWrapper = webJsBeanWrapper
        if (webJsBeanWrapper != null) {
            val data = webJsBeanWrapper.data
            // Only type 1 sets the toolbar title from the bean's data, but the wrapper is stored
            // regardless of type.
            if (webJsBeanWrapper.type == 1) {
                setToolBarTitle(data?.title)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the autowired route fields are set before any
        // creation step in the base class reads them.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the reference keeps late callbacks, such as a recharge success, from reaching a
        // destroyed fragment.
        fragment = null
    }
}
