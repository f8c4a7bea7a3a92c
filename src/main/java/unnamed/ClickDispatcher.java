/*
 * Routes a view click to one of two content listeners. The constructor fixes a kind selector, a
 * payload and a callback; onClick casts them to ContentModel and the listener that kind names,
 * then passes the item's id, name and image.
 */
package unnamed;

import android.view.View;

import app.model.ContentModel;
import app.preview.ContentAdapter;

/** Forwards a click on a content item to the listener selected by {@code kind}. */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * 0 selects the image-click listener and 1 the text-click listener.
     */
    public final int kind;
    public final Object data;
    /**
     * Must implement the listener type that kind selects, or onClick throws ClassCastException.
     */
    public final Object callback;

    public ClickDispatcher(int kind, Object data, Object callback) {
        this.kind = kind;
        this.data = data;
        this.callback = callback;
    }

    @Override public void onClick(View view) {
        switch (kind) {
            case 0: {
                ContentModel c = (ContentModel) data;
                ((ContentAdapter.OnItemImageClickListener) callback)
                        .onItemClick(c.contentId, c.contentName, c.contentImage);
                break;
            }
            case 1: {
                ContentModel c = (ContentModel) data;
                ((ContentAdapter.OnItemTextClickListener) callback)
                        .onItemClick(c.contentId, c.contentName, c.contentImage);
                break;
            }
            default:
                throw null;
        }
    }
}
