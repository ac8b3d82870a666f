/*
 * Shows one feedback entry, identified by the "id_key" intent extra, as its question and, once the
 * status allows it, the reply. initData reads the id and subscribes to MeViewModel's feedback
 * result. initViews and onRetry each call getFeedBackDetail with whatever feedbackId holds at that
 * moment. Results arrive through the observer, which fills the question and reply views on success
 * and changes the view state on error.
 */
package com.hoho.yy.me.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.lib.utils.ResourceUtils
import com.hoho.base.ext.dispatchResultWithClientErrorDefaults
import com.hoho.yy.me.vm.MeViewModel
import com.jalvedex.base.base.BaseViewBindingActivity
import databinding.ActivityFeedBackDetailBinding
import res.R

@Route(path = "/me/feedbackDetail/activity")
class FeedBackDetailActivity : BaseViewBindingActivity<ActivityFeedBackDetailBinding>() {
    override fun createBinding(): ActivityFeedBackDetailBinding {
        return ActivityFeedBackDetailBinding.inflate(layoutInflater)
    }

    /**
     * Created lazily, so the view model is first obtained when initViews or initData first touches
     * it.
     */
    private val viewModel: MeViewModel by lazy{ ViewModelProviders.of(this).get(MeViewModel::class.java) }

    /**
     * Replaced in initData by the "id_key" extra, which is null when the intent does not carry
     * that extra.
     */
    private var  feedbackId: String? = ""

    override fun initViews(){
        viewModel.getFeedBackDetail(feedbackId)
    }

    override fun usesBindingLayout(): Boolean {
        return true
    }

    override fun initData(savedInstanceState: Bundle?) {
        initTitleBar(resources.getString(R.string.feedback_detail))
            .setTitleBackgroundColor(ResourceUtils.getColor(R.color.title_bar_bg))

        feedbackId = intent.getStringExtra("id_key")

        // The observer is tied to this activity's lifecycle, so results are delivered only while
        // the activity is active.
        viewModel.getFeedBackResult().observe(this, Observer {
            it.dispatchResultWithClientErrorDefaults({ data ->
                setViewState(0)
                getBinding().tvQuestionLabel.visibility = View.VISIBLE
                getBinding().tvQuestion.visibility = View.VISIBLE
                // The question is shown even when data is null; in that case the text is simply
                // set to null.
                getBinding().tvQuestion.text = data?.question
                // the reply is only shown once the feedback has been answered
                if(data!= null  && data?.status == 2){
                    getBinding().replyDivider.visibility = View.VISIBLE
                    getBinding().tvReplyLabel.visibility = View.VISIBLE
                    getBinding().tvReply.visibility = View.VISIBLE
                    getBinding().tvReply.text = data?.reply
                }
            }, { errCode, errMsg ->
                setViewState(3)
            })
        })
    }

    /**
     * Repeats the same detail request with the current feedbackId, and its result comes back
     * through the same observer.
     */
    override fun onRetry() {
        viewModel.getFeedBackDetail(feedbackId)
    }
}
