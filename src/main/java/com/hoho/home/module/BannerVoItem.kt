/*
 * Mirrors BannerItem's fields except that images holds a list of strings rather than one;
 * data-class equality compares that list element by element, in order.
 */
package com.hoho.home.module

data class BannerVoItem(
    val channels: String,
    val content: String,
    val endTime: String,
    val filter1: Int,
    val filter2: String,
    val follow: String,
    val followType: String,
    val id: Int,
    val images: List<String>,
    val intervalTime: Int,
    val name: String,
    val opOrder: Int,
    val opStatus: Int,
    val operatorId: Int,
    val pushTime: String,
    val pushType: String,
    val startTime: String,
    val target: String
)
