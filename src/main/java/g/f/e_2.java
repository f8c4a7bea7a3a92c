/*
 * Element interface with a constant field equal to 0 and a singleton key, e_2.a.a, which g_2 uses
 * to find this kind of element in a context.
 */
package g.f;

public interface e_2 extends f_2.a {

    int b = begin$b();

    void b(d_2<?> continuation);

    <T> d_2<T> c(d_2<? super T> continuation);

    public static final class a implements f_2.b<e_2> {
        public static final e_2.a a = new e_2.a();
    }


    static int begin$b() {
        return 0;
    }

}
