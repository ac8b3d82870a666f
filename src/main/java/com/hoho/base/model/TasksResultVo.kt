/*
 * Groups task descriptions into two separate nullable lists, one daily and one growth.
 */
package com.hoho.base.model

class TasksResultVo(val dailyTasks: List<TaskVo>?, val growthTasks: List<TaskVo>?)
