package app.camera.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.cameras.favorite.CategoryClickListener
import app.ui.cameras.favorite.CategoryViewHolder
import dordavik.onlinewebcams.livestreetview.R
import dordavik.onlinewebcams.livestreetview.data.model.CategoryModel
import java.util.ArrayList
import java.util.HashMap

class CategoryListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: ArrayList<CategoryListItem> = ArrayList()

    private var expandedMap = HashMap<Int, Int>()

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items.get(position).viewType()
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Get element from your dataset at this position and replace the contents of the view with that element
        items.get(position).bind(holder, position)
    }

    /**
     * Only view type 1 is supported; any other type throws a NullPointerException.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Create a new view, which defines the UI of the list item
        when (viewType) {

            1 -> {
                val viewHolder = CategoryViewHolder(LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.holder_category, viewGroup, false))
                return viewHolder
            }
            else -> null!!
        }
    }

    /**
     * Rebuilds the rows from the category models and redraws the list.
     */
    fun setCategories(categories: ArrayList<CategoryModel>, extraLabelRes: Int, isPremium: Boolean) {
        items.clear()
        categories.forEach { items.add(CategoryItem(it)) }
        notifyDataSetChanged()
    }

    class CategoryItem(var category: CategoryModel) : CategoryListItem() {
        override fun viewType(): Int {
            return 1
        }

        override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because view type 1 always creates a CategoryViewHolder.
            val customHolder = holder as CategoryViewHolder

            // Only OutOfMemoryError is caught here, for example while a large background resource
            // is decoded; the click listener is still attached afterwards.
            try{
                // A null view or a null drawable id throws here, and that exception is not caught.
                customHolder.background!!.setBackgroundResource(category.iv_background!!)
                customHolder.icon!!.setImageResource(category.iv_icon!!)
                customHolder.title!!.setText(category.title)
                customHolder.videoCount!!.setText(category.videoCount)
            }catch (e:  OutOfMemoryError){
                print(e)
            }

            customHolder.clickArea.setOnClickListener(CategoryClickListener(category,customHolder))

        }
    }
}
