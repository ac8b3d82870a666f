/*
 * Bitwise or, and, xor and inversion for Byte and Short. Each one widens to Int, applies the Int
 * operator, then truncates back to the original width. Being private at top level, they can be
 * called only from this file.
 */
package util

@SinceKotlin("1.1")
@Suppress("NOTHING_TO_INLINE")
private inline infix fun Byte.orByte(other: Byte): Byte = (this.toInt() or other.toInt()).toByte()

@SinceKotlin("1.1")
@Suppress("NOTHING_TO_INLINE")
private inline infix fun Byte.andByte(other: Byte): Byte = (this.toInt() and other.toInt()).toByte()

@SinceKotlin("1.1")
@Suppress("NOTHING_TO_INLINE")
private inline infix fun Byte.xorByte(other: Byte): Byte = (this.toInt() xor other.toInt()).toByte()

/**
 * inv also flips the sign-extended high bits, but toByte keeps only the low 8, so 0x0F gives -16
 * (0xF0).
 */
@SinceKotlin("1.1")
@Suppress("NOTHING_TO_INLINE")
private inline fun Byte.invByte(): Byte = this.toInt().inv().toByte()

@SinceKotlin("1.1")
@Suppress("NOTHING_TO_INLINE")
private inline infix fun Short.orShort(other: Short): Short = (this.toInt() or other.toInt()).toShort()

@SinceKotlin("1.1")
@Suppress("NOTHING_TO_INLINE")
private inline infix fun Short.andShort(other: Short): Short = (this.toInt() and other.toInt()).toShort()

@SinceKotlin("1.1")
@Suppress("NOTHING_TO_INLINE")
private inline infix fun Short.xorShort(other: Short): Short = (this.toInt() xor other.toInt()).toShort()

@SinceKotlin("1.1")
@Suppress("NOTHING_TO_INLINE")
private inline fun Short.invShort(): Short = this.toInt().inv().toShort()
