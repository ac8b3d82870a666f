/*
 * Wraps a non-null list of task rows under a single result field.
 */
package com.hoho.base.model

data class TaskListVo(val result: List<TaskListItem>)
