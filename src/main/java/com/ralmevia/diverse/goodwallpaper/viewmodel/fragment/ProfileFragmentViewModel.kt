package com.ralmevia.diverse.goodwallpaper.viewmodel.fragment

import com.selvenor.base.BaseViewModel

/**
 * View model of ProfileFragment; no state of its own beyond BaseViewModel.
 */
class ProfileFragmentViewModel:BaseViewModel(){

}
