package com.module.livePush.ui.activity

internal class AnchorLivePushActivityRejectFailCallback(private val activity: AnchorLivePushActivity) : Function0<Unit> {
    override fun invoke() {
       with(activity){
           // Refreshes the list so the rejected entry shows its real state again.
           linkBinding.linkMicView.refresh()
           dismissLoading()
       }
    }

}
