package com.hoho.yy.im.component.face

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.widget.EditText
import android.widget.TextView
import app.chat.ImSdkConfig
import com.hoho.base.utils.AppContextHolder
import face.ImEmoji
import face.ImFaceGroup
import java.util.regex.Pattern

/**
 * Emoji and sticker cache. Emojis are the images in the assets folder "emoji": a file
 * "smile.png" is the emoji written "[smile]" in text. Sticker groups come from
 * ImSdkConfig.customFaceConfig (StickerGroups), whose faces are asset paths.
 */
object FaceHelper {

    private const val EMOJI_DIR = "emoji"
    private val emojiPattern = Pattern.compile("\\[[^\\[\\]]+\\]")

    private val emojiList = ArrayList<ImEmoji>()
    private val emojiMap = HashMap<String, ImEmoji>()
    private val faceGroups = ArrayList<ImFaceGroup>()
    @Volatile
    private var loaded = false

    val instance: FaceHelper get() = this

    private val assets get() = AppContextHolder.getApplication().assets

    /** Loads emojis and sticker groups once; later calls do nothing. */
    @Synchronized
    fun loadFaces() {
        if (loaded) return
        loaded = true
        try {
            assets.list(EMOJI_DIR)?.sorted()?.forEach { file ->
                val base = file.substringBeforeLast('.')
                val emoji = ImEmoji()
                emoji.code = base
                emoji.name = "[$base]"
                emoji.bitmap = decodeAsset("$EMOJI_DIR/$file", emoji.width, emoji.height) ?: return@forEach
                emojiList.add(emoji)
                emojiMap[emoji.name!!] = emoji
            }
        } catch (e: Exception) {
        }
        ImSdkConfig.getInstance().customFaceConfig?.groups?.forEachIndexed { position, set ->
            val group = ImFaceGroup(set.subtitle?.toIntOrNull() ?: position)
            group.name = set.subtitle
            group.sortOrder = position
            group.icon = set.title?.let { decodeAsset(it, 0, 0) }
            group.faces = ArrayList()
            set.faces.forEach { face ->
                val emoji = ImEmoji(face.faceWidth, face.faceHeight)
                emoji.code = face.assetPath
                emoji.name = face.faceName
                emoji.bitmap = decodeAsset(face.assetPath, face.faceWidth, face.faceHeight)
                group.faces!!.add(emoji)
            }
            group.faceCount = group.faces!!.size
            faceGroups.add(group)
        }
    }

    fun preload() = loadFaces()

    fun getEmojiList(): ArrayList<ImEmoji> {
        loadFaces()
        return emojiList
    }

    fun isEmojiCode(code: String?): Boolean {
        loadFaces()
        return code != null && emojiMap.containsKey(code)
    }

    /** Bitmap of an emoji written "[name]" (or its bare name). */
    fun getFaceBitmap(text: String?): Bitmap? {
        if (text == null) return null
        loadFaces()
        return (emojiMap[text] ?: emojiMap["[$text]"])?.bitmap
    }

    fun getBitmap(name: String?): Bitmap? = getFaceBitmap(name)

    /** Sticker of group [groupId] named [name]. */
    fun getFaceBitmap(groupId: Int, name: String?): Bitmap? {
        loadFaces()
        return faceGroups.firstOrNull { it.groupId == groupId }?.faces?.firstOrNull { it.name == name }?.bitmap
    }

    /** Sticker decoded straight from its asset path. */
    fun decodeFaceBitmap(path: String?): Bitmap? = path?.let { decodeAsset(it, 0, 0) }

    private fun decodeAsset(path: String, width: Int, height: Int): Bitmap? {
        return try {
            val bitmap = assets.open(path).use { BitmapFactory.decodeStream(it) } ?: return null
            if (width > 0 && height > 0) Bitmap.createScaledBitmap(bitmap, width, height, true) else bitmap
        } catch (e: Exception) {
            null
        }
    }

    /** Text with every known "[name]" drawn as its emoji image, sized to the view's text. */
    private fun buildSpans(view: TextView, text: CharSequence): SpannableStringBuilder {
        val builder = SpannableStringBuilder(text)
        val size = view.textSize.toInt().coerceAtLeast(1)
        val matcher = emojiPattern.matcher(text)
        while (matcher.find()) {
            val bitmap = getFaceBitmap(matcher.group()) ?: continue
            val scaled = Bitmap.createScaledBitmap(bitmap, size, size, true)
            builder.setSpan(ImageSpan(view.context, scaled), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    /** Shows [text] with emoji images; while [typing], an EditText keeps its cursor. */
    fun showFace(view: TextView?, text: String?, typing: Boolean) {
        if (view == null || text == null) return
        val selection = view.selectionStart
        view.text = buildSpans(view, text)
        if (typing && view is EditText && selection >= 0) view.setSelection(selection.coerceAtMost(view.length()))
    }

    fun applyEmojiText(view: TextView?, text: String?, typing: Boolean) = showFace(view, text, typing)
    fun renderEmoji(view: TextView?, text: String?, typing: Boolean) = showFace(view, text, typing)
    fun renderEmojiText(view: TextView?, text: String?, typing: Boolean) = showFace(view, text, typing)
    fun updateEditText(view: TextView?, text: String?, typing: Boolean) = showFace(view, text, typing)
    fun setFaceText(view: TextView?, text: String?, typing: Boolean) = showFace(view, text, typing)
    fun setTextContent(view: TextView?, text: String?, typing: Boolean) = showFace(view, text, typing)
    fun setExtraText(view: TextView?, text: String?, typing: Boolean) = showFace(view, text, typing)

    /** Draft label followed by the draft with emoji images. */
    fun setDraftText(view: TextView?, draft: String?, typing: Boolean, label: String) {
        showFace(view, label + (draft ?: ""), typing)
    }
}
