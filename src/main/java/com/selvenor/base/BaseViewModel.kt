package com.selvenor.base

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvenor.common.BaseApplication
import com.selvenor.data.net.ApiException
import com.selvenor.data.net.ExceptionHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    /**
     * Runs block on the main thread in viewModelScope; a failure is dropped.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job {
        return launch(block) {}
    }

    /**
     * Runs block on the main thread in viewModelScope; a failure reaches error as the
     * ApiException ExceptionHandler makes of it. Cancellation is not a failure.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit, error: (ApiException) -> Unit): Job {
        return viewModelScope.launch(Dispatchers.Main) {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                error(ExceptionHandler.handle(e))
            }
        }
    }

    /**
     * The view model has no host reference, so this is the application context.
     */
    fun getActivity(): Context = BaseApplication.appContext

    fun getContext(): Context = BaseApplication.appContext
}
