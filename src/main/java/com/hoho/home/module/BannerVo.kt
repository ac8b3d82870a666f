/*
 * A mutable list of BannerItem values whose lookup and removal overrides only call ArrayList's
 * versions, so matches use BannerItem's all-field equality.
 */
package com.hoho.home.module

class BannerVo : ArrayList<BannerItem>(){
    override fun contains(element: BannerItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: BannerItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: BannerItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: BannerItem): Boolean {
        return super.remove(element)
    }

}
