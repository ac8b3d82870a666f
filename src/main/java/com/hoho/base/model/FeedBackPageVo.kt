package com.hoho.base.model

/**
 * 反馈页Vo
 */
class FeedBackPageVo {
    /**
     * 反馈类型
     * */
    var feedbackType:Int=0
    /**
     * 状态
     * */
    var status:Int=0
    /**
     * 联系方式
     * */
    var contactInfo = ""
    /**
     * 反馈时间
     * */
    var createTime =  ""
    /**
     * 反馈id
     * */
    var feedbackId =  ""
    /**
     * 反馈内容
     * */
    var question =  ""
    /**
     * 反馈回复
     * */
    var reply =  ""
}
