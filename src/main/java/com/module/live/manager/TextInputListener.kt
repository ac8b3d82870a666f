package com.module.live.manager

/**
 * 文本输入监听接口，定义设置输入框文本的行为契约
 */
interface TextInputListener {

    /**
     * 设置输入框文本内容
     * @param text 要设置到输入框的文本内容
     */
    fun setInputText(text: String)
}
