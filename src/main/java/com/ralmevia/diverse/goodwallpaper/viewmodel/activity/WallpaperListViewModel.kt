/*
 * Declares an empty view model that adds nothing to BaseViewModel.
 */
package com.ralmevia.diverse.goodwallpaper.viewmodel.activity

import com.selvenor.base.BaseViewModel

class WallpaperListViewModel:BaseViewModel(){

}
