/*
 * Supplies category rows to a RecyclerView. Each row is inflated from row_category and shows the
 * drawable whose resource name is the category's image string. A click on a row goes through a
 * CategoryClickListener, which passes that category's id, name and image to the
 * OnItemClickListener given to the constructor. A null list gives zero items.
 */
package app.preview;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.renridor.www.kidsguru.R;

import androidx.appcompat.app.AppCompatActivity;

import app.model.CategoryModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    /**
     * Receives the fields of the category whose row was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int catId, String catName, String catImg);
    }

    public final AppCompatActivity activity;
    /**
     * This list may be null; getItemCount and onBindViewHolder both treat null as an empty list.
     */
    public final ArrayList<CategoryModel> categories;
    public OnItemClickListener onItemClickListener;

    public CategoryAdapter(AppCompatActivity activity, ArrayList<CategoryModel> categories, OnItemClickListener onItemClickListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");

        this.activity = activity;
        this.categories = categories;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        Context ctx = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(ctx);
        View v = inflater.inflate(R.layout.row_category, parent, false);

        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new CategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // With a null list getItemCount is 0, so RecyclerView has no position to bind and this
        // branch only guards a direct call.
        if (categories == null) {
            return;
        }

        CategoryModel category = categories.get(position);
        if (category != null) {
            // The listener is read from the field on every bind, so assigning a new one affects
            // the rows bound after the change.
            OnItemClickListener onItemClickListener = this.onItemClickListener;
            Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");

            // The image string becomes a drawable resource name looked up in the activity's
            // package; an image value of abc is looked up as @drawable/abc.
            String imageName = "@drawable/" + category.categoryImage;
            Resources resources = activity.getResources();
            Integer resId = null;
            if (resources != null) {
                resId = resources.getIdentifier(imageName, null, activity.getPackageName());
            }

            View rootView = holder.rootView;
            ImageView iv_cat_img = rootView.findViewById(R.id.iv_cat_img);
            iv_cat_img.setImageDrawable((resId == null) ? null : activity.getDrawable(resId));

            // A new listener carrying this position's category is attached on every bind, so a
            // recycled row reports the category it shows now.
            rootView.setOnClickListener(new CategoryClickListener(category, onItemClickListener));
        }
    }

    @Override
    public int getItemCount() {
        return (categories != null) ? categories.size() : 0;
    }


    /**
     * Keeps the inflated row so that onBindViewHolder can look up its image view and attach the
     * click listener.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;

        public CategoryViewHolder(View containerView) {
            super(containerView);
            Intrinsics.checkNotNullParameter(containerView, "containerView");

            this.rootView = containerView;
        }
    }
}
