/*
 * Category ids, sent as categoryId when ShopRepository requests product lists.
 */
package app.shop

/**
 * 商品分类
 */
enum class ProductCategory(val value: Int) {
    Report(1),
    Knowledge(2)
}
