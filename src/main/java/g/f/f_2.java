/*
 * Context interface with lookup, fold, key removal and combine operations. The nested type a is
 * the single-element form, which has a key, and a_2 holds the default behaviour for one element.
 */
package g.f;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public interface f_2 {

    <E extends a> E get(b<E> key);

    <R> R fold(R initial, Function2<? super R, ? super a, ? extends R> operation);

    f_2 minusKey(b<?> key);

    f_2 plus(f_2 context);

    public interface b<E extends a> {}

    public interface a extends f_2 {

        @Override
        <E extends a> E get(f_2.b<E> key);

        f_2.b<?> getKey();

        public static final class a_2 {

            /**
             * Folding a single element applies the operation exactly once: it returns
             * operation(initial, element).
             */
            public static <R> R a(a element, R initial, Function2<? super R, ? super a, ? extends R> operation) {
                Intrinsics.checkNotNullParameter(operation, "operation");
                return operation.invoke(initial, element);
            }
            public static <E extends a> E b(a element, b<E> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                // Keys are compared with areEqual, so equals decides the match rather than
                // identity; a mismatch returns null.
                return !Intrinsics.areEqual(element.getKey(), key) ? null : (E) element;
            }
            public static f_2 c(a element, b<?> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                // Removing the element's own key leaves h.e; removing any other key returns the
                // element unchanged.
                return Intrinsics.areEqual(element.getKey(), key) ? h.e : element;
            }
            public static f_2 d(a element, f_2 context) {
                Intrinsics.checkNotNullParameter(context, "context");
                // Adding h.e returns the element itself. Any other context is folded into this
                // element through g_2.f, one entry at a time.
                return context == h.e ? element : context.fold(element, g_2.f);
            }
        }
    }
}
