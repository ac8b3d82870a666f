/*
 * Holds contacts for the UI. loadContacts runs the repository load inside launch and stores the
 * result in a single LiveData, which getContacts exposes as that same mutable instance.
 */
package com.hoho.user.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.hoho.base.ext.launch
import com.hoho.user.module.ContactVo
import com.hoho.user.repo.ContactRepository

class ContactViewModel : ViewModel() {

    private val contactRepository by lazy { ContactRepository() }

    private val contactsLiveData = MutableLiveData<List<ContactVo>>()

    fun getContacts(): MutableLiveData<List<ContactVo>> = contactsLiveData

    fun loadContacts() {
        launch {
            getContacts().value = contactRepository.loadContacts()
        }
    }

}
