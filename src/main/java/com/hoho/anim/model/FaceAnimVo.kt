/*
 * Holds the settings of one face bubble animation: frame ranges, durations, repeat count, display
 * type and picture root. Helpers derive frame count, per-frame time and total time, and build a
 * result image path.
 */
package com.hoho.anim.model

import android.text.TextUtils
import gift.BaseGiftAnim

data class FaceAnimVo (
    var id:Int,			//表情动画气泡结果id
    var cnName:String,		//中文名
    var enName:String,		//英文
    var pinyin:String,		//拼音
    var totalImageCount:Int=0,	//总图片数量
    var iconImageIndex:Int = 0,//气泡内结果图片
    var animStartPos:Int = 0,	//气泡展开动画的开始图片
    var animEndPos:Int = 0,	//气泡展开动画的结束图片
    var animDuration:Int = 0,	//展开结束动画的总时间
    var resultCount:Int = 0,	//气泡结果的数量
    var canResultRepeat:Int =0,	//气泡结果是否可以重复，在一个气泡表情动画中既可以只有一个结果，也可以有多个结果，可以控制气泡是否可以重复（结果同一时间）
    var animRepeatCount:Int = 0,	//展开动画重复次数
    var resultStartPos:Int	= 0,	//结果展示动画起始位置
    var resultEndPos:Int	= 0,	//结果展示动画结束位置
    var resultDuration:Int = 0,	//结果展示动画的总时长 ms
    var displayType:Int	= 0,	//表情的绘制方式
    var isEspeciallyFace:Boolean = false,//是否特殊结果
    var defaultResult:Int, //默认结果
    var picturesRootDirectory:String?=null //图片根目录
):BaseGiftAnim(displayType) {

    companion object{
        /**
         * Fallback root that getFacePath uses when an instance has no root of its own.
         */
        var defaultFacePicRootDirectory:String ?= null
        const val RESULT_CAN_NOT_REPEAT = 0
        const val RESULT_CAN_REPEAT = 1
        const val DISPLAY_TYPE_ONE_PIC = 0   //只使用特定的某张图表示这个表情
        const val DISPLAY_TYPE_FLOW = 1  //连续播放的动画
        const val DISPLAY_TYPE_OVERLAY = 2  //引入动态分层，将前面的表情作为后面表情的背景 背景和前景一起播放
    }
    /**
     * 获取开始动画的总张数
     */
    fun getAnimCount():Int{

        // The range is inclusive: start 3 and end 10 give 8 frames, and equal positions give 1.
        return (animEndPos - animStartPos + 1)
    }

    /**
     * 获取一张透明气泡图片的显示时间
     */
    fun getAnimFrameDuration():Float{
        // Example: 800 ms over 8 frames gives 100 ms per frame.
        return animDuration.toFloat()/getAnimCount().toFloat()
    }

    /**
     * Example: 500 ms with 3 repeats gives 1500; the product is computed as Int before widening.
     */
    fun getTotalAnimDuration():Long=(animDuration*animRepeatCount).toLong()

    /**
     * 获取气泡动画中结果图片路径
     */
    fun getFacePath(resultId:Int):String{
        //图片根路径，优先使用特定的，当获取不到时，用公共的
        picturesRootDirectory = if(TextUtils.isEmpty(picturesRootDirectory))defaultFacePicRootDirectory else picturesRootDirectory
        // Builds root/pinyin_id/pinyin_id_resultId.png; the root chosen above is stored back into
        // the field, so later calls reuse it.
        return "$picturesRootDirectory/${pinyin}_${id}/${pinyin}_${id}_$resultId.png"
    }
}
