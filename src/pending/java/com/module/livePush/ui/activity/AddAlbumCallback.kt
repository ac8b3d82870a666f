package com.module.livePush.ui.activity

import com.hoho.base.model.AlbumVo
import kotlin.jvm.internal.Ref

class AddAlbumCallback(

    private val mAlbumVo: Ref.ObjectRef<AlbumVo>,

    private val activity: AnchorLivePushActivity

) : Function1<AlbumVo,Unit> {

    override fun invoke(it: AlbumVo) {
        // Writing the shared reference lets code holding the same ref see the picked album.
        mAlbumVo.element = it
        AnchorLivePushActivity.getBindingHolder(activity).getBinding().coverView.setCover(it.url)
    }
}
