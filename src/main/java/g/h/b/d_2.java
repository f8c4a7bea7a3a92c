package g.h.b;

/** The same checks under the name g.f and g.b call them by. */
public class d_2 extends util.arrays.d_2 {
}
