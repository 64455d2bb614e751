package com.selvenor.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvenor.data.protocol.MessageEvent
import com.selvenor.utils.EventBusUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.reflect.ParameterizedType

/**
 * Fragment base: binding inflated from getLayoutId(), view model from the second type argument,
 * initView once the view exists, and a main-thread coroutine scope cancelled in onDestroy.
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseViewModelFragment<DB : ViewDataBinding?, VM : BaseViewModel?> : Fragment(),
    CoroutineScope by MainScope() {

    /**
     * Set in onCreateView, before initView.
     */
    var dataBinding: DB = null as DB

    var viewModel: VM = null as VM

    abstract fun getLayoutId(): Int

    abstract fun initView()

    open fun isRegisterEventBus(): Boolean = false

    open fun <T> receiveEvent(event: MessageEvent<T>) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutId(), container, false) as DB
        return dataBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBinding?.lifecycleOwner = viewLifecycleOwner
        initView()
        // After initView, so events find the views and adapters it sets up.
        if (isRegisterEventBus()) {
            EventBusUtil.register(this)
        }
    }

    /**
     * Registered on the event bus only while the view exists and isRegisterEventBus() is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent<Any?>) {
        receiveEvent(event)
    }

    /**
     * The first generic superclass with a class as its second type argument names the view
     * model, e.g. BaseMainFragment<FragmentHomeBinding, HomeFragmentViewModel>.
     */
    private fun createViewModel(): VM {
        var clazz: Class<*>? = javaClass
        while (clazz != null) {
            val type = clazz.genericSuperclass
            if (type is ParameterizedType) {
                val vmClass = type.actualTypeArguments.getOrNull(1)
                if (vmClass is Class<*> && BaseViewModel::class.java.isAssignableFrom(vmClass)) {
                    return ViewModelProvider(this)[vmClass as Class<BaseViewModel>] as VM
                }
            }
            clazz = clazz.superclass
        }
        return null as VM
    }

    override fun onDestroyView() {
        EventBusUtil.unregister(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }
}
