/*
 * Holds an optional, mutable list of banner items that stays null until assigned.
 */
package com.hoho.home.module

import java.util.ArrayList

class HomeListVo {
    var bannerVo: ArrayList<BannerVoItem>? = null
}
