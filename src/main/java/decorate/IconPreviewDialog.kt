/*
 * Shows a decoration's icon at the bottom of the preview frame inside a shaped image layout.
 * item.icon is loaded with CENTER_INSIDE, so the whole image fits without cropping. releasePreview
 * does nothing, because the view holds nothing extra to release.
 */
package decorate

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import app.binding3.ShapeConstraintImageBinding
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.model.DecorateVo
import app.image.ImageSource

class IconPreviewDialog(var item: DecorateVo) : PreviewDialog<View>() {
    override fun releasePreview(preview: View) = Unit

    override fun getPreviewGravity(): Int = Gravity.BOTTOM

    override fun createPreview(context: Context): View = ShapeConstraintImageBinding
        .inflate(LayoutInflater.from(context))
        .apply {
            image.loadAdjustedImage(
                url = ImageSource.FACTORY.fromUrl(item.icon),
                scaleType = ImageView.ScaleType.CENTER_INSIDE,
            )
        }.root
}
