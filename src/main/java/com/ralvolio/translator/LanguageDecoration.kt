/*
 * Draws alphabetical section headers for a RecyclerView of languages, grouped by firstPinYin.
 * setLanguages supplies a list whose indices match adapter positions minus headerCount.
 * getItemOffsets reserves a headerHeight band above the first item and above each item whose
 * firstPinYin differs from the previous item's. onDraw paints headers into those bands. onDrawOver
 * paints a sticky header for the first visible item, pushes it up as the next section arrives and
 * reports section changes to listener. Setting enabled to false turns all three off.
 */
package com.ralvolio.translator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvolio.translator.bean.Language

class LanguageDecoration(context: Context) :RecyclerView.ItemDecoration(){
    companion object{
        val headerBackgroundColor = Color.parseColor("#F7F8F9")
        val headerTextColor = Color.parseColor("#9CA2A5")
    }


    /**
     * Owned copy of the language list; its order must match the adapter for the headers to line up
     * with the items.
     */
    private val languages = arrayListOf<Language>()

    var enabled = true

    //常驻头部数量
    private val headerCount = 0.coerceAtLeast(0)

    /**
     * 32dp converted to pixels and truncated; at density 3 this is 96 px.
     */
    private val headerHeight

            = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,32f, context.resources.displayMetrics).toInt()

    private val textBounds = Rect()

    private val textLeftPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, context.resources.displayMetrics).toInt()

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, context.resources.displayMetrics).toInt().toFloat()
        typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
    }

    init {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.TRANSPARENT
            style = Paint.Style.FILL
            strokeWidth = 2.0f
            strokeJoin = Paint.Join.ROUND
        }
    }

    /**
     * Fills the headerHeight band just above the view's top margin, which is the space reserved by
     * getItemOffsets, spanning horizontally from rightMargin to leftMargin as passed. textPaint is
     * shared by the background and the text, so its colour is set before each draw.
     */
    fun drawHeader(c: Canvas, rightMargin: Int, leftMargin: Int, view: View, params: RecyclerView.LayoutParams, text :String){
        //画背景
        textPaint.color = headerBackgroundColor

        c.drawRect(rightMargin.toFloat(),
            (view.top - params.topMargin - headerHeight).toFloat(),
            leftMargin.toFloat(),view.top.toFloat() - params.topMargin,
            textPaint)

        textPaint.color = headerTextColor
        //画文字
        textPaint.getTextBounds(text, 0 ,text.length, textBounds)
        // The baseline sits below the band's centre by half the text height, which centres the
        // text. For example, view.top 200, headerHeight 96 and text height 30 give 200 - (48 - 15)
        // = 167, where the band's centre is 152.
        c.drawText(
            text,
            (view.paddingLeft + textLeftPadding).toFloat(),
            (view.top.toFloat() - params.topMargin.toFloat() ) - (headerHeight/2 - textBounds.height()/2),
            textPaint
        )
    }



    var listener:SectionChangeListener? = null

    /**
     * Called from onDrawOver with the first visible adapter position and the new section text.
     */
    interface SectionChangeListener{
        fun onSectionChanged(position:Int,text:String)
    }

    /**
     * The elements are copied, so later changes to the caller's list do not affect the decoration.
     */
    fun setLanguages(languages: ArrayList<Language>) {
        this.languages.clear()
        this.languages.addAll(languages)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        if(!enabled){
            return
        }
        //item下标
        val position = parent.getChildLayoutPosition(view)
        //当前位置的有效item下标
        val effictivePosition = position - headerCount

        // headerCount is 0, so this never returns here; positions below headerCount would be fixed
        // headers with no section band.
        if(position < headerCount){
            return
        }

        if(position == headerCount) {
            // Rect.set(0, headerHeight, 0, 0): the first language always gets a header band on
            // top.
            outRect[0,headerHeight,0] = 0
            return
        }

        // Positions beyond the language list, such as extra adapter rows, get no band.
        if (effictivePosition >= languages.size){
            return
        }

        val lga = languages[effictivePosition]
        // position is greater than headerCount here, so effictivePosition - 1 is a valid index.
        val lgb = languages[effictivePosition - 1]

        if (lga != null) {
            if(lgb != null) {
                // For example, if the previous item is "A" and this one is "B", a band is reserved
                // above this item.
                if (lga.firstPinYin != lgb.firstPinYin) {
                    outRect[0,headerHeight,0] = 0
                }
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if(!enabled){
            return
        }
        val paddingl = parent.paddingLeft
        // paddingr is the right edge of the content area, so headers span from paddingl to
        // paddingr.
        val paddingr = parent.width - parent.paddingRight


        val count = parent.childCount
        for(index in 0 until count){
            val child = parent.getChildAt(index)
            val p = child.layoutParams as RecyclerView.LayoutParams
            val position = parent.getChildLayoutPosition(child)
            //当前位置的有效item下标
            val effictiveEnd = position - headerCount

            // These checks mirror getItemOffsets, so a header is drawn exactly where a band was
            // reserved.
            if(position < headerCount){
                continue
            }
            if (effictiveEnd >= languages.size){
                continue
            }
            val lg = languages[effictiveEnd]

            if (lg != null) {
                if(position == headerCount) {
                    drawHeader(c, paddingl, paddingr, child, p, lg.firstPinYin)
                    continue
                }

                val lgp = languages[effictiveEnd-1]
                if (lgp != null) {
                    if (lg.firstPinYin != lgp.firstPinYin) {
                        drawHeader(c, paddingl, paddingr, child, p, lg.firstPinYin)
                    }
                }
            }
        }
    }

    /**
     * Starts empty, so showing the first section does not notify the listener.
     */
    private var currentSection :String = ""

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        if(!enabled){
            return
        }

        // A list with a single language draws no sticky header.
        if(languages.size == 1) return
        val lm = parent.layoutManager as LinearLayoutManager? ?: return
        val positionForResult = lm.findFirstVisibleItemPosition()
        if(positionForResult < headerCount) {
            return
        }
        val rawPosition = positionForResult - headerCount
        if(rawPosition >= languages.size){
            return
        }
        val lg = languages[rawPosition] ?: return

        val text = languages[rawPosition].firstPinYin

        // If the first visible position has no laid-out holder, nothing is drawn during this pass.
        val firstHolder = parent.findViewHolderForAdapterPosition(positionForResult) ?: return

        val scrollRelative = firstHolder.itemView

        // The sticky header is pushed up only when the next item starts a new section
        val equalsNextHead = if (rawPosition + 1 >= languages.size || text == languages[rawPosition + 1].firstPinYin){
            false
        }else {
            (scrollRelative.height + scrollRelative.top < headerHeight)

        }
        if(equalsNextHead) c.save()

        if(equalsNextHead) {
            // level is negative, so the header moves up. For example, with headerHeight 96, an
            // item top of -40 and a height of 100, the item's bottom is at 60 and level is -36.
            // The save and restore pair undoes this translation after drawing.
            val level = scrollRelative.height + scrollRelative.top - headerHeight
            c.translate(0F, level.toFloat())
        }

        if(!TextUtils.equals(currentSection,text)) {
            // The listener fires during a draw pass, only on an actual change of section and not
            // on the first one.
            if(!currentSection.isNullOrEmpty()) {
                listener?.onSectionChanged(positionForResult,text)
            }
            currentSection = text
        }

        //画背景
        textPaint.color = headerBackgroundColor
        // The sticky background always covers the top headerHeight band below the parent's top
        // padding, whatever the scroll position.
        c.drawRect(0F,parent.paddingTop.toFloat(),(parent.right - parent.paddingRight).toFloat(), (parent.paddingTop + headerHeight).toFloat()
            ,textPaint)
        textPaint.color = headerTextColor
        //画文字
        textPaint.getTextBounds(text, 0 ,text.length, textBounds)
        c.drawText(
            text,
            (scrollRelative.paddingLeft + textLeftPadding).toFloat(),
            headerHeight.toFloat()  - (headerHeight/2 - textBounds.height()/2),
            textPaint
        )

        if(equalsNextHead) c.restore()
    }




}
