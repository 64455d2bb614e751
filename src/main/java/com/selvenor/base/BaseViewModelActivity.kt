package com.selvenor.base

import android.content.res.Resources
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.AdaptScreenUtils
import com.selvenor.common.BaseConstant
import com.selvenor.data.protocol.MessageEvent
import com.selvenor.utils.EventBusUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.reflect.ParameterizedType

/**
 * Activity base: binding from getLayoutId(), view model from the second type argument, and a
 * main-thread coroutine scope cancelled in onDestroy.
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseViewModelActivity<DB : ViewDataBinding?, VM : BaseViewModel?> :
    AppCompatActivity(), CoroutineScope by MainScope() {

    /**
     * Set in onCreate before initData and initView.
     */
    var dataBinding: DB = null as DB

    var viewModel: VM = null as VM

    /**
     * Whether the growth value toast may show; the splash screen turns it off.
     */
    open var isShowGrowthToast: Boolean = true

    abstract fun getLayoutId(): Int

    abstract fun initView()

    /**
     * Runs before initView.
     */
    open fun initData() {}

    open fun isRegisterEventBus(): Boolean = false

    open fun <T> receiveEvent(event: MessageEvent<T>) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView<ViewDataBinding>(this, getLayoutId()) as DB
        dataBinding?.lifecycleOwner = this
        viewModel = createViewModel()
        if (isRegisterEventBus()) {
            EventBusUtil.register(this)
        }
        initData()
        initView()
    }

    /**
     * Registered on the event bus only when isRegisterEventBus() is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent<Any?>) {
        receiveEvent(event)
    }

    /**
     * The first generic superclass with a class as its second type argument names the view
     * model, e.g. BaseMainActivity<ActivityStartBinding, StartViewModel>.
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

    /**
     * Sizes in pt (AdaptScreenUtils.pt2Px) follow the design width of BaseConstant.SCREEN_WIDTH.
     */
    override fun getResources(): Resources =
        AdaptScreenUtils.adaptWidth(super.getResources(), BaseConstant.SCREEN_WIDTH)

    override fun onDestroy() {
        EventBusUtil.unregister(this)
        cancel()
        super.onDestroy()
    }
}
