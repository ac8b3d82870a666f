/*
 * ARouter provider contract with a single operation that ends a call.
 */
package com.hoho.base.service

import com.alibaba.android.arouter.facade.template.IProvider

interface ICallService : IProvider {
    fun endCall()
}
