package com.selvenor.utils

import android.content.Context
import android.util.JsonReader
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.StringReader
import java.io.UnsupportedEncodingException

object JsonUtils {


    /**
     * json转字符
     */
    fun JsonDataToString(context: Context, ins: InputStream): String? {
        // Lines are joined without separators, so "{\n\"a\":1\n}" becomes "{\"a\":1}". Returns ""
        // on an encoding or IO error and never returns null. The stream is closed either way.
        try {
            val inputStreamReader = InputStreamReader(ins, "UTF-8")
            val bufferedReader = BufferedReader(inputStreamReader)
            var line: String?=null;
            val builder = StringBuilder()
            // The lambda assigns line and then yields it, so the loop stops at end of stream.
            while ({line = bufferedReader.readLine();line}() != null) {
                builder.append(line)
            }
            inputStreamReader.close()
            bufferedReader.close()
            return builder.toString()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Closes the stream on the error paths too; closing it again after a read is harmless.
            ins.close()
        }
        return ""
    }

    /**
     * Expects a top-level array of objects, reading only "name" and "age". An IOException,
     * including malformed JSON, is printed and parsing stops. Other exceptions propagate.
     */
    fun parseJson(jsonData: String?) {
        try {
            val jsonReader = JsonReader(StringReader(jsonData))
            jsonReader.beginArray()//以数组为分割
            while (jsonReader.hasNext()) {
                jsonReader.beginObject()
                while (jsonReader.hasNext()) {
                    val tagName = jsonReader.nextName()
                    if ("name" == tagName) {
                        var sb = StringBuilder()
                        sb.append("name-->").append(jsonReader.nextString())
                    } else if ("age" == tagName) {
                        var sb = StringBuilder()
                        sb.append("age-->").append(jsonReader.nextInt())
                    } else {
                        // Skipping other values, nested ones included, keeps the reader at the
                        // next name.
                        jsonReader.skipValue()
                    }
                }
                jsonReader.endObject()
            }
            jsonReader.endArray()
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }
}
