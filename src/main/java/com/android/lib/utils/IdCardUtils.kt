/*
 * Checks whether a string has the form of a 15- or 18-character identity card number.
 * isValidIdCard checks, in order, length, characters, a two-digit area code looked up in zoneNum
 * (which the init block fills), then birth year, month and day. Only for 18 characters does it
 * also check a check character, computed by getPowerSum with POWER_LIST and mapped through
 * PARITY_BIT. The first failed step returns false.
 */
package com.android.lib.utils

import android.annotation.SuppressLint
import java.util.Calendar
import java.util.GregorianCalendar

object IdCardUtils {

    @SuppressLint("UseSparseArrays")
    private val zoneNum: HashMap<Int, String> = HashMap<Int, String>()
    private val PARITY_BIT = charArrayOf('1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2')
    private val POWER_LIST = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)

    /**
     * 获取当前年份的后两位数
     *
     * @return 当前年份的后两位数
     */
    private val idCardCalendar: Int
        private get() {
            val calendar = GregorianCalendar()
            val year = calendar[Calendar.YEAR].toString()
            return year.substring(2).toInt()
        }

    /**
     * 判断是否有效的身份证号码
     *
     * @param idCard 身份证号
     * @return true-有效号码,false-无效号码
     */
    @SuppressLint("DefaultLocale")
    fun isValidIdCard(idCard: String?): Boolean {
        var idLength: Int = 0
        // && binds tighter than ||, so this rejects null and every length other than 15 or 18;
        // idLength is set as a side effect of reading the length.
        if (null == idCard || 15 != idCard.length.also { idLength = it } && 18 != idLength) return false
        // Uppercasing lets a trailing lowercase x pass as X.
        var idNumber = idCard.uppercase()
        val idChars = idNumber.toCharArray()

        // 校验字符串组成
        for ((n, c) in idChars.withIndex()) {
            // Every character must be a digit, except that the last may be X; an X anywhere else
            // returns false.
            if (n != idChars.size - 1 || c != 'X') {
                if (c < '0' || c > '9') return false
            } else break
        }

        // 地区是否存在
        val argZone = idNumber.substring(0, 2).toInt()
        if (!zoneNum.containsKey(argZone)) return false

        // 出生日期是否合法
        val year = if (15 == idNumber.length) "19" + idNumber.substring(6, 8) else idNumber.substring(6, 10)
        val intYear = year.toInt()
        if (intYear < 1900 || intYear > Calendar.getInstance()[Calendar.YEAR]) return false
        val mouth = if (15 == idNumber.length) idNumber.substring(8, 10) else idNumber.substring(10, 12)
        val intMouth = mouth.toInt()
        if (intMouth < 1 || intMouth > 12) return false
        val day = if (15 == idNumber.length) idNumber.substring(10, 12) else idNumber.substring(12, 14)
        val intDay = day.toInt()
        // The day is only checked against 1 to 31, whatever the month.
        if (intDay < 1 || intDay > 31) return false
        if (18 == idLength) {
            val idChar = idChars[idChars.size - 1]
            // 校验码验证
            return if (idChar != PARITY_BIT[getPowerSum(idChars) % 11]) false else true
        }
        return true
    }

    /**
     * 通用公式计算权重和
     *
     * @param idChars 身份证号字符数组
     * @return 权重和
     */
    private fun getPowerSum(idChars: CharArray): Int {
        var sum = 0
        for (n in POWER_LIST.indices) {
            // For an 18-character array this uses all 17 weights and leaves out the final check
            // character.
            if (n < idChars.size - 1) {
                val c = idChars[n]
                val subVal = c - '0'
                val weight = POWER_LIST[n]
                sum += subVal * weight
            }
        }
        return sum
    }

    init {
        zoneNum[11] = "北京"
        zoneNum[12] = "天津"
        zoneNum[13] = "河北"
        zoneNum[14] = "山西"
        zoneNum[15] = "内蒙古"
        zoneNum[21] = "辽宁"
        zoneNum[22] = "吉林"
        zoneNum[23] = "黑龙江"
        zoneNum[31] = "上海"
        zoneNum[32] = "江苏"
        zoneNum[33] = "浙江"
        zoneNum[34] = "安徽"
        zoneNum[35] = "福建"
        zoneNum[36] = "江西"
        zoneNum[37] = "山东"
        zoneNum[41] = "河南"
        zoneNum[42] = "湖北"
        zoneNum[43] = "湖南"
        zoneNum[44] = "广东"
        zoneNum[45] = "广西"
        zoneNum[46] = "海南"
        zoneNum[50] = "重庆"
        zoneNum[51] = "四川"
        zoneNum[52] = "贵州"
        zoneNum[53] = "云南"
        zoneNum[54] = "西藏"
        zoneNum[61] = "陕西"
        zoneNum[62] = "甘肃"
        zoneNum[63] = "青海"
        zoneNum[64] = "新疆"
        zoneNum[71] = "台湾"
        zoneNum[81] = "香港"
        zoneNum[82] = "澳门"
        zoneNum[91] = "外国"
    }
}
