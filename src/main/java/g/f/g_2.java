/*
 * Step function used when one context is folded into another. It adds the element to the
 * accumulator and drops any entry under the same key. It also keeps the entry stored under e_2.a.a
 * at the outer end of the resulting c_2 nesting. f is the one shared instance.
 */
package g.f;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class g_2 extends Lambda<f_2> implements Function2<f_2, f_2.a, f_2> {

    public static final g_2 f;

    public g_2() {
        super(2);
    }

    @Override
    public f_2 invoke(f_2 acc, f_2.a element) {
        f_2 result = element;
        Intrinsics.checkNotNullParameter(acc, "acc");
        Intrinsics.checkNotNullParameter(result, "element");

        // Removing the element's key first means the element replaces an older entry with the same
        // key. For example, if acc holds X and I (found under e_2.a.a) and the element is Y, the
        // result is c_2(c_2(X, Y), I).
        f_2 remaining = acc.minusKey(element.getKey());
        h empty = h.e;
        // If nothing remains once the key is removed, the result is the element on its own.
        if (remaining != empty) {
            e_2.a lookupKey = e_2.a.a;
            e_2 found = remaining.get(lookupKey);

            if (found == null) {
                result = new c_2(remaining, element);
            } else {
                f_2 left = remaining.minusKey(lookupKey);
                if (left == empty) {
                    result = new c_2(result, found);
                } else {
                    result = new c_2(new c_2(left, element), found);
                }
            }
        }

        return result;
    }

    static {
        f = new g_2();
    }
}
