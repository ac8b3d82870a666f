/*
 * Retrofit service interface for gift lists, gift categories, level info, magic-present rules and
 * gift giving. Each suspend call returns a ResultVo wrapper. The two giving endpoints take the
 * same GiftGivePostData body, but the v2 path returns a single result object while the older path
 * returns a list.
 */
package app.api2

import com.hoho.base.model.GiftGivePostData
import com.hoho.base.model.GiftGiveResultV2Vo
import com.hoho.base.model.GiftGiveResultVo
import com.hoho.base.model.GiftTypeVo
import com.hoho.base.model.GiftVo
import com.hoho.base.model.LevelInfoVo
import com.hoho.base.model.MagicPresentRuleVo
import com.hoho.base.other.ResultVo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface GiftApi {
    /**
     * When categoryId is null, Retrofit omits the parameter from the query.
     */
    @GET("/acme-api-app/present")
    suspend fun getGiftList(
        @Query("categoryId") categoryId: Int?, // 可空
        @Query("scene") scene: Int
    ): ResultVo<List<GiftVo>>

    @GET("/acme-api-app/level/level_info")
    suspend fun getLevelInfo(@Query("levelType") levelType: Int): ResultVo<LevelInfoVo>

    @POST("/acme-api-app/present/give/v2")
    suspend fun giveGiftV2(@Body body: GiftGivePostData): ResultVo<GiftGiveResultV2Vo>

    /**
     * Retrofit sends the Boolean as the text true or false.
     */
    @GET("/acme-api-app/present/category")
    suspend fun getGiftCategories(
        @Query("isRequest") isRequest: Boolean,
        @Query("scene") scene: Int
    ): ResultVo<List<GiftTypeVo>>

    @POST("/acme-api-app/present/give")
    suspend fun giveGift(@Body body: GiftGivePostData): ResultVo<List<GiftGiveResultVo>>

    @GET("/acme-api-app/present/magic/rule")
    suspend fun getMagicPresentRule(): ResultVo<MagicPresentRuleVo>
}
