/*
 * Shows each content item's drawable as one page of a ViewPager. The list is copied at
 * construction, so the page count stays fixed. instantiateItem inflates a page, sets its image by
 * resource name and adds it to the container; destroyItem removes that same view.
 */
package app.preview

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import app.model.ContentModel
import com.renridor.www.kidsguru.R

class ImagePreviewAdapter(
    private val context: Context,
    contentList: ArrayList<ContentModel>
) : PagerAdapter() {
    /**
     * Holds the copy made in init, so later changes to the caller's list do not alter the pages.
     */
    private val items = ArrayList<ContentModel>()

    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = inflater.inflate(R.layout.img_preview, container, false)
        // Looks up the drawable resource whose name is the item's contentImage, within this app's
        // package.
        val imageId = context.resources
            ?.getIdentifier("@drawable/" + items[position].contentImage, null, context.packageName)
        view.findViewById<ImageView>(R.id.img_content)
            .setImageDrawable(imageId?.let { context.getDrawable(it) })
        container.addView(view)

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Relies on the img_preview root being a LinearLayout, or this cast throws.
        container.removeView(obj as LinearLayout)
    }

    override fun getCount(): Int = items.size

    /**
     * The page key is the inflated view itself.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    init {
        items.addAll(contentList)
    }
}
