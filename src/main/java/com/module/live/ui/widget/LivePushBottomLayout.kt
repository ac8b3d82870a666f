/*
 * Serves as the bottom control bar of the live push screen. It inflates its buttons, sends each
 * click to the LiveRoomListenerManager singleton or to the LiveDialogManager, and keeps the call,
 * mirror, mute and PK-authority flags and a link count that those clicks pass on. bindLiveInfo
 * supplies the room info and dialog manager; until it runs, liveInfo is null, so the PK and mirror
 * handlers read its flags as false and dialog clicks do nothing. As a TextInputListener, it stores
 * typed text and passes itself and that text back when it opens the message dialog.
 */
package com.module.live.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.core.AppUtils
import app.ui.binding5.PlayerControlsBinding2
import res.R
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.ext.logDebug
import com.hoho.base.utils.AppUtils as BundleCache
import com.hoho.base.utils.MmkvStore
import com.module.live.manager.LiveDialogManager
import com.module.live.manager.TextInputListener
import com.module.live.observer.LiveRoomListenerManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

class LivePushBottomLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
        context, attrs, defStyleAttr
    ), View.OnClickListener, TextInputListener {

    private lateinit var binding: PlayerControlsBinding2
    private var inputText: String = ""
    var mIsCall:Boolean = false
    var isMirror:Boolean = false
    var mLiveDialogManager : LiveDialogManager? = null
    /**
     * Nullable: only true allows starting PK and shows the PK icon; null and false are treated
     * alike.
     */
    private var pkPlayAuthority : Boolean? = null
    private var liveInfo : LiveInfoVo? = null
    var mMute :Boolean = false
    var mLinkNumber :Int = 0

    init {
        val inflater = LayoutInflater.from(context)
        binding = PlayerControlsBinding2.inflate(inflater, this, true)


        binding.buttonD.setOnClickListener(this)
        binding.buttonF.setOnClickListener(this)
        binding.buttonE.setOnClickListener(this)
        binding.closeButton.setOnClickListener(this)
        binding.buttonC.setOnClickListener(this)
        binding.buttonB.setOnClickListener(this)
        // The gift view also loads its animation from the asset path in the companion object.
        binding.GiftView.setOnClickListener(this)
        binding.GiftView.apply{
          decodeFromAssets(giftSvgaPath)
        }
        // Defaults in effect until bindLiveInfo replaces mIsCall with the room's mic flag and a
        // mirror click reloads isMirror.
        inputText = ""
        mIsCall = true
        isMirror = true
        pkPlayAuthority = false
    }

    fun updateTipVisibility(){
        // The tip strip shows only when the stored flag is true; it is hidden when the key is
        // absent.
        val showTip = MmkvStore.getBoolean("live_push_tip", false)
        binding.shapeOne.visibility = if(showTip) View.VISIBLE else View.GONE
    }

    fun reduceLinkNumber() {
        logDebug(this,  "reduceLinkNumber---ber->$mLinkNumber")
        // There is no lower bound; at 0 or below, updateLinkNumber shows the link button instead
        // of a count.
        mLinkNumber--
        logDebug(this,  "reduceLinkNumber-->$mLinkNumber")
        updateLinkNumber(mLinkNumber)
    }

    fun incrementLinkNumber(){
        mLinkNumber++
        updateLinkNumber(mLinkNumber)
    }

    fun bindLiveInfo(liveInfo: LiveInfoVo,dialogManager: LiveDialogManager?) {
        this.liveInfo = liveInfo
        // A null mic counts as false.
        mIsCall = liveInfo.mic == true
        binding.buttonA.visibility = if(liveInfo.isLink) View.VISIBLE else View.GONE
        // The frameOne click listener is only added here, and only for link-enabled rooms, where alone it shows.
        binding.frameOne.isVisible = liveInfo.isLink
        // frameOne is made visible by the line above only for link rooms, so the listener is
        // attached only then.
        if(liveInfo.isLink) binding.frameOne.setOnClickListener(this)
        this.mLiveDialogManager = dialogManager
    }

    fun setOverlayVisible(boolean:Boolean){
        binding.frameThree.visibility = if(boolean) View.VISIBLE else View.GONE
    }

    fun setBottomVisible(boolean: Boolean){
        binding.shapeTwo.visibility = if(boolean) View.VISIBLE else View.GONE
    }

    fun showInputDialog(){
        mLiveDialogManager?.showMessageDialog(this, inputText, false, false)
    }


    fun toggleCall():Boolean{
        // Returns the new value, so callers get the state after the flip.
        mIsCall = !mIsCall
        return mIsCall
    }

    fun updateLinkNumber(linkNumber:Int){
        this.mLinkNumber = linkNumber
        // A positive count shows the counter with its number, e.g. 3 shows "3", and hides buttonA
        // as INVISIBLE so its space is kept; otherwise the counter is hidden and buttonA shown.
        if(linkNumber>0){
            if(binding.ibLiveLink1.isVisible.not()){
                binding.ibLiveLink1.visibility = View.VISIBLE
            }
            binding.titleText.text = linkNumber.toString()
            binding.buttonA.visibility = View.INVISIBLE
            logDebug(this, "updateLinkNumber----"+this.mLinkNumber)
        }else{
            if(binding.ibLiveLink1.isVisible){
                binding.ibLiveLink1.visibility = View.INVISIBLE
            }
            binding.buttonA.visibility = View.VISIBLE
            logDebug(this, "updateLinkNumber---222-"+this.mLinkNumber)
        }
    }

    companion object{
        const val giftSvgaPath = "sv/live_send_gift.svga"
    }

    override fun onClick(view : View?) {
        // iconView's clicks arrive here as player_icon only after setPkPlayAuthority registers the
        // listener.
        when (view?.id) {
            R.id.player_frame_one -> {
                LiveRoomListenerManager.getInstance().toggleSound()
            }
            R.id.player_button_d -> {
                LiveRoomListenerManager.getInstance().showSettings()
            }
            R.id.player_button_e -> {
                // The mirror flag is reread from storage on each click rather than toggled here,
                // then sent with the mute and call flags and whether the room's sticker function
                // is enabled.
                isMirror = MmkvStore.getBoolean("MirrorData",false)
                logDebug(this, "是否开启镜像-->${isMirror}--->${mIsCall}")
                LiveRoomListenerManager.getInstance().updateMirrorFilter(mMute,mIsCall,isMirror,liveInfo?.stickerPlayFunction == true)
            }
            R.id.player_button_b -> {
                LiveRoomListenerManager.getInstance().toggleBeauty()
            }
            R.id.player_button_f -> {
                LiveRoomListenerManager.getInstance().toggleFlash()
            }
            R.id.player_close -> {
               // Close reuses the message dialog with a trailing true, unlike showInputDialog.
               mLiveDialogManager?.showMessageDialog(this, inputText, false, false, true)
            }
            R.id.player_button_c -> {
                LiveRoomListenerManager.getInstance().switchCamera()
            }
            R.id.gift_view -> {
                logDebug(this, "点击了--广告")
               LiveRoomListenerManager.getInstance().showAd()
            }
            //pk
            R.id.player_icon -> {
                // In a PK room, only a true authority starts PK, and anything else shows the call
                // tip; in both cases, the "Call_PK" cached bundle is removed.
                if(liveInfo?.isLivePK == true){ //在PK状态下
                    if(pkPlayAuthority == true){
                            LiveRoomListenerManager.getInstance().startPk()
                    }else{
                        mLiveDialogManager?.showTipDialog(AppUtils.getString(R.string.pkCallTip)) {}
                    }
                    BundleCache.removeCachedBundle("Call_PK")
                }else{ //非PK状态
                    // Outside PK, the "Public_PK" bundle is removed and the public tip is shown.
                    BundleCache.removeCachedBundle("Public_PK")
                    mLiveDialogManager?.showTipDialog(AppUtils.getString(R.string.pkPublicTip)) {}
                }
            }
        }
    }

    override fun setInputText(input: String) {
        inputText = input
    }

    fun setMute(mute : Boolean){
        mMute = mute
    }

    fun setPkPlayAuthority(authority : Boolean?){
        pkPlayAuthority = authority
        // The PK icon is shown and made clickable only when authority is true and the bound room
        // is in PK; a null liveInfo hides it.
        if(pkPlayAuthority == true && liveInfo?.isLivePK == true){
            binding?.apply {
                iconView?.visibility = View.VISIBLE
            }
            if(pkPlayAuthority == true)   binding?.iconView?.setOnClickListener(this)
        }else{
            binding.iconView?.visibility = View.GONE
        }
    }




}
