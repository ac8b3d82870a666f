/*
 * Holds one banner record with its text, image, timing, ordering and status fields; as a data
 * class, equality and hashing compare every field.
 */
package com.hoho.home.module

data class BannerItem(
    val channels: String,
    val content: String,
    val endTime: String,
    val filter1: Int,
    val filter2: String,
    val follow: String,
    val followType: String,
    val id: Int,
    val image: String,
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
