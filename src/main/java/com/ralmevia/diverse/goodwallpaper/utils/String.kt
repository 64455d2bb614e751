/*
 * Helpers for showing and parsing text. They format numbers with a '.' separator whatever the
 * locale and round amounts up to units of ten thousand. They also parse leniently with a fallback
 * to zero, mask phone numbers and run simple pattern checks. Most parsers catch exceptions and
 * return a default, but the String? formatters double2Format, double1Format and double2Formats
 * still throw NumberFormatException on non-numeric text.
 */
package com.ralmevia.diverse.goodwallpaper.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import com.blankj.utilcode.util.AdaptScreenUtils
import java.math.BigInteger
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.regex.Pattern
import kotlin.math.ceil

//保留两位小数
fun String?.double2Format():String{
    // Always prints two decimals, so "5" becomes "5.00" and "3.456" becomes "3.46".
    val df = DecimalFormat("0.00")
    // 不设置则使用手机默认语言的分隔符
    val decimalFormatSymbols = DecimalFormatSymbols()
    decimalFormatSymbols.decimalSeparator = '.'
    df.decimalFormatSymbols = decimalFormatSymbols
    return if (this == null || this.length == 0) {
        "0.00"
    } else df.format(this.toDouble())

}
fun Double.double2Format():String{
    // Trailing zeros are dropped: 3.0 becomes "3", 2.50 becomes "2.5" and 1.234 becomes "1.23".
    val df = DecimalFormat("0.##")
    // 不设置则使用手机默认语言的分隔符
    val decimalFormatSymbols = DecimalFormatSymbols()
    decimalFormatSymbols.decimalSeparator = '.'
    df.decimalFormatSymbols = decimalFormatSymbols
    return df.format(this)
}
//保留一位小数
fun Double.double1Format():String{
    // Always prints one decimal: 2.0 becomes "2.0" and 2.46 becomes "2.5".
    val df = DecimalFormat("0.0")
    // 不设置则使用手机默认语言的分隔符
    val decimalFormatSymbols = DecimalFormatSymbols()
    decimalFormatSymbols.decimalSeparator = '.'
    df.decimalFormatSymbols = decimalFormatSymbols
    return  df.format(this)
}
fun String?.double1Format1():String{
    // An empty decimal is dropped: "3.0" becomes "3" and "3.27" becomes "3.3". Unlike the
    // formatters around it, non-numeric text falls back to "0.0" through the catch.
    val df = DecimalFormat("0.#")
    // 不设置则使用手机默认语言的分隔符
    val decimalFormatSymbols = DecimalFormatSymbols()
    decimalFormatSymbols.decimalSeparator = '.'
    df.decimalFormatSymbols = decimalFormatSymbols
    var pamVal = "0.0"
    return try {
        if (this.isNullOrEmpty()) {
            pamVal
        } else {
            pamVal = df.format(this?.toDouble())
            pamVal
        }
    } catch (e: Exception) {
        pamVal
    }
}
fun String?.double1Format():String{
    val df = DecimalFormat("0.0")
    // 不设置则使用手机默认语言的分隔符
    val decimalFormatSymbols = DecimalFormatSymbols()
    decimalFormatSymbols.decimalSeparator = '.'
    df.decimalFormatSymbols = decimalFormatSymbols
    return if (this == null || this.length == 0) {
        "0.0"
    } else df.format(this.toDouble())

}
//最多保留两位小数
fun String?.double2Formats():String{
    val df = DecimalFormat("0.##")
    // 不设置则使用手机默认语言的分隔符
    val decimalFormatSymbols = DecimalFormatSymbols()
    decimalFormatSymbols.decimalSeparator = '.'
    df.decimalFormatSymbols = decimalFormatSymbols
    // Null or empty returns the literal "0.00", even though this pattern turns a real zero into
    // "0".
    return if (this == null || this.length == 0) {
        "0.00"
    } else df.format(this.toDouble())

}
fun String.doubleLittle2Format10Size():SpannableString{
    val str = this.double2Format()
    val ss = SpannableString(str)
    // double2Format always ends in '.' plus two digits, so the last three characters are the
    // decimal part. For "12.5" the text is "12.50", and ".50" is drawn at 10pt converted to
    // pixels.
    ss.setSpan(AbsoluteSizeSpan(AdaptScreenUtils.pt2Px(10f)), str.length - 3, str.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return ss
}
//以万为单位，向上取一位小数
fun String.upPriceWNumberDouble1():Double{
    val df = DecimalFormat("##.0")
    // 不设置则使用手机默认语言的分隔符
    val decimalFormatSymbols = DecimalFormatSymbols()
    decimalFormatSymbols.decimalSeparator = '.'
    df.decimalFormatSymbols = decimalFormatSymbols
    var pamVal = 0.0
    pamVal = try {
        // Divides by 1000, rounds up, then divides by 10, giving ten-thousands rounded up to one
        // decimal. For example, 12345 gives ceil(12.345) = 13, and 13 / 10 = 1.3. Non-numeric text
        // gives 0.0.
        ceil(this.toDouble() / 1000)/ 10
    } catch (e: Exception) {pamVal}
    return pamVal
}
//以万为单位，向上取一位小数
fun String?.upPriceWNumberDouble1Format():String{
    val df = DecimalFormat("##.0")
    // 不设置则使用手机默认语言的分隔符
    val decimalFormatSymbols = DecimalFormatSymbols()
    decimalFormatSymbols.decimalSeparator = '.'
    df.decimalFormatSymbols = decimalFormatSymbols
    var pamVal = if (this.isNullOrEmpty()) {"0"} else {this}
    // Same rounding as upPriceWNumberDouble1, but returned through Double.toString, so 100000
    // gives "10.0". Null or empty is treated as "0" and gives "0.0", while non-numeric text is
    // returned unchanged.
    pamVal = try { (ceil(pamVal.toDouble() / 1000)/ 10).toString()} catch (e: Exception) {pamVal}
    return pamVal
}
//以万为单位，向上取两位小数
fun String.upPriceWNumberDouble2Format():String{
    val df = DecimalFormat("##.00")
    // 不设置则使用手机默认语言的分隔符
    val decimalFormatSymbols = DecimalFormatSymbols()
    decimalFormatSymbols.decimalSeparator = '.'
    df.decimalFormatSymbols = decimalFormatSymbols
    var pamVal = this
    // Rounds up to hundredths of ten thousand: 12345 gives ceil(123.45) = 124, and 124 / 100 =
    // 1.24. Unparsable text is returned as given.
    pamVal = try {(ceil(this.toDouble() / 100)/ 100).toString()} catch (e: Exception) {pamVal}
    return pamVal
}
//小于一万原样返回，否则转为“x.x万”
fun String?.upWNumberDouble1Format():String{
    val df = DecimalFormat("##.0")
    // 不设置则使用手机默认语言的分隔符
    val decimalFormatSymbols = DecimalFormatSymbols()
    decimalFormatSymbols.decimalSeparator = '.'
    df.decimalFormatSymbols = decimalFormatSymbols
    var pamVal = "0"
    try {
        // toAllInt gives 0 for unparsable or out-of-range text, so that text, like empty or
        // non-positive input, becomes "0".
        val numVal = if (this.isNullOrEmpty()||this.toAllInt() <= 0) {"0"} else {this }
        if (numVal.toInt() in 0..9999) {return numVal}
        // With a non-zero remainder below the thousands, the tenth digit is rounded up. 12345
        // gives whole part 1 and thousands digit 2, so "1.3万". 19500 has digit 9, which carries
        // into the whole part, so "2.0万".
        pamVal = if (numVal.toInt()%1000>0) {
            (numVal.toFloat() / 10000).toString().split(".")[0].toInt().let {aInt->
                (numVal.toInt() / 1000 % 10).let {
                    if (it + 1 == 10) {"${aInt + 1}.0万"} else {"${aInt}.${it + 1}万"}
                }
            }
        } else {"${(numVal.toInt() / 10000).toString().split(".")[0].toInt()}.${numVal.toInt() / 1000 % 10}万"}
    } catch (e: Exception) {}
    // If an exception is thrown, the result stays "0".
    return pamVal
}

fun String?.replacePhone(): String {
    var canshu: String
    val callPhone = if (this.isNullOrEmpty()) "" else this
    // Masks the middle four digits of any run of eleven digits: "13812345678" becomes
    // "138****5678". Null becomes "".
    canshu = callPhone!!.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1****$2")
    return canshu
}

fun String.isStringAndNum(): Boolean {
    //规则 必须有字母和数字
    val ifHaveText = "[a-zA-Z]+".toRegex()
    val ifHaveNum = "[0-9]+".toRegex()
    // Needs at least one ASCII letter and one digit anywhere, and other characters are allowed, so
    // "a1!" passes.
    return ifHaveText.containsMatchIn(this) && ifHaveNum.containsMatchIn(this)
}

// 获取str所有长度
fun String?.getAllLength(): Int {
    var canshu: Int
    canshu = if (!this.isNullOrEmpty()) {
        this.length
    } else {
        0
    }
    return canshu
}

fun String?.toAllString(): String {
    var canshu: String
    canshu = if (this.isNullOrEmpty()) {
        ""
    } else {
        this
    }
    return  canshu
}

fun String?.toAllInt(): Int {
    var canshu = 0
    return try {
        if (!this.isNullOrEmpty()) {
            // Decimal text such as "1.5", and values outside the Int range, throw here and so give
            // 0.
            canshu = this.toInt()
        }
        canshu
    } catch (e: Exception) {
        canshu
    }
}

fun String?.toAllBigInteger(): BigInteger {
    return try {
        if (this.isNullOrEmpty()) {
            BigInteger("0")
        } else {
            // BigInteger rejects decimals, spaces and a leading '+'-free non-digit text, and each
            // of these falls back to 0.
            BigInteger(this)
        }
    } catch (e: Exception) {
        BigInteger("0")
    }
}

fun String?.toAllLong(): Long {
    return try {
        if (!this.isNullOrEmpty()) {
            this.toLong()
        } else 0L
    } catch (e: Exception) {
        0L
    }
}

fun String?.toAllDouble(): Double {
    return try {
        if (!this.isNullOrEmpty()) {
            this.toDouble()
        } else 0.0
    } catch (e: Exception) {
        0.0
    }
}

fun String?.toAllFloat(): Float {
    return try {
        if (!this.isNullOrEmpty()) {
            this.toFloat()
        } else 0f
    } catch (e: Exception) {
        0f
    }
}

//判断是否是手机号
fun String.isPhoneNumber(): Boolean {
    // The whole string must be exactly 11 digits, starting with 1 followed by 3 to 9. Spaces or a
    // country prefix make it fail.
    val pattern =  "^1[3456789]\\d{9}$".toPattern()
    val matcher = pattern.matcher(toString())
    return matcher.matches()
}

//判断是否是车牌：至少5位且字母不超过3个
fun String.isPlateNo(): Boolean {
    var i = 0
    // The length check counts spaces but the letter count does not, so "AB 12" passes the
    // five-character test. "ABCD1" fails, because it has four letters.
    return if (this.length>=5){
        for (e in this.replace(" ","")){
            if ("[a-zA-Z]".toRegex().matches(e.toString())){
                i++
            }
        }
        i<=3
    }else{
        false
    }
}

fun String.haveUrlString(): Boolean{
    // Spaces are removed before matching, and find() accepts a match anywhere in the text.
    return Pattern.compile("(((https|http)?://)?([a-z0-9]+[.])|(www.))?" + "\\w+[.|\\/]([a-z0-9]{0,})?[[.]([a-z0-9]{0,})]+((/[\\S&&[^,;\u4E00-\u9FA5]]+)+)?([.][a-z0-9]{0,}+|/?)"
    ).matcher(replace(" ", "")).find()
}

/**
 * Only spaces and newlines are ignored, so a string of tabs still counts as non-empty.
 */
fun String.isNotNullOrEmpty() =this.replace(" ", "").replace("\n", "").isNotEmpty()
