/*
 * Supplies content rows to a RecyclerView from row_content. Each row shows a drawable looked up
 * from the item's image string and the item's name as a title. Taps on the image and taps on the
 * title go to two separate listeners given to the constructor. Each bind wraps those listeners,
 * together with the bound item, in ClickDispatcher objects. A null list gives zero items.
 */
package app.preview;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renridor.www.kidsguru.R;

import androidx.appcompat.app.AppCompatActivity;

import app.model.ContentModel;

import java.util.ArrayList;

import unnamed.ClickDispatcher;

import kotlin.jvm.internal.Intrinsics;

public final class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.ContentViewHolder> {

    /**
     * Receives taps on a row's image. It takes the same arguments as OnItemTextClickListener,
     * which receives taps on the title, but the two are separate types.
     */
    public interface OnItemImageClickListener {
        void onItemClick(int contentId, String contentName, String contentImg);
    }

    public interface OnItemTextClickListener {
        void onItemClick(int contentId, String contentName, String contentImg);
    }


    public final AppCompatActivity activity;
    /**
     * This list may be null; the item count and binding both treat null as empty.
     */
    public final ArrayList<ContentModel> contents;
    public OnItemImageClickListener onItemImageClickListener;
    public OnItemTextClickListener onItemTextClickListener;

    public ContentAdapter(AppCompatActivity activity, ArrayList<ContentModel> contents,
                          OnItemImageClickListener onItemImageClickListener,
                          OnItemTextClickListener onItemTextClickListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(onItemImageClickListener, "onItemImageClickListener");
        Intrinsics.checkNotNullParameter(onItemTextClickListener, "onItemTextClickListener");

        this.activity = activity;
        this.contents = contents;
        this.onItemImageClickListener = onItemImageClickListener;
        this.onItemTextClickListener = onItemTextClickListener;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        Context ctx = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(ctx);
        View v = inflater.inflate(R.layout.row_content, parent, false);

        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new ContentViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getItemCount returns 0 for a null list, so RecyclerView binds no position; this guard
        // only matters for a direct call.
        if (contents == null) {
            return;
        }

        ContentModel content = contents.get(position);
        if (content != null) {
            // Both listeners are read from their fields at each bind, so a field replaced later
            // takes effect only for rows bound after the change.
            OnItemImageClickListener onItemImageClickListener = this.onItemImageClickListener;
            OnItemTextClickListener onItemTextClickListener = this.onItemTextClickListener;
            Intrinsics.checkNotNullParameter(onItemImageClickListener, "onItemImageClickListener");
            Intrinsics.checkNotNullParameter(onItemTextClickListener, "onItemTextClickListener");

            View rootView = holder.rootView;
            // Rows whose item has category id 1 hide the title. Its text and click listener are
            // still set further down.
            if (content.categoryId == 1) {
                TextView tv_item_title = rootView.findViewById(R.id.tv_item_title);
                Intrinsics.checkNotNullExpressionValue(tv_item_title, "containerView.tv_item_title");
                tv_item_title.setVisibility(View.GONE);
            }

            // The resource name is built from the image string; an image value of abc is looked up
            // as @drawable/abc in the activity's package.
            String imageName = "@drawable/" + content.contentImage;
            Resources resources = activity.getResources();
            Integer resId = null;
            if (resources != null) {
                resId = resources.getIdentifier(imageName, null, activity.getPackageName());
            }

            ImageView iv_item_img = rootView.findViewById(R.id.iv_item_img);
            iv_item_img.setImageDrawable((resId == null) ? null : activity.getDrawable(resId));

            TextView tv_item_title = rootView.findViewById(R.id.tv_item_title);
            Intrinsics.checkNotNullExpressionValue(tv_item_title, "containerView.tv_item_title");
            // The title shows the item's name exactly as stored, with no formatting.
            tv_item_title.setText(content.contentName);

            // Both listeners are replaced on every bind. Each dispatcher holds this bind's content,
            // so a recycled row reports the item it shows now.
            iv_item_img.setOnClickListener(new ClickDispatcher(0, content, onItemImageClickListener));
            tv_item_title.setOnClickListener(new ClickDispatcher(1, content, onItemTextClickListener));
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the current size of the list, so items added to the list show up once
        // the adapter is notified.
        return (contents != null) ? contents.size() : 0;
    }


    /**
     * Keeps the inflated row so that binding can look up the image and title views in it.
     */
    public final class ContentViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;

        public ContentViewHolder(View containerView) {
            super(containerView);
            Intrinsics.checkNotNullParameter(containerView, "containerView");

            this.rootView = containerView;
        }
    }
}
