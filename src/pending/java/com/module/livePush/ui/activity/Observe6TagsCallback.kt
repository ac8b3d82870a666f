package com.module.livePush.ui.activity

import com.hoho.base.model.AppraisalTag

class Observe6TagsCallback(
    private val activity: AnchorVoicePushActivity
) : Function1<List<AppraisalTag>?, Unit> {
    override fun invoke(tagList: List<AppraisalTag>?) {
        // A null list is dropped; an empty list is still forwarded.
        if (tagList != null) {
            activity.forwardAppraisalTags(tagList)
        }
    }
}
