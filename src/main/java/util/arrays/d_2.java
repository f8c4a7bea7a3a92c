package util.arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null and equality checks of the compiled Kotlin code, handed on to kotlin.jvm.internal.Intrinsics.
 */
public class d_2 {

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void i(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
