package com.ralmevia.diverse.goodwallpaper.viewmodel.fragment

import com.selvenor.base.BaseViewModel

/**
 * View model of SearchFragment; no state of its own beyond BaseViewModel.
 */
class SearchFragmentViewModel:BaseViewModel(){

}
