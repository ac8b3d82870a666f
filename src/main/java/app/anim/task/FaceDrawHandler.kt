/*
 * Plays per-sender frame animations on a looper thread, keying each task by its sender's hash
 * code. An add message stores the task and posts a first frame message whose what is that hash.
 * Each frame message builds a drawable for the current frame, advances the index and reposts
 * itself after that frame's time, until the frames run out. A remove message drops the task,
 * cancels its pending frames and clears the sender's point. The task list is only read and changed
 * inside handleMessage.
 */
package app.anim.task

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import anim.drawable.FlowFaceDrawable
import anim.drawable.ImageStripDrawable
import anim.drawable.OverlayFaceDrawable
import anim.drawable.SingleImageDrawable
import com.hoho.anim.model.FaceDrawTaskVo
import com.hoho.anim.model.MyPoint
import java.lang.ref.WeakReference

class FaceDrawHandler(looper: Looper, frameListener: FrameListener, width: Int, height: Int) :
    Handler(looper) {

    /**
     * Held weakly so queued messages do not keep the listener alive; once it is collected every
     * message is ignored, and frame chains stop because nothing reschedules them.
     */
    private val frameListener: WeakReference<FrameListener> = WeakReference(frameListener)
    private val tasks = mutableListOf<FaceDrawTaskVo>()
    /**
     * Passed unchanged as the size of every drawable built for a frame.
     */
    private val width: Int = width
    private val height: Int = height

    override fun handleMessage(msg: Message) {
        frameListener.get()?.let { listener ->
            if (msg.arg1 == MSG_REMOVE_TASK) {
                tasks.firstOrNull { it.sender.hashCode() == msg.what }?.let {
                    tasks.remove(it)
                    removeCallbacksAndMessages(it.sender.hashCode())
                    removeMessages(it.sender.hashCode())
                }
                listener.showDrawable(
                    msg.data.getSerializable(FaceDrawTaskVo.bundleKey) as MyPoint,
                    null
                )
            } else if (msg.arg1 == MSG_ADD_TASK) {
                (msg.data.getSerializable(FaceDrawTaskVo.bundleKey) as FaceDrawTaskVo).let { task ->
                    val previous = tasks.firstOrNull { it.sender.hashCode() == task.sender.hashCode() }
                        ?.also {
                            tasks.remove(it)
                            removeCallbacksAndMessages(it.sender.hashCode())
                            removeMessages(it.sender.hashCode())
                        }
                    tasks.add(task)
                    sendMessageDelayed(
                        Message.obtain().run {
                            what = task.sender.hashCode()
                            obj = task.sender.hashCode()
                            this
                        },
                        // a task that replaces a running one starts after a short pause
                        if (previous != null) 200L else 0L
                    )
                }
            } else {
                tasks.firstOrNull { it.sender.hashCode() == msg.what }?.let { task ->
                    if (task.current >= task.frames.size) {
                        tasks.remove(task)
                        if (task.keepLast) {
                            listener.keepLastFrame(task)
                        } else {
                            listener.showDrawable(task.sender, null)
                        }
                        return
                    }
                    val delay = task.frames[task.current].time
                    val urls = task.frames[task.current].url.split(",")
                    var faceDrawable: ImageStripDrawable? = null
                    // When a frame url holds several comma-separated images, displayType picks the
                    // drawable; any other type leaves it null, which clears the sender's point.
                    if (urls.size > 1) {
                        when (task.faceAnimVo?.displayType) {
                            1 -> {
                                faceDrawable = FlowFaceDrawable(listener.getContext(), urls.toMutableList(), width, height)
                            }

                            2 -> {
                                faceDrawable = OverlayFaceDrawable(listener.getContext(), urls.toMutableList(), width, height)
                            }
                        }
                    } else {
                        faceDrawable = SingleImageDrawable(listener.getContext(), urls.toMutableList(), width, height)
                    }
                    // Advanced before scheduling so the next message shows the following frame;
                    // the delay used is the time of the frame being shown now.
                    task.current++
                    sendMessageDelayed(
                        Message.obtain().run {
                            what = task.sender.hashCode()
                            obj = task.sender.hashCode()
                            this
                        },
                        delay.toLong()
                    )
                    listener.showDrawable(task.sender, faceDrawable)
                }
            }
        }
    }

    interface FrameListener {
        fun getContext(): Context
        fun keepLastFrame(data: FaceDrawTaskVo)
        fun showDrawable(point: MyPoint, drawable: Drawable?)
        fun onTaskRemoved(data: FaceDrawTaskVo)
    }

    companion object {
        const val MSG_ADD_TASK: Int = 1
        const val MSG_REMOVE_TASK: Int = 2
    }
}
