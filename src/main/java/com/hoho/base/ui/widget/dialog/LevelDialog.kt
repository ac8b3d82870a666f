/*
 * Plays a level-up SVGA animation for a chat customer and shows their level as "Lv.N", along with
 * a description that includes the level. The animation is set to one loop. When it repeats, or
 * when the view with id iv_svga is clicked, the dialog dismisses and then notifies the optional
 * dismiss listener. setCustomer must be called before the views are bound, since bindViews reads
 * the customer once.
 */
package com.hoho.base.ui.widget.dialog

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hoho.anim.utils.SvgaLruCache
import com.hoho.anim.view.AppSvgaImageView
import com.hoho.base.R
import com.hoho.base.ui.dialog.BaseDialog
import com.hoho.base.utils.SpannableBuilder
import com.hoho.yy.im.chat.model.Body
import com.hoho.yy.im.chat.model.ImCustomerVo
import java.lang.ref.WeakReference
import app.ui.binding2.SvgaDescLevelBinding

class LevelDialog : BaseDialog<SvgaDescLevelBinding>() {
    private var customer: ImCustomerVo<Body>? = null
    private var svgaCache: SvgaLruCache = SvgaLruCache()
    private var dismissListener: OnDismissListener? = null


    override fun getDialogTag(): String {
        return LevelDialog::class.java.simpleName
    }


    fun setCustomer(customer: ImCustomerVo<Body>?): LevelDialog {
        this.customer = customer
        return this
    }

    fun setOnDismissListener(listener: OnDismissListener): LevelDialog {
        dismissListener = listener
        return this
    }

    override fun bindViews() {
        binding.svga.setCallback(DismissCallback(this))
        binding.svga.setLoops(1)
        // With no animation URL nothing is loaded, but the level text is still set. A missing
        // customer or level shows as "Lv.null" through string concatenation.
        val levelUpSvga = customer?.body?.levelUpSvga
        if (levelUpSvga != null) {
            binding.svga.loadUrl(
                context, levelUpSvga, svgaCache
            )
        }
        binding.svga.setOnClickListener(this)
        binding.level.text = "Lv." + customer?.body?.level
        binding.desc.text = SpannableBuilder.from(
            resources.getString(
                R.string.level_desc
            )
        )
            .append(" Lv." + customer?.body?.level)
            .color(Color.parseColor("#FFD157"))
            .append(" !")
            .build()
    }


    /**
     * Only a click on the view with id iv_svga closes the dialog; the listener is notified after
     * dismiss is called.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.iv_svga) {
            dismiss()
            dismissListener?.dismiss()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SvgaDescLevelBinding {
        return SvgaDescLevelBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    fun interface OnDismissListener {
        fun dismiss()
    }

    companion object {
        fun create(): LevelDialog {
            return LevelDialog()
        }
        fun newInstance(): LevelDialog = create()

        // Holds the dialog weakly so the animation callback does not leak it
        class DismissCallback(dialog: LevelDialog) : AppSvgaImageView.SvgaCallbackAdapter() {
            var dialogRef: WeakReference<LevelDialog>? = WeakReference(dialog)
            // Closes the dialog the same way a click does. If the dialog has already been
            // collected, it returns without doing anything.
            override fun onRepeat() {
                if (dialogRef != null) {
                    val dialog: LevelDialog = dialogRef!!.get() ?: return
                    dialog.dismiss()
                    dialog.dismissListener?.dismiss()
                }
            }
        }

    }
}
