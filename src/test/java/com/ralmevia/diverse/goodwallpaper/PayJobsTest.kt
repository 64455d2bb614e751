// The coin shop, PayPal payment and card payment, against the pay-server stand-in.
package com.ralmevia.diverse.goodwallpaper

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.ralmevia.diverse.goodwallpaper.data.DataCache
import com.ralmevia.diverse.goodwallpaper.model.main.PaypalResultInfo
import com.ralmevia.diverse.goodwallpaper.ui.activity.CreditCardActivity
import com.ralmevia.diverse.goodwallpaper.ui.activity.PaypalResultActivity
import com.ralmevia.diverse.goodwallpaper.ui.activity.PurchasePlusActivity
import com.selvenor.widget.popwindow.LoadingPopWindow
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import payserver.PayServer
import java.net.URL
import java.time.Duration
import java.time.LocalDate
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

/**
 * Each test walks the UI from Home's coin card to the shop, the pay choice and the checkout
 * WebView, then judges the outcome from server.queried, the user cache and SP.
 */
@RunWith(RobolectricTestRunner::class)
class PayJobsTest {

    /** The stand-in as it is, except that the orders a test has paid at checkout answer paid (3). */
    private class TestPayServer : PayServer() {
        /**
         * Every order number the app asks about, in call order. The list is thread-safe because
         * the server's request handling and the test thread both touch it.
         */
        val queried = CopyOnWriteArrayList<String>()
        val paid: MutableSet<String> = ConcurrentHashMap.newKeySet()

        /**
         * Records the query first, so tests can count queries for orders that answer paid as well
         * as those that do not.
         */
        override fun orderStatus(orderNo: String): Int {
            queried += orderNo
            return if (orderNo in paid) 3 else super.orderStatus(orderNo)
        }
    }

    companion object {
        // The app builds its pay Retrofit once per process (RetrofitFactoryPayUtils.instance), so one
        // server serves the whole class and its address is set before the first pay request.
        private lateinit var server: TestPayServer

        @BeforeClass
        @JvmStatic
        fun startPayServer() {
            server = TestPayServer()
            // start() returns the server address. It is stored in the pay.address property, and
            // waitForCheckout checks that checkout urls begin with it.
            System.setProperty("pay.address", server.start())
        }

        @AfterClass
        @JvmStatic
        fun stopPayServer() = server.stop()
    }

    /** The shop lists the products, a tap highlights one, Buy offers PayPal or Card. */
    @Test
    fun coinShopHighlightsPickedProductAndOffersPayChoice() {
        val shop = openShop(coins = 0)
        val grid = shop.findViewById<RecyclerView>(R.id.rv_body)
        // Six products are shown, and the one at position 0 starts highlighted.
        assertEquals(6, grid.adapter!!.itemCount)
        assertTrue(AppHost.texts(grid).containsAll(listOf("$9.99", "+100", "$24.99", "+250")))
        assertTrue(isHighlighted(grid, 0))
        pick(shop, 2)
        assertTrue(isHighlighted(grid, 2))
        assertFalse(isHighlighted(grid, 0))

        shop.findViewById<View>(R.id.card_buy).performClick()
        AppHost.idle()
        assertTrue(AppHost.texts(shop).containsAll(listOf("PayPal", "Credit Card")))
        // Cancel closes the pay chooser, which removes card_paypal from the view tree.
        shop.findViewById<View>(R.id.tv_cancel).performClick()
        AppHost.idle()
        assertEquals(null, shop.findViewById<View>(R.id.card_paypal))
    }

    /** PayPal opens the stand-in's checkout; its return queries the order: unpaid adds nothing. */
    @Test
    fun paypalReturnQueriesOrderAndUnpaidAddsNoCoins() {
        val shop = openShop(coins = 30)
        choose(shop, R.id.card_paypal)
        // The loading popup must be on the shop while the order is being made.
        assertTrue(loadingShown(shop))
        val checkout = waitForCheckout()
        browseToReturn(checkout)

        // Waits both for the app to query this order and for the popup to close, so the later
        // checks run after the app has handled the answer.
        assertTrue(AppHost.waitFor { checkout.order.order_no!! in server.queried && !loadingShown(shop) })
        AppHost.idle()
        // The checkout screen closes, but the shop stays open because the order is unpaid.
        assertTrue(checkout.screen.isFinishing)
        assertFalse(shop.isFinishing)
        assertEquals(null, shop.findViewById<View>(R.id.card_paypal))
        assertCoins(30)
    }

    /** The card form checks each field, the picker fills the period, Commit pays: unpaid adds nothing. */
    @Test
    fun cardFormChecksEachFieldThenUnpaidOrderAddsNoCoins() {
        val shop = openShop(coins = 5)
        // Position 3 is the product whose price the card form must show as $45.99.
        pick(shop, 3)
        choose(shop, R.id.card_pay_card)
        val card = AppHost.followAll() as CreditCardActivity
        assertEquals("$45.99", card.findViewById<TextView>(R.id.pay_mouth).text.toString())

        // The fields are listed in the order the form checks them. A null text means the period,
        // which is filled through the picker.
        val fields = listOf(
            R.id.edit_first_name to "Ann", R.id.edit_last_name to "Lee",
            R.id.edit_card_number to "4111111111111111", R.id.edit_cvc to "123",
            R.id.tv_period to null, R.id.edit_email_number to "ann@example.com",
        )
        val hints = listOf("first name", "last name", "card number", "cvc", "Expiration Period", "email number")
        // Commit is pressed before each field is filled, so each press must name the first field
        // still empty. After the last fill the form is complete.
        for ((i, field) in fields.withIndex()) {
            commit(card)
            assertEquals("please input ${hints[i]}!", AppHost.toast())
            val (id, text) = field
            if (text != null) {
                card.findViewById<EditText>(id).setText(text)
            } else {
                card.findViewById<View>(R.id.card_choice_year).performClick()
                AppHost.idle()
                val picker = ShadowAlertDialog.getLatestAlertDialog()
                // The positive button accepts the picker's default. The form must then show the
                // current year and month, with the month zero-padded to two digits.
                picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                AppHost.idle()
                val today = LocalDate.now()
                assertEquals(String.format("%d/%02d", today.year, today.monthValue),
                    card.findViewById<TextView>(R.id.tv_period).text.toString())
            }
        }
        val logged = okhttpLog {
            commit(card)
            assertTrue(loadingShown(card))
            val checkout = waitForCheckout()
            browseToReturn(checkout)

            // Commit was made on the card screen, but the wait is on the shop's popup.
            assertTrue(AppHost.waitFor { checkout.order.order_no!! in server.queried && !loadingShown(shop) })
        }
        AppHost.idle()
        // Only the card screen closes; the unpaid order leaves the shop open and the coins
        // unchanged.
        assertTrue(card.isFinishing)
        assertFalse(shop.isFinishing)
        assertCoins(5)
        // a release build writes no card data to the device log
        assertFalse(logged.any { "4111111111111111" in it || "ann@example.com" in it })
    }

    /** Status 3 credits exactly the chosen product's coins, once, in the cache and in SP. */
    @Test
    fun paidOrderCreditsChosenProductOnce() {
        val shop = openShop(coins = 7)
        pick(shop, 2)
        choose(shop, R.id.card_paypal)
        val checkout = waitForCheckout()
        // Marked paid before the return url is loaded, so the app's status query is answered with
        // 3.
        server.paid += checkout.order.order_no!!
        browseToReturn(checkout)

        assertTrue(AppHost.waitFor { shop.isFinishing })
        assertEquals("Buy Successful", AppHost.toast())
        // The extra idle gives a repeated query time to happen before the queries are counted.
        AppHost.idle(500)
        assertEquals(1, server.queried.count { it == checkout.order.order_no })
        // The product at position 2 must add exactly 350 coins to the 7 set before.
        assertCoins(7 + 350)
    }

    private class Checkout(val screen: PaypalResultActivity, val order: PaypalResultInfo, val url: String)

    /**
     * Removing creditCardInfo makes the card form start empty. AppHost.followAll's result is cast
     * to the shop opened by the coin card.
     */
    private fun openShop(coins: Int): PurchasePlusActivity {
        SPUtils.getInstance().put("UserCoin", coins)
        SPUtils.getInstance().remove("creditCardInfo")
        val main = AppHost.launch()
        main.findViewById<View>(R.id.card_coin).performClick()
        return AppHost.followAll() as PurchasePlusActivity
    }

    private fun pick(shop: PurchasePlusActivity, position: Int) {
        shop.findViewById<RecyclerView>(R.id.rv_body).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppHost.idle()
    }

    /**
     * A product counts as highlighted when its tv_number text color is white.
     */
    private fun isHighlighted(grid: RecyclerView, position: Int): Boolean {
        val number = grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.tv_number)
        return number.currentTextColor == ContextCompat.getColor(grid.context, R.color.white)
    }

    /**
     * There is no idle after the method tap, so each caller waits for the outcome itself.
     */
    private fun choose(shop: PurchasePlusActivity, method: Int) {
        shop.findViewById<View>(R.id.card_buy).performClick()
        AppHost.idle()
        shop.findViewById<View>(method).performClick()
    }

    /** The checkout screen the app opens for the stand-in's order, once its WebView has been given the url. */
    private fun waitForCheckout(): Checkout {
        // peekNextStartedActivity does not consume the start, so followAll can still open it.
        assertTrue(AppHost.waitFor { shadowOf(AppHost.app).peekNextStartedActivity() != null })
        val screen = AppHost.followAll() as PaypalResultActivity
        val order = screen.intent.getSerializableExtra("info") as PaypalResultInfo
        val url = screen.intent.getStringExtra("url")!!
        assertEquals(order.url, url)
        assertTrue(url.startsWith(System.getProperty("pay.address")!!))
        val web = screen.findViewById<WebView>(R.id.webview)
        // Waits until the app has called loadUrl with the order's url.
        assertTrue(AppHost.waitFor { shadowOf(web).lastLoadedUrl == url })
        return Checkout(screen, order, url)
    }

    /** The browser's part: the checkout page loads, its script goes on to the return url, which loads. */
    private fun browseToReturn(checkout: Checkout) {
        // The shadow WebView does not fetch pages. The test therefore reads the pages over HTTP
        // and calls the app's WebViewClient.onPageFinished itself.
        val web = checkout.screen.findViewById<WebView>(R.id.webview)
        val client = shadowOf(web).webViewClient
        val page = URL(checkout.url).readText()
        client.onPageFinished(web, checkout.url)
        // Loading the checkout page alone must not close the screen.
        assertFalse(checkout.screen.isFinishing)
        // Takes the return url from the location.replace("...") call in the page's script.
        val returnUrl = Regex("location\\.replace\\(\"([^\"]+)\"\\)").find(page)!!.groupValues[1]
        // The return url is fetched so the server sees the request, as it would from a browser.
        URL(returnUrl).readText()
        client.onPageFinished(web, returnUrl)
    }

    /** What the HTTP client's logger writes while [block] runs. */
    private fun okhttpLog(block: () -> Unit): List<String> {
        // Only each record's message is kept. The handler is removed in finally, so later tests do
        // not collect log lines.
        val logged = CopyOnWriteArrayList<String>()
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { logged += record.message }
            override fun flush() {}
            override fun close() {}
        }
        val logger = Logger.getLogger(OkHttpClient::class.java.name)
        logger.addHandler(handler)
        try { block() } finally { logger.removeHandler(handler) }
        return logged
    }

    private fun commit(card: CreditCardActivity) {
        // Moves the main looper's clock 600 ms ahead before every tap, so taps made in a row are
        // spaced in time instead of landing at the same instant.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        card.findViewById<View>(R.id.btn_commit).performClick()
    }


    /** The loading popup sits on this screen's own window. */
    private fun loadingShown(screen: Activity): Boolean {
        val decor = screen.window.decorView as ViewGroup
        // Only direct children of the decor view are checked.
        return (0 until decor.childCount).any { decor.getChildAt(it) is LoadingPopWindow }
    }

    /**
     * The coin count must match in both the cache and SP.
     */
    private fun assertCoins(expected: Int) {
        assertEquals(expected, DataCache.cacheUserInfo.value!!.coin)
        assertEquals(expected, SPUtils.getInstance().getInt("UserCoin"))
    }
}
