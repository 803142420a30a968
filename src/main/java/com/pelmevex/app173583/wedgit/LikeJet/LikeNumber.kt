/*
 * Draws an integer as a row of digit images, with one decoded bitmap per decimal digit, laid left
 * to right from the view's top-left corner. The ten bitmaps are decoded once, in the constructor.
 * onMeasure sizes the view to the sum of the digit widths and the tallest digit height. onDraw
 * places each digit after the widths of the digits before it. setNumber stores the value and asks
 * for both a redraw and a new layout, because the digit count can change the width.
 */
package com.pelmevex.app173583.wedgit.LikeJet

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.pelmevex.app173583.R

import kotlin.math.max

class LikeNumber : AppCompatImageView {
    private var number: Int = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    // 设置每个数字对应的位图
    private val digitBitmaps = arrayOfNulls<Bitmap>(10)

    /**
     * Index i must hold the image for digit i, because onDraw and onMeasure index digitBitmaps by
     * each character's digit value.
     */
    private val digitResIds = arrayOf(
            R.mipmap.icon_like_num_0,
            R.mipmap.icon_like_num_1,
            R.mipmap.icon_like_num_2,
            R.mipmap.icon_like_num_3,
            R.mipmap.icon_like_num_4,
            R.mipmap.icon_like_num_5,
            R.mipmap.icon_like_num_6,
            R.mipmap.icon_like_num_7,
            R.mipmap.icon_like_num_8,
            R.mipmap.icon_like_num_9
    )


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // 初始化 Bitmaps
        for (i in digitResIds.indices) {
            digitBitmaps[i] = BitmapFactory.decodeResource(context.resources, digitResIds[i])
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val number = this.number.toString()

        // For the number 42, the 4 is drawn at x 0 and the 2 at x equal to the width of the 4
        // bitmap; both are drawn at y 0.
        for ((i, digit) in number.withIndex()) {
            // x offset is the total width of the digits before this one
            var offsetX = 0F
            for (j in 0 until i) {
                offsetX += digitBitmaps[number[j].toString().toInt()]!!.width
            }
            val bitmap = digitBitmaps[digit.toString().toInt()]
            bitmap?.let {
                canvas.drawBitmap(it, offsetX, 0F, paint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var desiredWidth = 0
        var desiredHeight = 0
        val number = this.number.toString()

        for (digit in number) {
            val bitmap = digitBitmaps[digit.toString().toInt()]
            bitmap?.let {
                desiredWidth += it.width
                desiredHeight = max(desiredHeight, it.height)
            }
        }

        // The parent's measure specs are not consulted. The default number 0 gives exactly the
        // size of the single 0 image.
        setMeasuredDimension(desiredWidth, desiredHeight)
    }

    fun setNumber(num: Int) {
        this.number = num
        invalidate()
        // requestLayout is needed as well as invalidate, because going from 9 to 10 adds a digit
        // and widens the view.
        requestLayout()
    }
}
