package u0

import android.app.Application
import com.blankj.utilcode.util.Utils

/**
 * 初始化工具类: SPUtils, StringUtils, ColorUtils and Utils.getApp() need Utils.init first.
 */
object AppInitializer {
    fun setup(app: Application) {
        Utils.init(app)
    }
}
