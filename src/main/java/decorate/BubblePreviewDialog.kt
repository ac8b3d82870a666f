/*
 * Previews a chat-bubble decoration as two sample messages beside the current user's avatar,
 * placed at the bottom of the frame. createPreview inflates the card layout, and bindDecorate
 * fills both avatars and both message views. Each message view loads the bubble image on its own,
 * and BitmapCallback turns the loaded bitmap into the view's background with
 * NinePatchDrawableBuilder. releasePreview does nothing.
 */
package decorate

import android.content.Context
import android.graphics.Bitmap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import app.binding3.CardItemBinding
import com.hoho.base.ext.loadCircleImage
import com.hoho.base.model.DecorateVo
import com.hoho.base.model.UserManager
import com.hoho.yy.im.util.NinePatchDrawableBuilder
import app.image.ImageRequest
import app.image.ImageSource
import app.image.NoOpImageTarget
import image.loader.ImageLoader
import res.R

class BubblePreviewDialog(var item: DecorateVo) : PreviewDialog<View>() {

    /**
     * Image target that holds the message view. Only onResourceReady is overridden here, so that
     * is the only case where this class changes the view.
     */
    private class BitmapCallback(@JvmField val msgContent: View) : NoOpImageTarget<Bitmap>() {
        override fun onResourceReady(bitmap: Bitmap) {
            val res = msgContent.resources

            msgContent.background = NinePatchDrawableBuilder()
                .setBitmap(bitmap, res)
                .build()
        }
    }

    /**
     * Loads the bubble image from [source] and applies it as the view's background;
     * any exception from the loader is ignored.
     */
    private fun loadIcon(msgContent: View, source: String?) {
        // A null or empty source skips the load, so the message view keeps the background set by
        // its layout.
        if (source.isNullOrEmpty()) return

        try {
            ImageLoader.displayImage(
                msgContent,
                ImageRequest.Builder()
                    .withSource(ImageSource.FACTORY.fromUrl(source))
                    .withCrop(true)
                    .withBorderRes(2)
                    .withBitmapCallback(BitmapCallback(msgContent))
                    .build()
            )
        } catch (ignored: Exception) {
        }
    }

    private fun bindDecorate(item: DecorateVo, popup: CardItemBinding) {
        val userData = UserManager.default.userData

        // The avatar views are nullable in this binding, so `?.` skips a layout that does not have
        // them.
        popup.ivAvatar1?.loadCircleImage(
            ImageSource.FACTORY.fromUrl(userData?.portrait),
            placeholderRes = R.drawable.avatar_placeholder,
            errorRes = R.drawable.avatar_placeholder
        )

        popup.ivAvatar2?.loadCircleImage(
            ImageSource.FACTORY.fromUrl(userData?.portrait),
            placeholderRes = R.drawable.avatar_placeholder,
            errorRes = R.drawable.avatar_placeholder
        )

        // The same icon is loaded into each message view separately, and each load gets its own
        // BitmapCallback bound to that view.
        loadIcon(popup.tvMsg1, item.icon)
        loadIcon(popup.tvMsg2, item.icon)
    }

    override fun getPreviewGravity(): Int = Gravity.BOTTOM

    override fun createPreview(context: Context): View {
        val binding = CardItemBinding.inflate(LayoutInflater.from(context))

        bindDecorate(item, binding)

        return binding.root
    }

    override fun releasePreview(preview: View) {
    }
}
