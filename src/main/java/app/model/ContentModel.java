/*
 * Immutable value holder for one content item: a content id, the id of its category, and non-null
 * name and image strings. equality, hashing and the printed form all use every one of those four
 * fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class ContentModel {
    public final int contentId;
    public final int categoryId;
    public final String contentName;
    public final String contentImage;

    public ContentModel(int contentId, int categoryId, String contentName, String contentImage) {
        // A null name or image throws at construction, so later code can read both fields without
        // null checks.
        Intrinsics.checkNotNullParameter(contentName, "contentName");
        Intrinsics.checkNotNullParameter(contentImage, "contentImg");

        this.contentId = contentId;
        this.categoryId = categoryId;
        this.contentName = contentName;
        this.contentImage = contentImage;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof ContentModel) {
                ContentModel content = (ContentModel) other;
                // Items are equal only when both ids and both strings match; the strings are
                // compared by content.
                if (this.contentId == content.contentId &&
                        this.categoryId == content.categoryId &&
                        Intrinsics.areEqual(this.contentName, content.contentName) &&
                        Intrinsics.areEqual(this.contentImage, content.contentImage)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = this.contentId;
        // The combine step is applied once for each field in turn. For contentId 1, categoryId 2
        // and string hashes n and m the result is ((1*31 + 2)*31 + n)*31 + m, which is (33*31 +
        // n)*31 + m.
        result = result * 31 + this.categoryId;
        String name = this.contentName;
        result = result * 31 + (name != null ? name.hashCode() : 0);
        String image = this.contentImage;
        result = result * 31 + (image != null ? image.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The output reads ContentModel(contentId=1, catId=2, contentName=..., contentImg=...),
        // with the fields in declaration order.
        StringBuilder builder = new StringBuilder("ContentModel(contentId=")
                .append(this.contentId)
                .append(", catId=")
                .append(this.categoryId)
                .append(", contentName=")
                .append(this.contentName)
                .append(", contentImg=");

        return builder.append(this.contentImage).append(")").toString();
    }
}
