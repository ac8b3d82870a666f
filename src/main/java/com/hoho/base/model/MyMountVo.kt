/*
 * Plain holder for mount fields; special effects default to 0.
 */
package com.hoho.base.model

class MyMountVo constructor(
    val mount: String? = null,
    val mountBackground: String? = null,
    val mountAnimationEffect: String? = null,
    val mountSpecialEffects: Int = 0
)
