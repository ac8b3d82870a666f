package util

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * 严格的API，无特殊授权禁止使用
 * [RequiresOptIn]
 *
 */
@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
@RequiresOptIn(level = RequiresOptIn.Level.ERROR)
@SinceKotlin("1.3")
annotation class RestrictedApi
