/*
 * Holds one contact phone entry; phoneDesc defaults to empty.
 */
package com.hoho.user.module

data class ContactVo(
    val contactId: String,
    val name: String,
    val phone: String?,
    val phoneDesc: String? = ""
)
