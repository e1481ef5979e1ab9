// Stand-in for the FancyButtons library (mehdi.sakout.fancybuttons), which no package registry
// here serves. It replaces FancyButton with a plain button that has only what this app uses: its
// text, a fill colour (setBackgroundColor), a border colour (setBorderColor) and clicks.
package mehdi.sakout.fancybuttons

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton

/**
 * A button drawn as a rounded rectangle with white text. A colour given in the layout as
 * android:background becomes its fill and its border.
 */
class FancyButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatButton(context, attrs, 0) {

    private val density = resources.displayMetrics.density
    private val shape = GradientDrawable()
    /**
     * The fill comes only from android:background. The fb_ attributes such as fb_defaultColor and
     * fb_borderColor go unread here, whereas the library's FancyButton takes its colours from
     * them.
     */
    private var fillColor = (background as? ColorDrawable)?.color ?: DEFAULT_COLOR
    private var borderColor = fillColor

    init {
        shape.cornerRadius = 4 * density
        gravity = Gravity.CENTER
        minHeight = (48 * density).toInt()
        val horizontal = (16 * density).toInt()
        val vertical = (8 * density).toInt()
        setPadding(horizontal, vertical, horizontal, vertical)
        setTextColor(Color.WHITE)
        isClickable = true
        isFocusable = true
        applyColors()
    }

    /** Sets the fill colour; the border keeps its own colour. */
    override fun setBackgroundColor(color: Int) {
        fillColor = color
        applyColors()
    }

    fun setBorderColor(color: Int) {
        borderColor = color
        applyColors()
    }

    private fun applyColors() {
        shape.setColor(fillColor)
        shape.setStroke((2 * density).toInt(), borderColor)
        background = shape
    }

    private companion object {
        const val DEFAULT_COLOR = 0xFF1565C0.toInt()
    }
}
