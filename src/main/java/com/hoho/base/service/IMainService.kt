/*
 * ARouter provider contract with one request, a version check for a given platform and version
 * code.
 */
package com.hoho.base.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.hoho.base.model.VersionCheckVo
import com.hoho.net.ApiResult

interface IMainService : IProvider {
    suspend fun checkAppVersion(platform: Int, versionCode: Long): ApiResult<VersionCheckVo>
}
