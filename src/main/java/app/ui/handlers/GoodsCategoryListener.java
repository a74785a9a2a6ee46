/*
 * Lets a category picker query the current id and selection and report a changed category.
 */
package app.ui.handlers;

import com.telbevo.remember.net.data.GoodsCategoryData;

public interface GoodsCategoryListener {
    Long getCategoryId();

    boolean isCategorySelected(GoodsCategoryData categoryData);

    void onCategoryChanged(GoodsCategoryData selectedCategory);
}
