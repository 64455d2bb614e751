/*
 * Wraps a server reply of a code, a message and a generic data payload. The extra fields sit
 * outside the constructor, so the data class's equals, copy and toString ignore them. The error
 * method builds the same shape from a thrown exception.
 */
package com.selvenor.data.protocol

import com.selvenor.data.ArtZoneBaseInfo
import com.selvenor.data.GrowthBaseInfo
import com.selvenor.data.net.BaseHttpException

data class BaseResp<T>(
    val code: String?, //错误代码
    val message: String?, //显示的消息，可以直接提示给用户
    var data: T//数据 ,可能是列表也可能是对象
) {
    //成长值
    var growth_value: GrowthBaseInfo?=null

    var art_zone: ArtZoneBaseInfo?=null

    var status: String?=null

    var info: String?=null

    //时间戳
    var timestamp: String?=null


    fun isSuccess(): Boolean {
        // Only an exact "S00" succeeds; a null code fails.
        return code == "S00"
    }

    companion object {
        fun error(throwable: Throwable): BaseResp<*> {
            val exception = BaseHttpException.generateException(throwable)
            return BaseResp<Any?>(
                exception.errorCode,
                exception.errorMessage,
                null
            )
        }

        override fun toString(): String {
            return super.toString()
        }
    }
}
