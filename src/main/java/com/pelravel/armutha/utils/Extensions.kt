package com.pelravel.armutha.utils

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.os.Bundle
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager
import com.pelravel.armutha.fragments.GenericBottomDialog
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.transformers.RoundedTransformation
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Transformation
import kotlin.math.ceil
import kotlin.math.min

// ---------- Views ----------

/**
 * VISIBLE for true, GONE for false.
 */
infix fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

@JvmName("setVisibleOf")
fun setVisible(view: View, visible: Boolean) {
    view.setVisible(visible)
}

/**
 * True when the view is VISIBLE; setting it shows the view or makes it GONE.
 */
var View.visible: Boolean
    @JvmName("isVisibleProperty") get() = visibility == View.VISIBLE
    @JvmName("setVisibleProperty") set(value) = setVisible(value)

fun View.getVisible(): Boolean = visibility == View.VISIBLE

fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

/**
 * Turns the view from one angle to another, in degrees.
 */
fun View.rotateView(from: Float, to: Float) {
    ObjectAnimator.ofFloat(this, View.ROTATION, from, to).setDuration(300L).start()
}

/**
 * Runs the action on a click, ignoring further clicks within debounceTime milliseconds.
 */
fun View.clickWithDebounce(debounceTime: Long = 600L, action: () -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(view: View) {
            val now = SystemClock.elapsedRealtime()
            if (lastClickTime != 0L && now - lastClickTime < debounceTime) return
            lastClickTime = now
            action()
        }
    })
}

fun Context.convertDpToPx(dp: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()

@JvmName("convertDpToPxOf")
fun convertDpToPx(context: Context, dp: Int): Int = context.convertDpToPx(dp)

fun View.getDp(dp: Int): Int = context.convertDpToPx(dp)

// ---------- Images ----------

/**
 * Loads the image into the view, showing the placeholder while loading, on failure and for a
 * missing URL; isCircular crops it to a circle.
 */
fun ImageView.loadImage(imageUrl: String?, @DrawableRes defaultImageResource: Int, isCircular: Boolean) {
    val request = createRequest(context, imageUrl, defaultImageResource)
    if (isCircular) request.transform(CircleTransformation())
    request.into(this)
}

/**
 * Same as the form above, with roundCorner giving the image rounded corners of cornerRadiusDp.
 */
fun ImageView.loadImage(
    imageUrl: String?,
    @DrawableRes defaultImageResource: Int,
    roundCorner: Boolean,
    cornerRadiusDp: Int = 8
) {
    val request = createRequest(context, imageUrl, defaultImageResource)
    if (roundCorner) request.transform(RoundedTransformation(context.convertDpToPx(cornerRadiusDp), 0))
    request.into(this)
}

@JvmName("loadImageInto")
fun loadImage(imageView: ImageView, imageUrl: String?, @DrawableRes defaultImageResource: Int, isCircular: Boolean) {
    imageView.loadImage(imageUrl, defaultImageResource, isCircular)
}

private fun createRequest(context: Context, imageUrl: String?, @DrawableRes placeholder: Int): RequestCreator {
    // Picasso rejects an empty path, so an empty URL is loaded as none and shows the placeholder.
    val request = Picasso.with(context).load(if (imageUrl.isNullOrBlank()) null else imageUrl)
    if (placeholder != 0) request.placeholder(placeholder).error(placeholder)
    return request
}

/**
 * Crops the centre square of the image to a circle.
 */
private class CircleTransformation : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        val size = min(source.width, source.height)
        val squared = Bitmap.createBitmap(source, (source.width - size) / 2, (source.height - size) / 2, size, size)
        if (squared != source) source.recycle()
        val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val radius = size / 2f
        Canvas(output).drawCircle(radius, radius, radius, paint)
        squared.recycle()
        return output
    }

    override fun key(): String = "circle"
}

// ---------- Activities and dialogs ----------

/**
 * Starts the activity with the app's forward slide.
 */
fun Context.startActivityWithAnim(intent: Intent, activity: Activity) {
    startActivity(intent)
    IntentHelper.setTranslateAnimation(activity)
}

@JvmName("startActivityWithAnimFrom")
fun startActivityWithAnim(context: Context, intent: Intent, activity: Activity) {
    context.startActivityWithAnim(intent, activity)
}

/**
 * Opens the activity class through the launcher, with the bundle as its extras.
 */
fun Context.openActivityForResult(cls: Class<*>, launcher: ActivityResultLauncher<Intent>, bundle: Bundle? = null) {
    val intent = Intent(this, cls)
    bundle?.let { intent.putExtras(it) }
    launcher.launch(intent)
}

/**
 * Places the dialog at the bottom of the screen, across its full width.
 */
fun Dialog.setBottomGravity() {
    window?.let { window ->
        window.setGravity(Gravity.BOTTOM)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }
}

/**
 * Shows the app's generic bottom dialog with the title, message and icon.
 */
fun FragmentManager.showGenericDialog(
    title: String?,
    message: String? = null,
    @DrawableRes iconRes: Int = 0,
    autoDismiss: Boolean = false
) {
    val dialog = GenericBottomDialog.newInstance(title.orEmpty(), message, iconRes, autoDismiss)
    dialog.show(this, GenericBottomDialog::class.java.simpleName)
}

// ---------- Text ----------

/**
 * Shows fullText with text1 and text2 (where they occur in it; else added at its end) as links
 * that run click1 and click2.
 */
fun TextView.makeLink(
    click1: (() -> Unit)?,
    click2: (() -> Unit)?,
    text1: String?,
    text2: String?,
    fullText: String?
) {
    var text = fullText.orEmpty()
    listOf(text1, text2).forEach { link ->
        if (!link.isNullOrEmpty() && !text.contains(link)) text = if (text.isEmpty()) link else "$text $link"
    }
    val spannable = SpannableString(text)
    addLink(spannable, text, text1, click1)
    addLink(spannable, text, text2, click2)
    setText(spannable)
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = android.graphics.Color.TRANSPARENT
}

private fun TextView.addLink(spannable: SpannableString, text: String, link: String?, click: (() -> Unit)?) {
    if (link.isNullOrEmpty() || click == null) return
    val start = text.indexOf(link)
    if (start < 0) return
    val linkColor = currentTextColor
    spannable.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            click()
        }

        override fun updateDrawState(textPaint: TextPaint) {
            super.updateDrawState(textPaint)
            textPaint.color = linkColor
            textPaint.isUnderlineText = true
        }
    }, start, start + link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * Shows the text with every span over start..end; spans are left out when the range is not in
 * the text.
 */
fun TextView.makeSpannableString(text: String, spans: List<Any>, start: Int, end: Int) {
    val spannable = SpannableString(text)
    if (start in 0..end && end <= text.length) {
        spans.forEach { spannable.setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }
    setText(spannable)
}

/**
 * True when the laid-out text is cut with an ellipsis.
 */
fun TextView.isEllipsized(): Boolean {
    val layout = layout ?: return false
    for (line in 0 until layout.lineCount) {
        if (layout.getEllipsisCount(line) > 0) return true
    }
    return false
}

/**
 * The character of the Unicode code point, for example 0x1F642 gives the slightly smiling face.
 */
fun Int.getEmoji(): String = String(Character.toChars(this))

/**
 * The flag of a two-letter country code, for example "TR" gives the Turkish flag.
 */
fun String.toFlagEmoji(): String {
    val code = uppercase()
    if (code.length != 2 || !code.all { it in 'A'..'Z' }) return this
    return code.map { 0x1F1E6 + (it - 'A') }.joinToString("") { it.getEmoji() }
}

/**
 * The first run of n digits in the text, for example the code in an SMS; null when there is none.
 */
fun String.getFirstNDigit(n: Int): String? =
    (Regex("(?<!\\d)\\d{$n}(?!\\d)").find(this) ?: Regex("\\d{$n}").find(this))?.value

/**
 * The number of pages the count fills with pageSize items per page.
 */
fun Int.getPageNumber(pageSize: Int): Int = ceil(this.toDouble() / pageSize).toInt()
