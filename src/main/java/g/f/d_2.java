/*
 * Interface exposing an f_2 context and a method e that accepts a result object.
 */
package g.f;

public interface d_2<T> {

    f_2 getContext();

    void e(Object result);
}
