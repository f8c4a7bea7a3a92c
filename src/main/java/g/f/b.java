/*
 * Abstract key that stores a base key and a cast function. When the given base key is itself one
 * of these, its stored base is taken instead, so a_4 never holds an instance of this class.
 */
package g.f;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class b<B extends f_2.a, E extends B> implements f_2.b<E> {

    public final f_2.b<?> a_4;
    public final Function1<f_2.a, E> b;

    public b(f_2.b<B> baseKey, Function1<? super f_2.a, ? extends E> safeCast) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        Intrinsics.checkNotNullParameter(safeCast, "safeCast");

        this.b = (Function1) safeCast;
        this.a_4 = baseKey instanceof b ? ((b)baseKey).a_4 : baseKey;
    }
}
