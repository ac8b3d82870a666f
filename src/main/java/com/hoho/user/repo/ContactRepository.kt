/*
 * Loads the contact list through a ContactSource created on first use, running the load inside
 * runInIO and returning its list.
 */
package com.hoho.user.repo

import com.hoho.base.other.BaseRepository
import com.hoho.user.module.ContactSource
import com.hoho.user.module.ContactVo

/**
 * 联系人仓库
 */
class ContactRepository: BaseRepository() {

    // 数据源实例，懒加载
    private val contactSource by lazy { ContactSource() }

    // 获取联系人列表的方法，在IO线程中执行
    suspend fun loadContacts(): List<ContactVo> = runInIO {
        contactSource.loadContacts()
    }


}
