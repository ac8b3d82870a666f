/*
 * Loads the device's contact phone numbers into ContactVo entries, one per phone row from the
 * contacts provider, and closes the cursor whether or not reading fails.
 */
package com.hoho.user.module

import android.annotation.SuppressLint
import android.provider.ContactsContract
import com.hoho.base.utils.AppContextHolder

class ContactSource {

    private val projection = arrayOf(
        ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
        ContactsContract.CommonDataKinds.Phone.NUMBER
    )

    @SuppressLint("Recycle")
    fun loadContacts(): List<ContactVo> {
        val temp: MutableList<ContactVo> = mutableListOf()
        // A null cursor yields an empty list; with no selection or sort order, every phone row is
        // returned in provider order.
        val cursor = AppContextHolder.application.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            projection,
            null,
            null,
            null
        ) ?: return temp
        try {
        val columnIndex0 = cursor.getColumnIndex(projection[0])
        val columnIndex1 = cursor.getColumnIndex(projection[1])
        val columnIndex2 = cursor.getColumnIndex(projection[2])
        while (cursor.moveToNext()) {
            // Missing names become empty strings, and dashes and spaces are removed from numbers,
            // so "12-34 56" becomes "123456".
            temp.add(
                ContactVo(
                    contactId = cursor.getString(columnIndex0),
                    name = cursor.getString(columnIndex1) ?: "",
                    phone = cursor.getString(columnIndex2)?.replace("-", "")?.replace(" ", "")
                )
            )
        }
        } finally {
            cursor.close()
        }
        return temp
    }
}
