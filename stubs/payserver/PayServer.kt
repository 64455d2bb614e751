// Stand-in for the pay server (PayPal and card payments). Billing is NOT rebuilt here: this small
// HTTP server on 127.0.0.1 creates an order for each payment request, serves a page that goes
// straight to a return url, and answers every order status query UNPAID. Only a subclass among the
// tests may make it answer paid, by overriding orderStatus. Written from the app's Retrofit API
// (WallPaperPayApi) and its models (PayPostInfo, CardPayPostInfo, PaypalResultInfo,
// PayOderStatusInfo, BaseResp).
package payserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Start it, point the app at it (System property "pay.address" = the URL start() returns) before
 * the app's first pay request, and stop it at the end.
 *
 * - POST api/v1/payments/paypal and api/v1/payments/credit_card: a JSON body with app_order_id
 *   (and amount, currency, app_user_id, app_data as the app sends them) gets an order; the answer
 *   is {status:"1", data:{order_no, app_order_id, url, monitor:{sub_string:["pay/return"]}}}.
 * - GET pay/checkout?order_no=X: an HTML page that goes on to pay/return?order_no=X.
 * - GET pay/return?order_no=X: an HTML page saying the payment was not completed.
 * - GET api/v1/client/orders/query?order_no=X: {status:"1", data:{order_no, ..., status:1}}, status 1
 *   being unpaid (3 would be paid); an unknown order answers {status:"0", info:"order not found"}.
 */
open class PayServer {

    private class Order(
        val orderNo: String,
        val appOrderId: String,
        val amount: String?,
        val currency: String?,
        val userId: Int,
        val appData: String?,
        val createdAt: String,
    )

    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val orders = ConcurrentHashMap<String, Order>()
    private val orderCounter = AtomicInteger()
    private var server: HttpServer? = null
    private var baseUrl = ""

    /** Listens on 127.0.0.1 at a free port; returns the base URL, ending with "/". */
    fun start(): String {
        val httpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        httpServer.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                respond(exchange, 500, "text/plain", e.toString())
            } finally {
                exchange.close()
            }
        }
        httpServer.start()
        server = httpServer
        baseUrl = "http://127.0.0.1:${httpServer.address.port}/"
        return baseUrl
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** The status a query answers for an existing order: always unpaid (1). */
    protected open fun orderStatus(orderNo: String): Int = STATUS_UNPAID

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        val query = parseQuery(exchange.requestURI.rawQuery)
        when (exchange.requestMethod to path) {
            "POST" to "api/v1/payments/paypal",
            "POST" to "api/v1/payments/credit_card" -> createOrder(exchange)
            "GET" to "api/v1/client/orders/query" -> queryOrder(exchange, query["order_no"])
            "GET" to "pay/checkout" -> checkoutPage(exchange, query["order_no"])
            "GET" to "pay/return" -> returnPage(exchange, query["order_no"])
            else -> respond(exchange, 404, "text/plain", "not found")
        }
    }

    private fun createOrder(exchange: HttpExchange) {
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val request = try {
            JsonParser.parseString(body).asJsonObject
        } catch (e: RuntimeException) {
            null
        }
        val appOrderId = request?.string("app_order_id")
        if (appOrderId.isNullOrEmpty()) {
            respondJson(exchange, failure("app_order_id is required"))
            return
        }
        val order = Order(
            orderNo = "PS" + String.format(Locale.US, "%08d", orderCounter.incrementAndGet()),
            appOrderId = appOrderId,
            amount = request.string("amount"),
            currency = request.string("currency"),
            userId = request.string("app_user_id")?.toIntOrNull() ?: 0,
            appData = request.string("app_data"),
            createdAt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date()),
        )
        orders[order.orderNo] = order
        val data = JsonObject().apply {
            addProperty("order_no", order.orderNo)
            addProperty("app_order_id", order.appOrderId)
            addProperty("url", "${baseUrl}pay/checkout?order_no=${order.orderNo}")
            add("monitor", JsonObject().apply {
                add("sub_string", gson.toJsonTree(listOf(RETURN_PATH)))
            })
        }
        respondJson(exchange, success(data))
    }

    private fun queryOrder(exchange: HttpExchange, orderNo: String?) {
        val order = orderNo?.let { orders[it] }
        if (order == null) {
            respondJson(exchange, failure("order not found"))
            return
        }
        val data = JsonObject().apply {
            addProperty("order_no", order.orderNo)
            addProperty("user_id", order.userId)
            addProperty("app_order_id", order.appOrderId)
            addProperty("currency", order.currency)
            addProperty("amount", order.amount)
            addProperty("status", orderStatus(order.orderNo))
            addProperty("app_data", order.appData)
            addProperty("created_at", order.createdAt)
        }
        respondJson(exchange, success(data))
    }

    private fun checkoutPage(exchange: HttpExchange, orderNo: String?) {
        val order = orderNo?.let { orders[it] }
        if (order == null) {
            respond(exchange, 404, "text/html; charset=utf-8", page("Payment", "Order not found."))
            return
        }
        val returnUrl = "${baseUrl}$RETURN_PATH?order_no=${order.orderNo}"
        val body = "Order ${escape(order.orderNo)}: ${escape(order.amount ?: "")} " +
            "${escape(order.currency ?: "")}<br><a href=\"$returnUrl\">Return to the app</a>" +
            "<script>location.replace(\"$returnUrl\");</script>"
        respond(exchange, 200, "text/html; charset=utf-8", page("Payment", body))
    }

    private fun returnPage(exchange: HttpExchange, orderNo: String?) {
        val text = "Order ${escape(orderNo ?: "")}: the payment was not completed."
        respond(exchange, 200, "text/html; charset=utf-8", page("Payment result", text))
    }

    private fun success(data: JsonObject) = JsonObject().apply {
        addProperty("status", "1")
        addProperty("info", "success")
        add("data", data)
        addProperty("timestamp", (System.currentTimeMillis() / 1000).toString())
    }

    private fun failure(info: String) = JsonObject().apply {
        addProperty("status", "0")
        addProperty("info", info)
        addProperty("timestamp", (System.currentTimeMillis() / 1000).toString())
    }

    private fun respondJson(exchange: HttpExchange, json: JsonObject) =
        respond(exchange, 200, "application/json; charset=utf-8", gson.toJson(json))

    private fun respond(exchange: HttpExchange, code: Int, contentType: String, body: String) {
        val bytes = body.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", contentType)
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun JsonObject.string(name: String): String? {
        val element = get(name)
        return if (element == null || element.isJsonNull) null else element.asString
    }

    private fun parseQuery(rawQuery: String?): Map<String, String> =
        rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate { pair ->
            val name = pair.substringBefore('=')
            val value = pair.substringAfter('=', "")
            URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }

    private fun page(title: String, body: String) =
        "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head>" +
            "<body>$body</body></html>"

    private fun escape(text: String) = text.replace("&", "&amp;").replace("<", "&lt;")
        .replace(">", "&gt;").replace("\"", "&quot;")

    private companion object {
        const val RETURN_PATH = "pay/return"
        const val STATUS_UNPAID = 1
    }
}
