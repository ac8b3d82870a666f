/*
 * Describes one task row with progress counts and rewards; only status is mutable after
 * construction.
 */
package com.hoho.base.model

data class TaskListItem(
    val completeTaskCount: Int,
    val exp: Int,
    val goldCoin: Int,
    val image: String,
    val nextEvent: String,
    var status: Int,
    val taskCount: Int,
    val taskId: String,
    val taskName: String,
    val taskRunId: String,
    val taskType: Int
)
