/*
 * Renders guild-related custom chat messages (invitations into a guild, applications to join,
 * applications to leave) into a message container and handles the accept or refuse actions they
 * offer. bindView picks a layout from the body's type and status: status 0 for types 1 to 3 gets a
 * title with two buttons, every other case gets one content view whose bubble comes from
 * applyBackground. bindMessageText writes the clickable text for both layouts. Each button opens
 * showConfirmDialog, and confirming runs performGuildTongyi, which calls IGuildService and toasts
 * the outcome. State kept between calls is the lazily resolved service and the companion's date
 * format.
 */
package com.hoho.base.other

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import container.MessageContainer
import app.message.MessageVo
import com.android.lib.utils.ResourceUtils
import com.jalvedex.R
import com.hoho.base.ext.launchSafely
import com.hoho.base.other.AppRouter.GuildRouter
import com.hoho.base.other.AppRouter.UserCenterRouter
import com.hoho.base.service.IGuildService
import com.hoho.base.ui.widget.dialog.CenterDialog
import com.hoho.base.utils.AppContextHolder
import com.hoho.base.utils.SpannableBuilder
import com.hoho.base.utils.ToastUtils
import com.hoho.net.ApiResult
import com.hoho.yy.im.chat.model.Body
import com.hoho.yy.im.chat.model.ChatVo
import com.hoho.yy.im.chat.model.ImCustomerVo
import java.text.SimpleDateFormat

/**
 * bindView is the one public method; everything else is a private helper it reaches, directly or
 * through click listeners and dialogs.
 */
class MsgCustomManager {
    companion object {
        /**
         * The single shared instance, created through the nested Holder object and handed out by
         * getInstance.
         */
        private val INSTANCE = Holder.holder

        /**
         * Formats the body's createTime in the leave-application texts as year/month/day
         * hour:minute on a 24-hour clock, using the default locale and time zone. It is a public
         * var, so other code can replace the pattern for every message.
         */
        var dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm")

        fun getInstance() = INSTANCE

        object Holder {
            val holder = MsgCustomManager()
        }
    }



    /**
     * Resolved through AppRouter on first access, which only happens inside performGuildTongyi, so
     * merely binding messages never looks the service up.
     */
    private val service: IGuildService by lazy {
        AppRouter.navigateToService(IGuildService::class.java)
    }


    /**
     * Branches on body.type, then body.status. Each branch inflates a layout, attaches it with
     * parent.attachExtraView, then fills its text through bindMessageText with clicks enabled. A
     * null body fails every type comparison and lands in the final else branch. Example: type 2
     * with status 5 gets the plain content layout, and bindMessageText gives it the
     * cancelled-leave wording.
     */
    fun bindView(
        activity: FragmentActivity,
        parent: MessageContainer,
        data: ImCustomerVo<Body>,
        info: MessageVo,
    ) {
        //邀请进公会
        if (data.body?.type == 3) {
            // A pending invitation: the left button refuses (status 2) and the right accepts
            // (status 1). Both pass invitation = true, so the call goes to answerInvitation
            // instead of updateGuildMemberRank.
            if (data.body?.status == 0) {
                // Inflated from the application context with a null root. The layout root's params
                // are therefore not applied at inflation, and the view only joins the hierarchy
                // through attachExtraView.
                val view =
                    LayoutInflater.from(AppContextHolder.getApplication())
                        .inflate(R.layout.layout_title_buttons, null, false)
                val btnLeft = view.findViewById<TextView>(R.id.btn_left)
                val btnRight = view.findViewById<TextView>(R.id.btn_right)
                val tvTitle = view.findViewById<TextView>(R.id.tv_title)
                parent.attachExtraView(view)

                bindMessageText(activity,tvTitle, data, true)
                btnLeft?.setOnClickListener {
                    // No success callback is passed, so a successful answer shows nothing; only an
                    // error result or a thrown error produces a toast.
                    showConfirmDialog(activity, data, "是否拒绝加入 ${data.body?.laborUnionName}？") {
                        performGuildTongyi(data, 2, invitation = true)
                    }
                }
                btnRight?.setOnClickListener {
                    showConfirmDialog(activity, data, "是否同意加入 ${data.body?.laborUnionName}？") {
                        performGuildTongyi(data, 1, invitation = true)
                    }
                }
            } else {
                // A settled invitation shows text only, with no buttons, on the bubble background
                // chosen by applyBackground.
                val view =
                    LayoutInflater.from(AppContextHolder.getApplication())
                        .inflate(R.layout.layout_content, null, false)
                parent.attachExtraView(view)
                val tvContent = view.findViewById<TextView>(R.id.tv_content)
                bindMessageText(activity,tvContent, data, true)
                applyBackground(data, info, view)
            }


        }


        //同意申请退出公会
       else if (data.body?.type == 2) {
            // A pending leave application, shown to the guild side with a description line under
            // the title.
            if (data.body?.status == 0) {
                val view =
                    LayoutInflater.from(AppContextHolder.getApplication())
                        .inflate(R.layout.layout_title_desc_buttons, null, false)
                val btnLeft = view.findViewById<TextView>(R.id.btn_left)
                val btnRight = view.findViewById<TextView>(R.id.btn_right)
                val tvTitle = view.findViewById<TextView>(R.id.tv_title)
                val tvDesc = view.findViewById<TextView>(R.id.tv_desc)

                parent.attachExtraView(view)
                bindMessageText(activity,tvTitle, data, true)

                // A null or true isReject takes the refuse path; only an explicit false switches
                // the left button to a private chat. The description texts say that under 90 days
                // of membership the member cannot force a leave, and over 90 days an unreviewed
                // request is approved after 3 days. onRejectClick checks the same condition, so
                // the button label and its action always match.
                if (data.body?.isReject != false) {

                    btnLeft.text = "拒绝"
                    tvDesc?.text = "该用户入会时长未满90天无法强制退会～"
                } else {
                    btnLeft.text = "去私聊"
                    tvDesc?.text = "该用户入会时长已满90天若3天内不审核，默认同意退出公会～"
                }

                btnLeft?.setOnClickListener { v -> onRejectClick(data, activity, v) }
                btnRight?.setOnClickListener { v -> onAgreeExitClick(activity, data, v) }
            } else if (data.body?.status == 1 || data.body?.status == 2) {
                val view =
                    LayoutInflater.from(AppContextHolder.getApplication())
                        .inflate(R.layout.layout_content, null, false)
                parent.attachExtraView(view)
                val tvContent = view.findViewById<TextView>(R.id.tv_content)
                bindMessageText(activity,tvContent, data, true)
                applyBackground(data, info, view)
            } else {
                val view =
                    LayoutInflater.from(AppContextHolder.getApplication())
                        .inflate(R.layout.layout_content, null, false)
                parent.attachExtraView(view)
                val tvContent = view.findViewById<TextView>(R.id.tv_content)
                bindMessageText(activity,tvContent, data, true)
                applyBackground(data, info, view)
            }
        }

        //申请加入
        else if (data.body?.type==1) {
            // A pending application to join reuses the leave-application layout.
            if (data.body?.status == 0) {
                val view =
                    LayoutInflater.from(AppContextHolder.getApplication())
                        .inflate(R.layout.layout_title_desc_buttons, null, false)

                val btnLeft = view.findViewById<TextView>(R.id.btn_left)
                val btnRight = view.findViewById<TextView>(R.id.btn_right)
                val tvTitle = view.findViewById<TextView>(R.id.tv_title)
                val tvDesc = view.findViewById<TextView>(R.id.tv_desc)
                // The description line is hidden because this case has no extra note to show.
                tvDesc?.visibility = View.GONE

                parent.attachExtraView(view)
                bindMessageText(activity,tvTitle, data, true)


                // Refusing sends status 2 and agreeing sends status 1, both through
                // updateGuildMemberRank.
                btnLeft?.setOnClickListener { v -> onRefuseJoinClick(activity, data, v) }
                btnRight?.setOnClickListener { v -> onAgreeJoinClick(activity, data, v) }
            } else {
                val view =
                    LayoutInflater.from(AppContextHolder.getApplication())
                        .inflate(R.layout.layout_content, null, false)
                parent.attachExtraView(view)
                val tvContent = view.findViewById<TextView>(R.id.tv_content)
                bindMessageText(activity,tvContent, data, true)
                applyBackground(data, info, view)
            }
        }
        else if (data.body?.type == 0) {
            val view =
                LayoutInflater.from(AppContextHolder.getApplication())
                    .inflate(R.layout.layout_content, null, false)
            parent.attachExtraView(view)
            val tvContent = view.findViewById<TextView>(R.id.tv_content)
            bindMessageText(activity,tvContent, data, true)
            applyBackground(data, info, view)
        }else {
            val view =
                LayoutInflater.from(AppContextHolder.getApplication())
                    .inflate(R.layout.layout_content, null, false)
            parent.attachExtraView(view)
            val tvContent = view.findViewById<TextView>(R.id.tv_content)
            bindMessageText(activity,tvContent, data, true)
            applyBackground(data, info, view)
        }


    }

    /**
     * Builds the same type/status tree as bindView, but for text. Names and guild names become
     * link-coloured ClickSpans: a user link opens that user's personal center, and a guild link
     * closes the activity and opens the guild card. Each handler returns early when canClick is
     * false.
     */
    private fun bindMessageText(
        activity: FragmentActivity,
        view: TextView,
        it: ImCustomerVo<Body>,
        canClick: Boolean
    ) {
        if (it.body?.type == 3) {
            if (it.body?.status == 0) {
                view.text = SpannableBuilder
                    .span("你收到来自")
                    .append(" ${it.body?.laborUnionName} ")
                    .color(ResourceUtils.getColor(R.color.link_color))
                    .click(object : SpannableBuilder.ClickSpan() {
                        override fun onClick(widget: View) {
                            // Every click handler starts with this guard, so passing false leaves
                            // the coloured text visible but inert.
                            if (!canClick) return
                            // The current activity is finished before the guild card opens. A
                            // missing laborUnionId falls back to 0.
                            activity.finish()
                            GuildRouter.openGuildCard(it.body?.laborUnionId ?: 0)
                        }
                    })
                    .append("发出的入会邀请，是否加入该公会？")
                    .build()
            } else {
                // The admin flag picks the inviter's view ("user accepted or refused your
                // invitation") over the invitee's view ("you joined" or "you refused").
                if (it.body?.admin == true) {
                    view.text = SpannableBuilder
                        .span("${it.body?.userName}")
                        .color(ResourceUtils.getColor(R.color.link_color))
                        .click(object : SpannableBuilder.ClickSpan() {
                            override fun onClick(widget: View) {
                                if (!canClick) return
                                UserCenterRouter.openPersonalCenterIfNotNull(it.body?.userId.toString())
                            }
                        }).append(if (it.body?.status == 1) " 已接受你的加入公会邀请，快去热烈欢迎TA吧～" else " 已拒绝你的加入公会邀请～")
                        .build()


                } else {
                    // Status 1 selects the joined wording; any other settled status falls through
                    // to the refused wording.
                    view.text = SpannableBuilder
                        .span(if (it.body?.status == 1) "你已成功加入" else "你已拒绝加入")
                        .append("${it.body?.laborUnionName}")
                        .color(ResourceUtils.getColor(R.color.link_color))
                        .click(object : SpannableBuilder.ClickSpan() {
                            override fun onClick(widget: View) {
                                if (!canClick) return
                                activity.finish()
                                GuildRouter.openGuildCard(it.body?.laborUnionId ?: 0)
                            }
                        }).append(if (it.body?.status == 1) "，快去和小伙伴们打个招呼吧~" else "，快去寻找更适合的小伙伴~")
                        .build()
                }
            }
        } else if(it.body?.type == 2) {
            if (it.body?.status == 0) {
                // The applicant's name is the link, followed by the formatted createTime of the
                // leave request.
                view.text = SpannableBuilder
                    .span(it.body?.userName.toString())
                    .color(ResourceUtils.getColor(R.color.link_color))
                    .click(object : SpannableBuilder.ClickSpan() {
                        override fun onClick(widget: View) {
                            if (!canClick) return
                            UserCenterRouter.openPersonalCenterIfNotNull(it.body?.userId.toString())
                        }
                    })
                    .append(" 于 ${dateFormat.format(it.body?.createTime)} 申请退出公会")

                    .build()
            } else if (it.body?.status == 1 || it.body?.status == 2) {
                // The admin sees their own decision. The member sees the president's decision, and
                // status 1 picks the approved sentence while 2 picks the refused one.
                if (it.body?.admin == true) {
                    view.text = SpannableBuilder
                        .span(if (it.body?.status == 1) "你已同意" else "你已拒绝")
                        .append(it.body?.userName.toString())
                        .color(ResourceUtils.getColor(R.color.link_color))
                        .click(object : SpannableBuilder.ClickSpan() {
                            override fun onClick(widget: View) {
                                if (!canClick) return
                                UserCenterRouter.openPersonalCenterIfNotNull(it.body?.userId.toString())
                            }
                        }).append("退出公会申请")
                        .build()
                } else {
                    view.text = SpannableBuilder
                        .span("“${it.body?.laborUnionName}” 会长 ")
                        .append(it.body?.userName.toString())
                        .color(ResourceUtils.getColor(R.color.link_color))
                        .click(object : SpannableBuilder.ClickSpan() {
                            override fun onClick(widget: View) {
                                if (!canClick) return
                                UserCenterRouter.openPersonalCenterIfNotNull(it.body?.userId.toString())
                            }
                        }).append( if (it.body?.status == 1) " 已同意你退出超级公会的申请，感谢你对公会做出的贡献～" else "已拒绝你的退出公会申请，请联系会长进行协商～")
                        .build()
                }
            } else {
                // Statuses other than 0, 1 and 2 are worded as the user cancelling their leave
                // request, again with the formatted createTime.
                view.text = SpannableBuilder
                    .span(it.body?.userName.toString())
                    .color(ResourceUtils.getColor(R.color.link_color))
                    .click(object : SpannableBuilder.ClickSpan() {
                        override fun onClick(widget: View) {
                            if (!canClick) return
                            UserCenterRouter.openPersonalCenterIfNotNull(it.body?.userId.toString())
                        }
                    })
                    .append(" 于${dateFormat.format(it.body?.createTime)}取消退出公会")
                    .build()
            }
        } else if (it.body?.type == 1) {
            if (it.body?.status == 0) {
                // Two separate links here: the applicant's name opens their personal center, and
                // the guild name opens the guild card.
                view.text = SpannableBuilder
                    .span(it.body?.userName.toString())
                    .color(ResourceUtils.getColor(R.color.link_color))
                    .click(object : SpannableBuilder.ClickSpan() {
                        override fun onClick(widget: View) {
                            if (!canClick) return
                            UserCenterRouter.openPersonalCenterIfNotNull(
                                it.body?.userId.toString()
                            )

                        }
                    })
                    .append(" 申请加入 ")
                    .append(it.body?.laborUnionName.toString())
                    .color(ResourceUtils.getColor(R.color.link_color))
                    .click(object : SpannableBuilder.ClickSpan() {
                        override fun onClick(widget: View) {
                            if (!canClick) return
                            activity.finish()
                            GuildRouter.openGuildCard(it.body?.laborUnionId ?: 0)
                        }
                    })
                    .append("，是否同意新的小伙伴的加入?")
                    .build()
            } else {
                // As with invitations, admin selects the approver's wording and non-admin the
                // applicant's. Status 1 means approved; anything else is worded as refused.
                if (it.body?.admin == true) {
                    view.text = SpannableBuilder
                        .span(if (it.body?.status == 1) "你已同意" else "你已拒绝")
                        .append(" ${it.body?.userName} ")
                        .color(ResourceUtils.getColor(R.color.link_color))
                        .click(object : SpannableBuilder.ClickSpan() {
                            override fun onClick(widget: View) {
                                if (!canClick) return
                                UserCenterRouter.openPersonalCenterIfNotNull(it.body?.userId.toString())
                            }
                        })
                        .append("的入会申请~")
                        .build()
                } else {
                    view.text = SpannableBuilder
                        .span(if (it.body?.status == 1) "你已成功加入" else "真遗憾，你的加入")
                        .append(" ${it.body?.laborUnionName} ")
                        .color(ResourceUtils.getColor(R.color.link_color))
                        .click(object : SpannableBuilder.ClickSpan() {
                            override fun onClick(widget: View) {
                                if (!canClick) return
                                activity.finish()
                                GuildRouter.openGuildCard(it.body?.laborUnionId ?: 0)
                            }
                        })
                        .append( if (it.body?.status == 1) "快去和小伙伴们打个招呼吧~" else "申请已被拒绝~")
                        .build()
                }
            }
        } else if (it.body?.type == 0) {
            // The text is read through the view's own context resources.
            view.text = view.context.resources.getString(R.string.unsupported)

        } else {
            // This assigns the server-provided msg directly; a null body yields null text.
            view.text = it.body?.msg
        }
        // A transparent highlight stops the tapped span from flashing a background colour.
        view.highlightColor = Color.TRANSPARENT
        // ClickSpans only receive taps when a LinkMovementMethod is installed. It is set after the
        // text in every branch, so every link built above is clickable.
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Mirrors the isReject test in bindView. The refuse path confirms and then sends status 2; the
     * other path opens a private chat with the applicant.
     */
    private fun onRejectClick(
        it: ImCustomerVo<Body>,
        activity: FragmentActivity,
        v: View
    ) {
        if (it.body?.isReject != false) {


            showConfirmDialog(
                activity,
                it,
                "是否拒绝 ${it.body?.userName} 退出公会申请？"
            ) { performGuildTongyi(it, 2) {
                ToastUtils.showSafely("拒绝退出成功")
            } }
        } else {
            // The activity is finished first, then a chat opens using the applicant's name and the
            // string form of their userId.
            activity.finish()
            val chatVo = ChatVo(it.body?.userName, it.body?.userId.toString())
            AppRouter.openChat(chatVo)
        }
    }

    /**
     * Confirms, then sends status 1 for the leave application and toasts on success.
     */
    private fun onAgreeExitClick(
        activity: FragmentActivity,
        it: ImCustomerVo<Body>,
        v: View
    ) {

        showConfirmDialog(
            activity,
            it,
            "是否同意 ${it.body?.userName} 退出公会申请？"
        ) {
            performGuildTongyi(it, 1) {
            ToastUtils.showSafely("同意退出成功")
        } }
    }

    /**
     * Confirms, then sends status 2 for the join application and toasts on success.
     */
    private fun onRefuseJoinClick(
        activity: FragmentActivity,
        it: ImCustomerVo<Body>,
        v: View
    ) {
        showConfirmDialog(
            activity,
            it,
            "是否拒绝 ${it.body?.userName} 加入 ${it.body?.laborUnionName} 申请"
        ) {
            performGuildTongyi(it, 2) {
                ToastUtils.showSafely("成功拒绝")
            }
        }
    }

    /**
     * Confirms, then sends status 1 for the join application and toasts on success.
     */
    private fun onAgreeJoinClick(
        activity: FragmentActivity,
        it: ImCustomerVo<Body>,
        v: View
    ) {
        showConfirmDialog(
            activity,
            it,
            "是否同意 ${it.body?.userName} 加入 ${it.body?.laborUnionName} 申请"
        ) {
            performGuildTongyi(it, 1) {
              ToastUtils.showSafely("同意申请")
            }
        }
    }

    /**
     * Shows a cancellable dialog with msg rendered as HTML. The right (confirm) button runs
     * success through onDialogConfirm. The left (cancel) button is given no action here, so
     * declining never reaches the service.
     */
    private fun showConfirmDialog(
        activity: FragmentActivity,
        vo: ImCustomerVo<Body>,
        msg: String,
        success: () -> Unit
    ) {
        // run makes the activity the receiver, so the bare getString call for the cancel label
        // resolves against it.
        activity.run {
            CenterDialog(activity)
                .setMessageHtml(msg)
                .setRightButton(activity.getString(R.string.confirm)) { v ->
                    onDialogConfirm(success, v)

                }

                .setLeftButton(getString(R.string.cancel))
                .apply {
                    setTitle(activity.getString(R.string.tip_title))
                    setCancelable(true)
                    show()
                }
        }
    }

    /**
     * Called by the confirm button; it simply runs the action captured by showConfirmDialog.
     */
    private fun onDialogConfirm(
        success: () -> Unit,
        v: View
    ) {
        success()
    }

    /**
     * With invitation set, it calls answerInvitation(status). Otherwise it calls
     * updateGuildMemberRank, using the apply id as memberId and status as rankLevel. A Success
     * result runs success, an Error result toasts its message, and any other result kind does
     * nothing. Errors thrown inside the block reach onError, which toasts their message. Example:
     * agreeing to a join sends rankLevel 1 and then shows the agree toast.
     */
    private fun performGuildTongyi(vo: ImCustomerVo<Body>?, status: Int, invitation: Boolean = false, success: ()->Unit = {}) {
        launchSafely({
            // A null message, body or apply id all become 0L.
            val joinId = vo?.body?.laborUnionApplyId ?: 0L
             val response = if (invitation) service.answerInvitation(status) else
                service.updateGuildMemberRank(
                    memberId = joinId,
                    rankLevel = status
                )


            if (response is ApiResult.Success) {
                success()
            } else if (response is ApiResult.Error) {
                ToastUtils.showSafely(response.message.toString())
            }
        }, onError = {
            ToastUtils.showSafely(it.message.toString())

        })

    }

    /**
     * Only the text-only layouts call this. It tests the outer message's type, not body.type. With
     * type 10000, a self-sent message gets bg_system_self; otherwise self-sent gets bg_self.
     * Messages from others get bg_other in both cases.
     */
    private fun applyBackground(msg: ImCustomerVo<Body>?, messageVo: MessageVo, vw: View) {
        when {
            msg?.type == 10000 -> {
                vw.setBackgroundResource(if (messageVo.isSelf) R.drawable.bg_system_self else R.drawable.bg_other)
            }

            else -> {
                vw.setBackgroundResource(if (messageVo.isSelf) R.drawable.bg_self else R.drawable.bg_other)
            }

        }

    }


}
