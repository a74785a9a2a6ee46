package app.ui.handlers

import app.slide.EditNameSlideView
import com.telbevo.remember.ui.adapter.GoodsCategoryAdapter
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.GoodsCategoryFragment

/**
 * The confirm callback of the new-category name panel: the typed name is added as a category
 * (SlideCallbackLambda's category form). kind 1 is the add form GoodsCategoryClickAction opens.
 */
fun NameSaveCallback(
    fragment: GoodsCategoryFragment,
    activity: BaseActivity<*>,
    adapter: GoodsCategoryAdapter,
    kind: Int,
): (String, EditNameSlideView) -> Unit = SlideCallbackLambda.handle(fragment, adapter, activity)
