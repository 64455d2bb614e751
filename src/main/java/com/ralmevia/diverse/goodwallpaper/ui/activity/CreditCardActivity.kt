/*
 * Collects payment card details in a form, fills it from a JSON copy kept in SharedPreferences,
 * and submits them through CreditCardViewModel along with an amount taken from the launching
 * intent. Text watchers copy each edit into the shared mInfo object and show or hide the matching
 * clear button, while the date picker writes year and month into it. On submit, each field is
 * checked in turn, mInfo is saved again, and a loading popup stays up until mPaypalResultInfo
 * emits. A non-empty url opens PaypalResultActivity; otherwise a "PayOrderStatus" event is posted,
 * which this activity receives and finishes on. Touching outside a focused EditText hides the
 * keyboard.
 */
package com.ralmevia.diverse.goodwallpaper.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.selvenor.data.protocol.MessageEvent
import com.selvenor.ext.throttleClicks
import com.selvenor.ext.toast
import com.selvenor.utils.EventBusUtil
import com.selvenor.utils.Internals
import com.selvenor.utils.PhoneUtils
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ColorUtils
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.google.gson.Gson
import com.ralmevia.diverse.goodwallpaper.R
import com.ralmevia.diverse.goodwallpaper.data.DataCache
import com.ralmevia.diverse.goodwallpaper.databinding.ActivityCreditCardBinding
import com.ralmevia.diverse.goodwallpaper.model.main.CreditCardInfo
import com.ralmevia.diverse.goodwallpaper.model.main.PaypalResultInfo
import com.ralmevia.diverse.goodwallpaper.model.post.CardPayPostInfo
import com.ralmevia.diverse.goodwallpaper.ui.base.BaseMainActivity
import com.ralmevia.diverse.goodwallpaper.utils.PopUtils
import com.ralmevia.diverse.goodwallpaper.utils.makeGone
import com.ralmevia.diverse.goodwallpaper.utils.makeVisible
import com.ralmevia.diverse.goodwallpaper.utils.toAllInt
import com.ralmevia.diverse.goodwallpaper.viewmodel.activity.CreditCardViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.HashMap
import kotlin.random.Random

class CreditCardActivity : BaseMainActivity<ActivityCreditCardBinding, CreditCardViewModel>() {
    /**
     * Only on ACTION_DOWN does this hide the soft keyboard, when the touch falls outside the
     * focused EditText; the event is then still dispatched normally. Other actions go to the
     * window first and fall back to onTouchEvent when no view consumes them.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            //获取当前获得焦点的View
            val v: View? = currentFocus
            //调用方法判断是否需要隐藏键盘
            if (isShouldHideInput(v, ev)) {
                // If the service lookup yields null, the event is dispatched without hiding the
                // keyboard.
                val im: InputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                        ?: return super.dispatchTouchEvent(ev)
                im.hideSoftInputFromWindow(v?.windowToken, 0)
            }
            return super.dispatchTouchEvent(ev)
        }
        // Non-down events skip the keyboard check entirely, so dragging or lifting outside the
        // field never closes the keyboard.
        return if (window.superDispatchTouchEvent(ev)) {
            true
        } else {
            onTouchEvent(ev)
        }
    }

    // True when the touch lies outside the focused EditText
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        // When nothing is focused or the focused view is not an EditText, this returns false and
        // the keyboard is left alone.
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            // The view's window position is compared with the event's x and y, which at activity
            // level are in window coordinates. Example: an EditText at (40, 300) sized 600x120
            // spans x 40..640 and y 300..420, so a tap at (50, 450) lies below it and this returns
            // true.
            v.getLocationInWindow(leftTop)
            val l = leftTop[0]
            val top = leftTop[1]
            val bottom: Int = top + v.height
            val right: Int = l + v.width
            // The comparisons are strict, so a touch exactly on an edge counts as outside.
            return !(event.x > l && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    /**
     * Holds the most recent non-null result from the view model.
     */
    private var mPayInfo: PaypalResultInfo? = null

    /**
     * Amount from the intent extra "amount", or empty when the extra is absent; it is shown with a
     * dollar sign and sent in the request.
     */
    var mAmount = ""

    override fun getLayoutId() = R.layout.activity_credit_card

    /**
     * Form state assigned in initView, either blank or read from preferences; watchers and the
     * picker change it in place, and submit serializes it, so it must exist before any of them
     * run.
     */
    lateinit var mInfo: CreditCardInfo
    override fun isRegisterEventBus() = true

    /**
     * Besides arriving from elsewhere, "PayOrderStatus" is posted by this activity when a result
     * has no url, so a direct success closes this form. Other codes only reach super.
     */
    override fun <T> receiveEvent(event: MessageEvent<T>) {
        super.receiveEvent(event)
        when (event.code) {
            "PayOrderStatus" -> {
                finish()
            }
        }
    }

    /**
     * Wires the clear buttons, expiry picker and submit button; initView calls it last, after
     * mInfo is set.
     */
    fun initClick() {
        dataBinding.apply {
            rlCleanCvc.throttleClicks {
                // Clearing an EditText fires its TextWatcher, which hides the clear button and
                // empties the matching mInfo field.
                editCvc.setText("")
            }
            rlCleanLastName.throttleClicks {
                editLastName.setText("")
            }
            rlCleanFirstName.throttleClicks {
                editFirstName.setText("")
            }
            rlCleanNumber.throttleClicks {
                editCardNumber.setText("")
            }
            rlCleanEmailNumber.throttleClicks {
                editEmailNumber.setText("")
            }
            rlCleanPeriod.throttleClicks {
                // tvPeriod has no watcher, so this empties only the label; mInfo.year and
                // mInfo.month keep their values, but submit still stops on the empty label.
                tvPeriod.setText("")
            }
            cardChoiceYear.throttleClicks {
                val picker = DatePicker(this@CreditCardActivity)
                picker.wheelLayout.apply {
                    setDateMode(1)// 设置选择器模式=》仅选择年月
                    setDateLabel("Year", "Mon", "day")
                    // The range runs from today to 50 years ahead, so past expiry dates cannot be
                    // picked.
                    setRange(
                        DateEntity.today(),
                        DateEntity.yearOnFuture(50)
                    )
                    setCurtainEnabled(true)
                    setIndicatorEnabled(true)
                    setTextColor(0xCCCC0000.toInt())
                    setTextSize(AdaptScreenUtils.pt2Px(14f).toFloat())
                    setSelectedTextColor(ColorUtils.getColor(R.color.view_ee0064_color))
                    // The wheel opens on the stored year and month, with the day fixed at 1.
                    setDefaultValue(
                        DateEntity.target(
                            mInfo.year.toAllInt(),
                            mInfo.month.toAllInt(),
                            1
                        )
                    )
                    yearLabelView.setTextColor(ColorUtils.getColor(R.color.view_1d1c20_color))
                    monthLabelView.setTextColor(ColorUtils.getColor(R.color.view_1d1c20_color))
                    // This later call wins over the earlier setCurtainEnabled(true), so the
                    // curtain ends up off.
                    setCurtainEnabled(false)
                }
                picker.setOnDatePickedListener { year, month, day ->
                    mInfo.year = if (year < 10) "0${year}" else year.toString()
                    mInfo.month = if (month < 10) "0${month}" else month.toString()
                    tvPeriod.text = "${mInfo.year}/${mInfo.month}"
                }
                picker.wheelLayout.setResetWhenLinkage(false)
                picker.show()
            }
            btnCommit.throttleClicks {
                // Checks run top to bottom. The first empty field shows its toast and stops. The
                // request is sent only when all six are filled, with the expiry judged by its
                // label text.
                when {
                    editFirstName.text.isNullOrEmpty() -> {
                        toast("please input first name!")
                    }
                    editLastName.text.isNullOrEmpty() -> {
                        toast("please input last name!")
                    }
                    editCardNumber.text.isNullOrEmpty() -> {
                        toast("please input card number!")
                    }
                    editCvc.text.isNullOrEmpty() -> {
                        toast("please input cvc!")
                    }
                    tvPeriod.text.isNullOrEmpty() -> {
                        toast("please input Expiration Period!")
                    }
                    editEmailNumber.text.isNullOrEmpty() -> {
                        toast("please input email number!")
                    }
                    else -> {
                        PopUtils.showLoadingPop(this@CreditCardActivity)

                        // The form is saved under "creditCardInfo" before the request, so the next
                        // initView fills the fields again whatever the result.
                        SPUtils.getInstance()
                            .put("creditCardInfo", Gson().toJson(mInfo))
                        // Order id: date-random-userId
                        LocalDate.now()
                            .format(
                                DateTimeFormatter.ofPattern(
                                    "yyyyMMdd"
                                )
                            ).apply {
                                val payLoad = HashMap<String, Boolean>()
                                payLoad["except_risk_control"] = true
                                // The order id joins the yyyyMMdd date, a seven-digit random
                                // number from 1000000 up to but not including 10000000, and the
                                // cached user id. A null user id is appended as the text "null" by
                                // string concatenation. Country falls back to an empty string.
                                viewModel.getCreditCard(
                                    CardPayPostInfo(
                                        this + "-" + Random.nextInt(
                                            1000000,
                                            10000000
                                        ) + "-" + DataCache.cacheUserInfo.value?.user_id,
                                        mAmount,
                                        PhoneUtils.getPhoneCountry(this@CreditCardActivity)
                                            ?: "",
                                        dataBinding.editCardNumber.text.toString(),
                                        dataBinding.editCvc.text.toString(),
                                        mInfo.year,
                                        mInfo.month,
                                        dataBinding.editFirstName.text.toString(),
                                        dataBinding.editLastName.text.toString(),
                                        dataBinding.editEmailNumber.text.toString(),
                                    )
                                )
                            }
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        titleBinding.tvTitle.makeVisible()
        titleBinding.tvTitle.text = "Credit Card"
        dataBinding.apply {
            // A blank seven-field default lets watchers and the picker write into mInfo even when
            // nothing was saved.
            mInfo = CreditCardInfo("", "", "", "", "", "", "")
            // This fill happens before the watchers are attached, so these setText calls do not
            // toggle the clear buttons; they keep their layout visibility until the next edit.
            if (SPUtils.getInstance().getString("creditCardInfo").isNullOrEmpty().not()) {
                SPUtils.getInstance().getString("creditCardInfo").let {
                    Gson().fromJson<CreditCardInfo>(
                        it,
                        CreditCardInfo::class.java
                    ).apply {
                        mInfo = this
                        editFirstName.setText(mInfo.first_name)
                        editLastName.setText(mInfo.last_name)
                        editCardNumber.setText(mInfo.card_number)
                        // Uses the same "year/month" format as the date picker.
                        tvPeriod.text = mInfo.year + "/" + mInfo.month
                        editCvc.setText(mInfo.cvc)
                        editEmailNumber.setText(mInfo.email)
                    }
                }
            }
            mAmount = intent.getStringExtra("amount") ?: ""
            // The first dollar sign is literal, so an amount "12.99" shows as "$12.99".
            dataBinding.payMouth.text = "$$mAmount"

            editFirstName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // Every field watcher follows this pattern: show the clear button only when there
                // is text, then copy the text into mInfo.
                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrEmpty())
                        rlCleanFirstName.makeGone()
                    else
                        rlCleanFirstName.makeVisible()
                    mInfo.first_name = s.toString()
                }
            })
            editLastName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrEmpty())
                        rlCleanLastName.makeGone()
                    else
                        rlCleanLastName.makeVisible()
                    mInfo.last_name = s.toString()
                }
            })
            editCardNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrEmpty())
                        rlCleanNumber.makeGone()
                    else
                        rlCleanNumber.makeVisible()
                    mInfo.card_number = s.toString()
                }
            })
            editCvc.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Same effect as the other watchers for typed input, written as a
                    // string-emptiness check.
                    if (s.toString().isNotEmpty()) {
                        rlCleanCvc.makeVisible()
                    } else {
                        rlCleanCvc.makeGone()
                    }
                    mInfo.cvc = s.toString()
                }
            })
            editEmailNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrEmpty())
                        rlCleanEmailNumber.makeGone()
                    else
                        rlCleanEmailNumber.makeVisible()
                    mInfo.email = s.toString()
                }
            })

            // Every emission, null included, dismisses the loading popup shown on submit. Only
            // non-null results navigate.
            viewModel.mPaypalResultInfo.observe(this@CreditCardActivity) {
                if (it != null) {
                    mPayInfo = it
                    // A url means further steps happen in PaypalResultActivity, which receives
                    // both the url and the whole result.
                    if (!it.url.isNullOrEmpty()) {
                        //跳转到pay
                        Internals.internalStartActivity(
                            this@CreditCardActivity,
                            PaypalResultActivity::class.java,
                            arrayOf(Pair("url", it.url), Pair("info", it))
                        )
                    } else {
                        //跳转到成功
                        EventBusUtil.sendEvent(
                            MessageEvent<Any>("PayOrderStatus").apply {
                                // The result travels as the event data, and receiveEvent then
                                // finishes this activity.
                                data = it
                            })
                    }
                }
                PopUtils.dismissLoadingPop()
            }
            initClick()
        }
    }
}
