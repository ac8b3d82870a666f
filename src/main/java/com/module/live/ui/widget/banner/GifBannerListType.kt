/*
 * Gives Gson the generic type ArrayList<GifBannerVo> for parsing cached banner JSON.
 */
package com.module.live.ui.widget.banner

import com.google.gson.reflect.TypeToken
import com.hoho.base.model.GifBannerVo
import java.util.ArrayList

class GifBannerListType : TypeToken<ArrayList<GifBannerVo>>() {}
