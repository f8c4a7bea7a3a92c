/*
 * The empty context: one shared instance behind a private constructor, so c_2 tests for emptiness
 * with ==.
 */
package g.f;

import kotlin.jvm.functions.Function2;

/** The empty context: it holds no element. */
public final class h implements f_2 {

    public static final h e = new h();

    private h() {
    }

    @Override
    public <E extends a> E get(b<E> key) {
        return null;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super a, ? extends R> operation) {
        return initial;
    }

    @Override
    public f_2 minusKey(b<?> key) {
        return this;
    }

    @Override
    public f_2 plus(f_2 context) {
        // Returns the argument itself, not a copy.
        return context;
    }
}
