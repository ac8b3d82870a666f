/*
 * Shows a decoration's icon centred in the preview frame. createPreview inflates a single-image
 * layout and loads item.icon with CENTER_INSIDE, so the whole icon fits without cropping.
 * releasePreview does nothing, because the view holds nothing extra to release.
 */
package decorate

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import app.binding3.ConstraintImageBinding
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.model.DecorateVo
import app.image.ImageSource

class BadgePreviewDialog(var item: DecorateVo) : PreviewDialog<View>() {
    override fun releasePreview(preview: View) = Unit

    override fun getPreviewGravity(): Int = Gravity.CENTER

    override fun createPreview(context: Context): View = ConstraintImageBinding
        .inflate(LayoutInflater.from(context))
        .apply {
            image.loadAdjustedImage(
                url = ImageSource.FACTORY.fromUrl(item.icon),
                scaleType = ImageView.ScaleType.CENTER_INSIDE,
            )
        }.root
}
