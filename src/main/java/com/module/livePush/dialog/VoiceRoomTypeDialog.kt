/*
 * A centered dialog for editing a room title and picking one tag, built from a Bundle that holds a
 * cover URL, a title and a tag list. bindViews reads the arguments, shows the cover with 8 dp
 * rounded corners, fills the title and lays the tags out in a flow with the first one preselected.
 * An input filter caps the title at 20 characters and rejects a bare newline. Confirm passes
 * typeId and the trimmed title to listener.onResult and then dismisses. A photo click only calls
 * listener.onDismissed, and showCoverPhoto lets the caller replace the cover afterwards.
 */
package com.module.livePush.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.InputFilter
import android.text.Selection
import android.text.Spanned
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.image.ImageSource
import app.log.Logger
import app.ui.binding6.ChatInputBinding
import com.android.lib.utils.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hoho.base.ext.loadScaledImageSafe
import com.hoho.base.model.AppraisalTag
import com.hoho.base.ui.FlowLayoutManager
import com.hoho.base.ui.SpaceItemDecoration
import com.hoho.base.ui.dialog.BaseDialog
import com.hoho.base.utils.DimenUtils
import com.hoho.base.utils.ToastUtils
import com.module.livePush.adapter.AppraisalTagAdapter
import com.jalvedex.R

class VoiceRoomTypeDialog : BaseDialog<ChatInputBinding>() {

    companion object {
        const val TAG_DATA_KEY = "tag_data"
        const val COVER_KEY = "cover"
        const val TITLE_KEY = "title"

        fun newInstance(
            cover: String,
            title: String,
            tags: ArrayList<AppraisalTag>
        ): VoiceRoomTypeDialog {
            val bundle = Bundle().apply {
                putParcelableArrayList(TAG_DATA_KEY, tags)
                putString(COVER_KEY, cover)
                putString(TITLE_KEY, title)
            }
            return VoiceRoomTypeDialog().apply {
                arguments = bundle
            }
        }
    }

    var coverUrl: String? = null
    var oldTitle: String? = null
    var tagData: ArrayList<AppraisalTag>? = null
    var listener: DialogCallback? = null
    /**
     * Stays -1 until setupTags selects the first tag, so with no tags onResult receives -1.
     */
    var typeId: Int = -1

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ChatInputBinding {
        return ChatInputBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun bindViews() {
        if (arguments == null) {
            dismiss()
        } else {
            binding.hintView.setOnClickListener(::onConfirmClick)
            binding.liveUpdateIcon.setOnClickListener(::onPhotoClick)
            arguments?.let {
                coverUrl = it.getString(COVER_KEY)
                oldTitle = it.getString(TITLE_KEY)
                binding.liveUpdateIcon.loadScaledImageSafe(
                    ImageSource.from(coverUrl),
                    this,
                    radius = ScreenUtils.dpToPx(dp = 8f).toInt()
                )
                // The tag list is read inside this block, so when the title argument is null no
                // tags are shown and typeId stays -1.
                oldTitle?.let { title ->
                    binding.inputView.setText(title)
                    if (binding.inputView.length() > 0) {
                        Selection.setSelection(binding.inputView.text, binding.inputView.length())
                    }

                    @Suppress("DEPRECATION")
                    tagData = it.getParcelableArrayList(TAG_DATA_KEY)
                    tagData?.let { tags ->
                        if (tags.size > 0) {
                            setupTags(tags)
                        }
                    }
                }
            }
        }
        binding.sendButton.setOnClickListener(::onCancelClick)
        val inputFilter = InputFilter { source, start, end, dest, dstart, dend ->
            return@InputFilter filterInput(source, start, end, dest, dstart, dend)
        }
        binding.inputView.filters = arrayOf(inputFilter)
    }

    private fun onConfirmClick(view: View) {
        submit()
    }

    private fun onPhotoClick(view: View?) {
        listener?.onDismissed()
    }

    private fun onCancelClick(view: View?) {
        dismiss()
    }

    private fun filterInput(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        Logger.debug("source=$source")
        val length = binding.inputView.text?.length ?: 0
        // The check uses the field's whole length, so once 20 characters are present every
        // insertion is blocked, even one that would replace selected text.
        if (length >= 20) {
            return ""
        }
        // This is the space left after removing the replaced range. For example, with dest length
        // 15 and 2 characters selected, room is 20 - 13 = 7, so pasting 10 characters keeps the
        // first 7.
        val room = 20 - (dest.length - (dend - dstart))
        if (end - start > room) {
            return source.subSequence(start, start + room)
        }
        // A newline is rejected only when it is the entire inserted text. A newline inside a
        // longer paste passes, and returning null accepts the source unchanged.
        if (source.toString().contentEquals("\n")) {
            return ""
        }
        return null
    }

    private fun setupTags(data: ArrayList<AppraisalTag>) {
        // The first tag is marked selected on the model itself and its id becomes the default
        // typeId.
        data[0].select = true
        typeId = data[0].tagId

        val mPublicTagAdapter = AppraisalTagAdapter()
        mPublicTagAdapter.setItemLayout(R.id.item_appraisal_tag)
        mPublicTagAdapter.setOnItemClickListener { adapter, view, i ->
            onTagClick(mPublicTagAdapter, adapter, view, i)
        }

        val layoutManager = FlowLayoutManager()
        binding.listView.addItemDecoration(SpaceItemDecoration(dpToPx(6f)))
        binding.listView.layoutManager = layoutManager
        binding.listView.adapter = mPublicTagAdapter
        mPublicTagAdapter.setNewData(data)
    }

    private fun onTagClick(
        mPublicTagAdapter: AppraisalTagAdapter,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        // This keeps a single selection: every tag is cleared, then the clicked one is marked and
        // its id stored, and the whole list is refreshed.
        mPublicTagAdapter.data.forEach {
            it.select = false
        }
        typeId = mPublicTagAdapter.getItem(i).tagId
        mPublicTagAdapter.getItem(i).select = true
        mPublicTagAdapter.notifyDataSetChanged()
    }

    private fun dpToPx(dp: Float): Int {
        // Converts dp to pixels using the current display density and truncates the result to Int.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            resources.displayMetrics
        ).toInt()
    }

    fun showCoverPhoto(photoPath: String) {
        // Posting defers the load to the view's message queue, so it runs on the UI thread after
        // any pending layout.
        binding.liveUpdateIcon.post { this.loadCoverImage(photoPath) }
    }

    private fun loadCoverImage(photoPath: String) {
        binding.liveUpdateIcon.loadScaledImageSafe(
            ImageSource.fromUrl(photoPath),
            this,
            radius = ScreenUtils.dpToPx(dp = 8f).toInt()
        )
    }

    public override fun getDialogHeight(): Int {
        return try {
            // requireContext throws IllegalStateException when the fragment is not attached, and
            // the height then falls back to 0.
            DimenUtils.getScreenHeight(requireContext())
        } catch (e: IllegalStateException) {
            0
        }
    }

    private fun submit() {
        // Surrounding whitespace is trimmed, so a whitespace-only title shows the empty-title
        // toast and the dialog stays open.
        val title = binding.inputView.text.toString().trim()
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showWithTint(resources.getString(R.string.tip_title_empty))
        } else {
            this.listener?.onResult(typeId, title)
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener is cleared on dismiss, so later onResult or onDismissed calls go nowhere.
        listener?.let {
            listener = null
        }
        super.onDismiss(dialog)
    }
}
