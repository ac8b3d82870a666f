/*
 * Declares the shop module's single purchase call, which takes the chosen source and price plus an
 * optional user and returns an untyped ApiResult payload.
 */
package com.hoho.base.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.hoho.base.model.SearchUserVo
import com.hoho.base.model.ShopSourcePriceVo
import com.hoho.base.model.ShopSourceVo
import com.hoho.net.ApiResult

/**
 * 商店模块服务接口
 */
interface IShopService : IProvider {


    /**
     * selectedUser is nullable, so callers pass null when no user is chosen.
     */
    suspend fun requestShopPurchase(
        globalSource: ShopSourceVo,
        selectedPrice: ShopSourcePriceVo,
        selectedUser: SearchUserVo?
    ): ApiResult<Any>

}
