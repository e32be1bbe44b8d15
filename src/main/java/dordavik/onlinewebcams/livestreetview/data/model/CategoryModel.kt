/*
 * Mutable holder for a category's two Int image fields, title, count text and name.
 */
package dordavik.onlinewebcams.livestreetview.data.model

class CategoryModel(
    var iv_background: Int? = null,
    var iv_icon: Int? = null,
    var title: String? = null,
    var videoCount: String? = null,
    var categoryName: String? = null,


    )
