package com.ralmevia.diverse.goodwallpaper.viewmodel.fragment

import com.selvenor.base.BaseViewModel

/**
 * View model of HomeFragment and CollectedFragment; no state of its own beyond BaseViewModel.
 */
class HomeFragmentViewModel:BaseViewModel(){

}
