/*
 * An immutable pair of a left context and one element, chained to hold several elements. Lookups
 * try the element before the left part, and folds visit the left part first. Removal rebuilds only
 * the levels above the removed element and returns the same instance when nothing is removed.
 */
package g.f;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/** A context of a left part and one element; the element was added last. */
public final class c_2 implements f_2 {

    private final f_2 left;
    private final f_2.a element;

    public c_2(f_2 left, f_2.a element) {
        Intrinsics.checkNotNullParameter(left, "left");
        Intrinsics.checkNotNullParameter(element, "element");
        this.left = left;
        this.element = element;
    }

    @Override
    public <E extends a> E get(b<E> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        E found = element.get(key);
        return found != null ? found : left.get(key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super a, ? extends R> operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        return operation.invoke(left.fold(initial, operation), element);
    }

    @Override
    public f_2 minusKey(b<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // An element that answers the key is the one to drop, so the left part alone is the
        // result.
        if (element.get(key) != null) {
            return left;
        }
        f_2 newLeft = left.minusKey(key);
        if (newLeft == left) {
            return this;
        }
        // A left part that became empty leaves the element on its own instead of a pair.
        return newLeft == h.e ? element : new c_2(newLeft, element);
    }

    @Override
    public f_2 plus(f_2 context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context == h.e ? this : context.fold(this, g_2.f);
    }
}
