package com.module.livePush.ui.activity

import com.hoho.base.model.AlbumVo
import com.module.livePush.dialog.AnchorCoverDialog

class ShowCoverDialogAction(

    private val addAlbum: (AlbumVo)->Unit,

    private val activity: AnchorLivePushActivity

) : Function0<Unit> {

    override fun invoke() {
        // A new dialog is built per call; the picked album returns through addAlbum.
        val dialog = AnchorCoverDialog.factory.newInstance(true).withAddAlbum(addAlbum)
        val fragmentManager = activity.getSupportFragmentManager()
        dialog.showDialog(fragmentManager);
    }
}
