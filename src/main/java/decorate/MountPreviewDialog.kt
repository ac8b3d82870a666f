/*
 * Centres a StoreMountPreviewView filled from the decoration item. Because that view has its own
 * onDestroy, releasePreview calls it, so the view's teardown runs when the dialog is destroyed.
 */
package decorate

import android.content.Context
import android.view.Gravity
import com.hoho.base.model.DecorateVo
import com.hoho.yy.me.ui.dialog.StoreMountPreviewView

class MountPreviewDialog(var item: DecorateVo) : PreviewDialog<StoreMountPreviewView>() {
    override fun releasePreview(preview: StoreMountPreviewView) {
        preview.onDestroy()
    }

    override fun getPreviewGravity(): Int = Gravity.CENTER

    override fun createPreview(context: Context): StoreMountPreviewView = StoreMountPreviewView(context, null, 0).apply {
        setData(item)
    }
}
