/*
 * Click handler tied to one category and one OnItemClickListener. Each click passes that
 * category's id, name and image to the listener.
 */
package app.preview;

import android.view.View;

import app.model.CategoryModel;

public final class CategoryClickListener implements View.OnClickListener {
    public final CategoryModel category;
    public final CategoryAdapter.OnItemClickListener listener;

    @Override
    public final void onClick(View view) {
        CategoryModel category = this.category;
        this.listener.onItemClick(category.categoryId, category.categoryName, category.categoryImage);
    }

    public CategoryClickListener(CategoryModel category,  CategoryAdapter.OnItemClickListener listener) {
        this.category = category;
        this.listener = listener;
    }
}
