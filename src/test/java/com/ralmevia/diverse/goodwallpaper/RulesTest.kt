// Rules behind the screens: database helpers, random pages, screen starts, pay signature and pay failures.
package com.ralmevia.diverse.goodwallpaper

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.google.gson.JsonSyntaxException
import com.ralmevia.diverse.goodwallpaper.model.main.PaypalResultInfo
import com.ralmevia.diverse.goodwallpaper.model.main.WallpaperCollectedInfo
import com.ralmevia.diverse.goodwallpaper.model.main.WallpaperDownloadInfo
import com.ralmevia.diverse.goodwallpaper.model.main.WallpaperIndexInfo
import com.ralmevia.diverse.goodwallpaper.model.main.WallpaperInfo
import com.ralmevia.diverse.goodwallpaper.ui.activity.CustomImageActivity
import com.ralmevia.diverse.goodwallpaper.utils.CommonUtils
import com.ralmevia.diverse.goodwallpaper.utils.NetUtils
import com.ralmevia.diverse.goodwallpaper.utils.db.WallpaperDatabase
import com.ralmevia.diverse.goodwallpaper.viewmodel.activity.CreditCardViewModel
import com.selvenor.data.net.ApiException
import com.selvenor.utils.Internals
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketTimeoutException
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class RulesTest {
    /**
     * A getter, so every use asks for the instance bound to AppHost.app.
     */
    private val db get() = WallpaperDatabase.getInstance(AppHost.app)

    // The database object outlives a test in this JVM: start and leave it empty, as a fresh install has it.
    @Before @After
    fun emptyTables() = thread { db.clearAllTables() }.join()

    /**
     * Wallpaper i gets id "w$i", img_id "img$i" and url "u$i", so tests can predict ids from
     * numbers.
     */
    private fun wallpaper(i: Int, category: String, alt: String = "plain $i") = WallpaperInfo().apply {
        id = "w$i"; this.category = category; img_id = "img$i"; url = "u$i"; this.alt = alt
    }

    /** Category lists and Home cards: exact matches, AND of pairs, pages without overlap, REPLACE, bound values. */
    @Test
    fun categoryCountsAndPages() = runBlocking {
        val dao = db.wallpaper
        // w1 to w25 are Cat and w26 to w45 are Dog.
        dao.insert((1..45).map { wallpaper(it, if (it <= 25) "Cat" else "Dog") })
        // Inserting an existing id replaces that row: the count stays 45 and alt becomes
        // "changed".
        dao.insert(wallpaper(1, "Cat", "changed"))
        assertEquals(45, dao.getAllCount())
        assertEquals("changed", dao.find("w1")!!.alt)
        assertNull(dao.find("w0"))

        assertEquals(25, dao.getCount("category", "Cat"))
        // img3 belongs to a Cat, so Cat with img3 gives 1 and Dog with img3 gives 0.
        assertEquals(1, dao.getCount(arrayOf("category", "Cat", "img_id", "img3")))
        assertEquals(0, dao.getCount(arrayOf("category", "Dog", "img_id", "img3")))
        // The value is bound as text, so the quote and OR match nothing.
        assertEquals(0, dao.getCount(arrayOf("category", "x' OR '1'='1")))

        val pages = listOf(0, 20, 40).map { dao.doQueryByLimit(arrayOf("category", "Cat"), 20, it)!! }
        // Offsets 0, 20 and 40 over 25 Cats give pages of 20, 5 and 0.
        assertEquals(listOf(20, 5, 0), pages.map { it.size })
        assertTrue(pages.flatten().all { it.category == "Cat" })
        assertEquals((1..25).map { "w$it" }.toSet(), pages.flatten().map { it.id }.toSet())
        assertEquals(25, pages.flatten().map { it.id }.distinct().size)
    }

    /** Keyword search: a term in alt OR in category, any case, quotes taken as text; paged. */
    @Test
    fun searchMatchesAltOrCategory() = runBlocking {
        val dao = db.wallpaper
        dao.insert((1..30).map { wallpaper(it, "Cat") } +
            listOf(wallpaper(31, "Dog", "Sunset Beach"), wallpaper(32, "Dog", "cat's eye")))
        fun terms(t: String) = arrayOf("alt", t, "category", t)

        assertEquals(1, dao.getCount2(terms("sunset")))
        assertEquals("w31", dao.doQueryByLimit2(terms("SUNSET"), 20, 0)!!.single().id)
        // "cat" matches the 30 Cats by category plus w32 by its alt "cat's eye", which makes 31.
        // w31 matches neither column.
        assertEquals(31, dao.getCount2(terms("cat")))
        val first = dao.doQueryByLimit2(terms("cat"), 20, 0)!!
        val second = dao.doQueryByLimit2(terms("cat"), 20, 20)!!
        // 31 matches split into a page of 20 and a page of 11.
        assertEquals(listOf(20, 11), listOf(first.size, second.size))
        assertEquals(31, (first + second).map { it.id }.distinct().size)

        assertEquals("w32", dao.doQueryByLimit2(terms("cat's"), 20, 0)!!.single().id)
        assertEquals(0, dao.getCount2(terms("') OR 1=1 --")))
        assertTrue(dao.doQueryByLimit2(terms("nothing like it"), 20, 0)!!.isEmpty())
    }

    /** Likes and Downloads: newest first by createTime, paged, one row per img_id, un-like removes only its row. */
    @Test
    fun likesAndDownloadsNewestFirst() = runBlocking {
        val liked = db.wallpaperCollected
        for (i in 1..5) liked.insert(WallpaperCollectedInfo().apply {
            // createTime increases by 1000 for each i, so img5 is the newest.
            id = "w$i"; img_id = "img$i"; createTime = (1_700_000_000_000L + i * 1000).toString()
        })
        // Two pages of 3 with offsets 0 and 3 must join into all five rows, newest first.
        val newest = liked.doQueryByOrder(arrayOf("createTime"), 3, 0) + liked.doQueryByOrder(arrayOf("createTime"), 3, 3)
        assertEquals(listOf("img5", "img4", "img3", "img2", "img1"), newest.map { it.img_id })

        assertEquals("img2", liked.find("w2")!!.img_id)
        liked.deleteByParams("img_id", "img2")
        assertNull(liked.find("w2"))
        assertEquals(listOf("img5", "img4", "img3", "img1"), liked.doQueryByOrder(arrayOf("createTime"), 20, 0).map { it.img_id })

        val downloads = db.wallpaperDownload
        downloads.insert(WallpaperDownloadInfo().apply { id = "w9"; img_id = "img9"; createTime = "1700000000001" })
        // The second insert with the same id replaces the first, leaving one row with the later
        // createTime.
        downloads.insert(WallpaperDownloadInfo().apply { id = "w9"; img_id = "img9"; createTime = "1700000000002" })
        assertEquals(1, downloads.getAllCount())
        assertEquals("1700000000002", downloads.doQueryByOrder(arrayOf("createTime"), 20, 0).single().createTime)
    }

    /** The category index keeps its list through the table (the converter's JSON round trip). */
    @Test
    fun indexListSurvivesTheTable() = runBlocking {
        db.wallpaperIndex.insert(WallpaperIndexInfo().apply {
            id = 1; version = "1.0.0"
            // Only the list column goes through the converter, so name, path and file_count are
            // each checked after the read.
            list = listOf("Cat", "Dog").map { n ->
                WallpaperIndexInfo.ListBean().apply { name = n; path = "https://storage.example/$n/"; file_count = "40" }
            }
        })
        val row = db.wallpaperIndex.findAll()!!.single()
        assertEquals("1.0.0", row.version)
        assertEquals(listOf("Cat", "Dog"), row.list!!.map { it.name })
        assertEquals(listOf("https://storage.example/Cat/", "https://storage.example/Dog/"), row.list!!.map { it.path })
        assertEquals(listOf("40", "40"), row.list!!.map { it.file_count })
    }

    /** Refresh / load-more pages: only unused pages in 1..total; with none left, a page past the end, never an error. */
    @Test
    fun randomPageSkipsUsedPages() {
        val drawn = (1..200).map { CommonUtils.getDifRandomInt(5, mutableListOf(1, 3, 5)) }.toSet()
        // With 1, 3 and 5 used out of 5, 200 draws may only give 2 and 4, and both are expected to
        // appear.
        assertEquals(setOf(2, 4), drawn)
        assertEquals(1, CommonUtils.getDifRandomInt(0, mutableListOf()))
        // With every page used, the result is past the end: 4 for total 3 with 1 to 3 used, and 5
        // when 4 is also listed.
        assertEquals(4, CommonUtils.getDifRandomInt(3, mutableListOf(1, 2, 3)))
        assertEquals(5, CommonUtils.getDifRandomInt(3, mutableListOf(3, 1, 4, 2)))
    }

    /** Pay requests: the signature depends on every signed value and its name, not on the map's order. */
    @Test
    fun paySignatureCoversEveryValue() {
        // A LinkedHashMap keeps insertion order, so the reordered map below really reaches the
        // signer in a different order.
        fun map(vararg pairs: Pair<String, String>) = LinkedHashMap<String, String>().apply { putAll(pairs) }
        val base = map("amount" to "4.99", "app_order_id" to "o1")
        fun sign(m: HashMap<String, String> = base, ts: String = "1700000000", nonce: String = "n1",
                 key: String = "k", user: String = "123") = NetUtils.convertPaypalSign(m, ts, nonce, key, user)

        val s = sign()
        assertEquals(s, sign())
        assertEquals(s, sign(map("app_order_id" to "o1", "amount" to "4.99")))
        listOf(
            sign(map("amount" to "5.99", "app_order_id" to "o1")),
            sign(map("amount" to "4.99", "app_order_id" to "o1", "currency" to "USD")),
            sign(ts = "1700000001"), sign(nonce = "n2"), sign(key = "k2"), sign(user = "124"),
            sign(ts = "n1", nonce = "1700000000"),
        ).forEach { assertNotEquals(s, it) }
    }

    /** Screen starts: String, Parcelable, Serializable and null extras arrive; NEW_TASK only outside an activity. */
    @Test
    fun startActivityCarriesExtras() {
        val info = wallpaper(7, "Cat")
        val order = PaypalResultInfo().apply { url = "http://127.0.0.1/pay" }
        Internals.internalStartActivity(AppHost.app, CustomImageActivity::class.java,
            "type" to "Cat", "info" to info, "order" to order, "none" to null)
        val fromApp = shadowOf(AppHost.app).nextStartedActivity
        assertEquals(CustomImageActivity::class.java.name, fromApp.component!!.className)
        // Started from the application context, the intent must carry NEW_TASK.
        assertTrue(fromApp.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertEquals("Cat", fromApp.getStringExtra("type"))
        assertEquals("w7", fromApp.getParcelableExtra<WallpaperInfo>("info")!!.id)
        assertEquals("http://127.0.0.1/pay", (fromApp.getSerializableExtra("order") as PaypalResultInfo).url)
        assertNull(fromApp.getStringExtra("none"))

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Started from an activity, NEW_TASK must be absent.
        Internals.internalStartActivity(activity, CustomImageActivity::class.java, arrayOf<Pair<String, Any?>>("info" to info))
        val fromActivity = shadowOf(activity).nextStartedActivity
        assertFalse(fromActivity.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertEquals("w7", fromActivity.getParcelableExtra<WallpaperInfo>("info")!!.id)
    }

    /** Pay view models: every kind of failure reaches the error block as an ApiException; success does not. */
    @Test
    fun payFailuresReachTheErrorBlock() {
        val vm = CreditCardViewModel()
        fun failWith(e: Throwable): ApiException? {
            var got: ApiException? = null
            // The block throws e, and the error callback records what arrives.
            vm.launch({ throw e }, { got = it })
            // Idling the main looper lets the launched work and its error callback run before got
            // is read.
            shadowOf(Looper.getMainLooper()).idle()
            return got
        }
        // Builds an HTTP error response with the given code and an empty body.
        fun http(code: Int) = HttpException(Response.error<Any>(code, "".toResponseBody()))

        val server = failWith(http(500))!!
        assertEquals(500, server.errorCode)
        // A 500 keeps its code, and its message ends with the code in full-width parentheses.
        assertTrue(server.errorMessage.endsWith("（500）"))
        assertEquals(1003, failWith(http(418))!!.errorCode)
        assertEquals(1001, failWith(JsonSyntaxException("bad"))!!.errorCode)
        assertEquals(1002, failWith(ConnectException("refused"))!!.errorCode)
        assertEquals(1006, failWith(SocketTimeoutException())!!.errorCode)
        // An ApiException passes through with its own code.
        assertEquals(7, failWith(ApiException(7, "own"))!!.errorCode)
        // Any other exception keeps its message.
        assertEquals("boom", failWith(IllegalStateException("boom"))!!.errorMessage)

        var errors = 0
        // A block that completes must never call the error callback.
        vm.launch({ }, { errors++ })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, errors)
    }
}
