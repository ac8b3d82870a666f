/*
 * Previews profile decorations on a mock profile card filled with the current user's data, placed
 * at the bottom of the frame. createPreview inflates the card. bindDecorate first fills in the
 * user info, then applies the decoration by decorateType: type 1 plays item.frame in the SVGA
 * view, and type 5 restyles the ID line. Any other type shows the plain card.
 */
package decorate

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import app.binding3.MountItemBinding
import com.hoho.anim.utils.SvgaLruCache
import com.hoho.base.ext.applyDefaultTextColor
import com.hoho.base.ext.applyTagStyle
import com.hoho.base.ext.loadCircleImage
import com.hoho.base.model.DecorateVo
import com.hoho.base.model.UserManager
import com.hoho.base.model.UserVo
import com.hoho.base.utils.AppUtils as DecorateHelper
import com.hoho.base.utils.ZodiacUtils
import app.core.AppUtils
import app.image.ImageSource
import res.R

class ProfilePreviewDialog(var item: DecorateVo) : PreviewDialog<View>() {
    private fun bindUserInfo(item: UserVo?, cover: MountItemBinding) {
        cover.tvName.text = item?.nickName
        cover.ivAvatar?.loadCircleImage(
            ImageSource.FACTORY.fromUrl(item?.portrait),
            placeholderRes = R.drawable.avatar_placeholder,
            errorRes = R.drawable.avatar_placeholder
        )
        cover.tvId.text = "ID:${item?.userNo}"

        // The counters are fixed at zero. For following and fans, the label from string resources
        // goes on a new line under the number.
        cover.center.text = "0"
        cover.tag.text = "0\n${resources.getString(R.string.following_label)}"
        cover.time.text = "0\n${resources.getString(R.string.fans_label)}"

        // A sex of 1 picks the first colour, and any other value, null included, picks the second.
        // The icon below checks for 2 instead, so a sex of 0 or null gets the second colour with
        // the male icon.
        cover.button.shapeBuilder()
            .radius(AppUtils.dpToPxRounded(8f))
            .solidColor(Color.parseColor(if (item?.sex == 1) "#5EA8FF" else "#FB438E"))
            .build()

        cover.button.setCompoundDrawables(
            AppUtils.getDrawable(
                if (item?.sex == 2) R.drawable.ic_female else R.drawable.ic_male
            ),
            null,
            null,
            null
        )

        val birthday = item?.birthday ?: 0L
        cover.button.text = ZodiacUtils.getAge(birthday).toString()
    }

    private fun bindDecorate(item: DecorateVo, cover: MountItemBinding) {
        val userData = UserManager.default.userData

        bindUserInfo(userData, cover)

        when (item.decorateType) {
            1 -> {
                // An empty frame path skips the media load, so the SVGA view stays as the layout
                // left it.
                if (item.frame.isNotEmpty()) {
                    DecorateHelper.loadMedia(item.frame, cover.ivSvga, SvgaLruCache())
                }
            }

            5 -> {
                // When isUserIdMissing returns false, the plain ID text is set again. Otherwise
                // decorateName is applied as a tag style on the ID view, and the name goes back to
                // the default text colour.
                if (!DecorateHelper.isUserIdMissing(item.decorateName, null)) {
                    cover.tvId.text = """ID:${userData?.userNo}"""
                } else {
                    cover.tvId.applyTagStyle(item.decorateName)
                    cover.tvName.applyDefaultTextColor()
                }
            }
        }
    }

    override fun getPreviewGravity(): Int = Gravity.BOTTOM

    override fun createPreview(context: Context): View = MountItemBinding
        .inflate(LayoutInflater.from(context))
        .apply {
            bindDecorate(item, this)
        }
        .root

    override fun releasePreview(preview: View) {
    }
}
