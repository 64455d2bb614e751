package com.ralmevia.diverse.goodwallpaper.viewmodel.fragment

import com.selvenor.base.BaseViewModel

/**
 * View model of ClassifyFragment; no state of its own beyond BaseViewModel.
 */
class ClassifyViewModel:BaseViewModel(){

}
