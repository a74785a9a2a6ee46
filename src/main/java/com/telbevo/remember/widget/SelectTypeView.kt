/*
 * Horizontal strip of square text buttons for picking a type, collapsing to the selected item
 * alone and expanding to show every choice. populateItems builds one square TextView per item,
 * with each side equal to the view's measured height, followed by the selected-name view. If the
 * view has no height yet, the build is deferred until after layout. expandedWidth holds the width
 * of all squares, and animateExpand animates between that width and a single square. Colours,
 * radius and text size are read at build time, so they must be set before populateItems to take
 * effect.
 */
package com.telbevo.remember.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import anim.AnimationInterpolators
import app.archive.PreviewImageLoader
import app.popup.ClickHandlerLambda
import app.ui.animation.ClickHandler
import app.ui.animation.DeferredPostLayoutListener
import app.ui.animation.SelectTypeAnimatorListener
import app.ui.animation.SelectTypeItem
import app.ui.animation.SelectionCallback
import app.ui.handlers.AnimationUpdateListener
import app.util2.ViewUtils2
import app.util2.ViewUtils3

class SelectTypeView :LinearLayout {

    var currentSelectedItemBackgroundColor:Int = 0
    var currentSelectedItemTextColor:Int = 0
    var idleItemsBackgroundColor:Int = 0
    var idleItemTextColor:Int = 0
    var backgroundRadius:Float = 0F
    var itemTextSize:Float = 0f
    var listener:SelectionCallback? = null
    var isExpanded:Boolean = false//未展开
    /**
     * Width of all squares together. It is reset to 0 by every populateItems call and only
     * recomputed once a height is known.
     */
    private var expandedWidth = DEFAULT_VALUE
    var currentSelectedItemText: String? = null
        set(value) {
            field = value
            field?.let {
                // Updates the selected-name view in place when one exists; assigning null stores
                // null but leaves the shown text unchanged.
                findViewWithTag<TextView>(SELECT_ITEM_NAME)?.text = field
            }
        }


    constructor(context: Context,attrs:AttributeSet?):super(context,attrs){
        orientation = HORIZONTAL

        // Default colours and sizes; callers can overwrite these fields before calling
        // populateItems.
        currentSelectedItemBackgroundColor = -8492844
        currentSelectedItemTextColor = -1
        idleItemsBackgroundColor = -921103
        idleItemTextColor = -7895161
        backgroundRadius = ViewUtils2.dipToPx(context, 4.toFloat())
        itemTextSize = 16.0f

    }

    fun populateItems(selectedTypeName: String, items: List<SelectTypeItem>) {
        removeAllViews()
        // Because the strip is cleared first, an empty list or a deferred build leaves it empty,
        // with expandedWidth 0.
        expandedWidth = 0

        if (items.isEmpty()) return

        if (measuredHeight == 0) {
            // With no height yet, a view that is already laid out and not awaiting layout gets a
            // posted task; otherwise a layout-change listener waits for the next layout. Both
            // receive the same items and selected name.
            if (isLaidOut && !isLayoutRequested) {
                post(PreviewImageLoader(this, items, selectedTypeName, 10))
            } else {
                addOnLayoutChangeListener(DeferredPostLayoutListener(this, items, selectedTypeName))
            }

            return
        }

        // One square per item plus the selected one: height 40 with 3 items gives 160.
        expandedWidth = measuredHeight * (items.size + 1)

        for (typeItem in items) {
            val height = measuredHeight
            val itemTextView = TextView(context)
            itemTextView.layoutParams = LayoutParams(height, measuredHeight)
            itemTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, itemTextSize)
            itemTextView.setTextColor(idleItemTextColor)
            itemTextView.text = typeItem.displayContent
            itemTextView.tag = typeItem.flagItem
            itemTextView.gravity = 17
            itemTextView.background = ViewUtils3.createRoundedDrawable(idleItemsBackgroundColor, backgroundRadius)
            // Each idle item gets a debounced click handler bound to its own SelectTypeItem.
            ViewUtils3.setDebouncedClickListener(itemTextView, ClickHandlerLambda(25,this,typeItem))
            this.addView(itemTextView)
        }

        val height = measuredHeight
        // The old tagged view was removed above, so here the setter only stores the text; the new
        // view below receives it directly.
        currentSelectedItemText = selectedTypeName
        val view = TextView(context)
        // The tag lets the currentSelectedItemText setter find this view later.
        view.tag = SELECT_ITEM_NAME
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, itemTextSize)
        view.setTextColor(currentSelectedItemTextColor)
        view.text = selectedTypeName
        view.layoutParams = LayoutParams(height, measuredHeight)
        view.gravity = 17
        view.background = ViewUtils3.createRoundedDrawable(currentSelectedItemBackgroundColor, backgroundRadius)
        ViewUtils3.setDebouncedClickListener(view, ClickHandler(this,0))
        // The selected view is added last, so it follows all idle items in the horizontal order.
        this.addView(view)

    }


    fun animateExpand(shouldExpand: Boolean) {
        // Animates from the current width to expandedWidth, or to one square (the height) when
        // collapsing. Before any completed populateItems, expandedWidth is 0, so expanding then
        // targets width 0.
        val animator = ValueAnimator.ofInt(measuredWidth, if (shouldExpand) expandedWidth else measuredHeight)
        animator.addUpdateListener(AnimationUpdateListener(this,10))
        animator.addListener(SelectTypeAnimatorListener(this,shouldExpand))
        animator.duration = 250L
        animator.interpolator = AnimationInterpolators.standard
        animator.start()
    }

    companion object {
        private const val SELECT_ITEM_NAME:String = "current_selected_item_name"
        const val DEFAULT_VALUE = 0
    }
}
