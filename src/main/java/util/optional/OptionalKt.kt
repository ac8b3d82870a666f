/*
 * Adds Kotlin extension functions on java.util.Optional that turn it into a nullable value, a
 * default, a sequence or a collection. All functions except getOrNullable test isPresent before
 * calling get, so get never throws. An empty Optional yields the fallback, an empty sequence, list
 * or set, or an unchanged destination.
 */
package util.optional

import java.util.Optional

/**
 * 转换为序列流
 */
@SinceKotlin("1.8")
public fun <T> Optional<out T>.toStream(): Sequence<T> {
    return if (isPresent()) sequenceOf(get()) else emptySequence<T>()
}

/**
 * 获取值，为空则返回默认值
 */
@SinceKotlin("1.8")
public fun <T> Optional<out T>.getOrElseValue(T: T): T {
    // The parameter is named T like the type parameter; inside the body, T refers to the default
    // value.
    return if (isPresent()) get() else T
}

/**
 * 获取值，为空则返回默认值lambda执行结果
 */
@SinceKotlin("1.8")
public inline fun <T> Optional<out T>.getOrElseGet(defaultValue: () -> T): T {
    return if (isPresent()) get() else defaultValue()
}

/**
 * 获取值
 */
@SinceKotlin("1.8")
public fun <T> Optional<T>.getOrNullable(): T? {
    return orElse(null)
}

/**
 * 转换为集合
 */
@SinceKotlin("1.8")
public fun <T, C : MutableCollection<in T>> Optional<T>.toCollection(destination: C): C {
    if (isPresent()) {
        val item = get()
        destination.add(item)
    }
    return destination
}

/**
 * 转换为集合
 */
@SinceKotlin("1.8")
public fun <T> Optional<out T>.toList(): List<T> {
    return if (isPresent()) {
        listOf(get())
    } else {
        emptyList()
    }
}

/**
 * 转换为集合
 */
@SinceKotlin("1.8")
public fun <T> Optional<out T>.toSet(): Set<T> {
    return if (isPresent()) {
        setOf(get())
    } else {
        emptySet()
    }
}
