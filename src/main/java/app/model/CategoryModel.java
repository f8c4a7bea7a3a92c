/*
 * Immutable value holder for one category: an int id plus non-null name and image strings. equals,
 * hashCode and toString are all built from those three fields, so equal instances also hash alike.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryModel {
    public final int categoryId;
    public final String categoryName;
    public final String categoryImage;

    public CategoryModel(int categoryId, String categoryName,
                         String categoryImage) {
        // A null name or image throws here, so both fields are non-null after construction.
        Intrinsics.checkNotNullParameter(categoryName, "catName");
        Intrinsics.checkNotNullParameter(categoryImage, "catImg");

        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.categoryImage = categoryImage;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof CategoryModel) {
                CategoryModel category = (CategoryModel) other;
                // Two categories are equal only when id, name and image all match; the strings are
                // compared by content, not by identity.
                if (this.categoryId == category.categoryId &&
                        Intrinsics.areEqual(this.categoryName, category.categoryName) &&
                        Intrinsics.areEqual(this.categoryImage, category.categoryImage)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = this.categoryId;
        String name = categoryName;
        // This uses the usual 31-multiplier combine. For id 2, name hash n and image hash m the
        // result is (2*31 + n)*31 + m, and any int overflow wraps around.
        result = result * 31 + (name != null ? name.hashCode() : 0);
        String image = categoryImage;
        result = result * 31 + (image != null ? image.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("CategoryModel(catId=")
                .append(this.categoryId)
                .append(", catName=")
                .append(this.categoryName)
                .append(", catImg=")
                .append(this.categoryImage)
                .append(")").toString();
    }
}
