/*
 * Sends a purchase request from the bridge to one of two internal buy routes, chosen by product
 * type, with the product id as the route argument and an empty second argument.
 */
package app.bridge

import android.content.Context
import app.router3.RouterJumpUtils
import com.zensavik.dia.common.bean.shop.ProductTypeEnum
import com.zensavik.dia.common.utils.YLogger
import com.lornerel.platform.yysrouter.RouterBean
import org.json.JSONObject

class BuyProductAction : IParametersResolver {

    override fun execute(context: Context, json: JSONObject?) {
        try {
            // Unlike the interface helpers, getInt and getString throw when a key is missing or
            // mistyped, which jumps to the catch and opens no route. A null json makes both values
            // null.
            val productType = json?.getInt("productType")
            val productId = json?.getString("productId")
            // Only Book products take the write-info route; every other type takes the plain buy
            // route, including a null productType from a null json.
            if (productType != ProductTypeEnum.Book.productType) {
                RouterJumpUtils.openRoute(context, "inner_router_buy_product", productId, "")
            } else {
                RouterJumpUtils.openRoute(context, "inner_router_buy_product_write_info", productId, "")
            }
        } catch (e: Exception) {
            YLogger.e("$context ${BuyProductAction::class.java.simpleName} error:${e.message}")
        }
    }

    override fun resolve(context: Context, json: JSONObject?): String {
        return super.resolve(context, json)
    }

    override fun bindRouter(bean: RouterBean?) {
        super.bindRouter(bean)
    }
}
