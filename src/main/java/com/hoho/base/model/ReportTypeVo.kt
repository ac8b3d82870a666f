/*
 * Holds a report type's title and whether it is currently selected.
 */
package com.hoho.base.model

data class ReportTypeVo(val title: String, var isSelect: Boolean = false)
