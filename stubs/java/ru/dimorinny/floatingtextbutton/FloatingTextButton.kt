// Stand-in for FloatingTextButton (ru.dimorinny:floating-text-button 0.0.4, not served here): a
// FrameLayout that inflates the app's layout "widget_floating_text_button" (views
// layout_button_container, layout_button_image_left, layout_button_text, layout_button_image_right)
// and fills it from the attributes floating_title, floating_left_icon and floating_right_icon.
// Layout, ids and attributes are looked up by name in the app's package, as the app supplies them.
package ru.dimorinny.floatingtextbutton

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

open class FloatingTextButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val container: View?
    private val titleView: TextView?
    private val leftIconView: ImageView?
    private val rightIconView: ImageView?

    init {
        LayoutInflater.from(context).inflate(resId("widget_floating_text_button", "layout"), this, true)
        container = findViewById(resId("layout_button_container", "id"))
        titleView = findViewById(resId("layout_button_text", "id"))
        leftIconView = findViewById(resId("layout_button_image_left", "id"))
        rightIconView = findViewById(resId("layout_button_image_right", "id"))

        val title = attrs?.let { readAttr(it, "floating_title") { a -> a.getString(0) } }
        titleView?.text = title
        titleView?.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE

        showIcon(leftIconView, attrs, "floating_left_icon")
        showIcon(rightIconView, attrs, "floating_right_icon")
    }

    /** Clicks on the button's card reach the listener as clicks on this view. */
    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        container?.setOnClickListener(listener?.let { l -> OnClickListener { l.onClick(this) } })
    }

    private fun showIcon(view: ImageView?, attrs: AttributeSet?, attrName: String) {
        val drawable = attrs?.let { readAttr(it, attrName) { a -> a.getDrawable(0) } }
        view?.setImageDrawable(drawable)
        view?.visibility = if (drawable == null) View.GONE else View.VISIBLE
    }

    private fun <T> readAttr(attrs: AttributeSet, name: String, read: (android.content.res.TypedArray) -> T?): T? {
        val attrId = context.resources.getIdentifier(name, "attr", context.packageName)
        if (attrId == 0) return null
        val array = context.obtainStyledAttributes(attrs, intArrayOf(attrId))
        return try {
            read(array)
        } finally {
            array.recycle()
        }
    }

    private fun resId(name: String, type: String): Int {
        val id = context.resources.getIdentifier(name, type, context.packageName)
        require(id != 0) { "Resource $type/$name is missing from ${context.packageName}" }
        return id
    }
}
