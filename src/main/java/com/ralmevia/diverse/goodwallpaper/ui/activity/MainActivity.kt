/*
 * Hosts the main screen: a radio group picks which fragment is shown in one container, and
 * fragments are swapped by hide and show so each keeps its instance and state instead of being
 * recreated. initView must run before any tab change, because it sets mCurrFragment, which every
 * later switch reads as the fragment to hide. initView also asks the view model to load the index
 * data. Back presses are intercepted so the screen closes only on a second press within two
 * seconds, and EventBus delivery is turned on for this screen.
 */
package com.ralmevia.diverse.goodwallpaper.ui.activity

import android.content.Intent
import android.view.KeyEvent
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import com.selvenor.R as BaseR
import com.selvenor.data.protocol.MessageEvent
import com.selvenor.ext.statusBar
import com.selvenor.ext.toast
import com.ralmevia.diverse.goodwallpaper.R
import com.ralmevia.diverse.goodwallpaper.databinding.ActivityMainBinding
import com.ralmevia.diverse.goodwallpaper.ui.base.BaseMainActivity
import com.ralmevia.diverse.goodwallpaper.ui.fragment.ClassifyFragment
import com.ralmevia.diverse.goodwallpaper.ui.fragment.CollectedFragment
import com.ralmevia.diverse.goodwallpaper.ui.fragment.HomeFragment
import com.ralmevia.diverse.goodwallpaper.ui.fragment.ProfileFragment
import com.ralmevia.diverse.goodwallpaper.ui.fragment.SearchFragment
import com.ralmevia.diverse.goodwallpaper.viewmodel.MainViewModel

class MainActivity : BaseMainActivity<ActivityMainBinding, MainViewModel>(),
    RadioGroup.OnCheckedChangeListener {

    /**
     * Holds the fragment now visible. It must be updated after each switchFragment call, or the
     * next switch would hide the wrong fragment.
     */
    private lateinit var mCurrFragment: Fragment
    private var mHomeFragment = HomeFragment()
    private var mClassifyFragment = ClassifyFragment()
    private var mCollectFragment = CollectedFragment()
    private var mSearchFragment = SearchFragment()
    private var mProfileFragment = ProfileFragment()
    /**
     * Hides the visible fragment and shows the target, adding the target to the container only the
     * first time. Later visits reuse the same instance, and reselecting the current fragment does
     * nothing. commitAllowingStateLoss lets the change go through even after the activity's state
     * has been saved.
     */
    private fun switchFragment(from: Fragment, to: Fragment) {
        if (from === to) {
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        if (from.isAdded) {
            transaction.hide(from)
        }
        if (to.isAdded.not()) {
            transaction.add(R.id.fl_content_main_activity, to)
        }
        transaction.show(to).commitAllowingStateLoss()
    }

    override fun getLayoutId(): Int = R.layout.activity_main

    private var exitTime: Long = 0L

    override fun initView() {
        statusBar(BaseR.color.background_color, true, BaseR.color.translate)
        dataBinding.radioGroup.check(R.id.radio_home)
        mCurrFragment = mHomeFragment
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_content_main_activity, mHomeFragment).commitAllowingStateLoss()
        // The listener is attached after home is checked, so the initial selection does not run a
        // switch.
        dataBinding.radioGroup.setOnCheckedChangeListener(this)
        viewModel.getIndexJson()

    }

    override fun isRegisterEventBus(): Boolean = true

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.radio_home -> {
                switchFragment(mCurrFragment, mHomeFragment)
                mCurrFragment = mHomeFragment
            }
            R.id.radio_sort -> {
                switchFragment(mCurrFragment, mClassifyFragment)
                mCurrFragment = mClassifyFragment
            }
            R.id.radio_search -> {
                switchFragment(mCurrFragment, mSearchFragment)
                mCurrFragment = mSearchFragment
            }

            R.id.radio_collect -> {
                switchFragment(mCurrFragment, mProfileFragment)
                mCurrFragment = mProfileFragment
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // For example, a first press at time t shows the toast and stores t. A press at t+1500
            // ms finishes the activity, while a press at t+2500 ms shows the toast again and
            // restarts the two-second window.
            if (System.currentTimeMillis() - exitTime > 2000) {
                getString(R.string.back_again_string).toast()
                exitTime = System.currentTimeMillis()
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun <T> receiveEvent(event: MessageEvent<T>) {
        super.receiveEvent(event)
        when (event.code) {
            "isOrganic" -> {
            }
        }
    }
}
