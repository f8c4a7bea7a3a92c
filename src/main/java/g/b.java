/*
 * The nested class a wraps a non-null Throwable. It compares and hashes by that Throwable and
 * prints as Failure(...). The static method a(Object) returns the wrapped Throwable when given an
 * a, and returns null for any other value, including null.
 */
package g;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class b<T> implements Serializable {
    public static final Throwable a(Object value) {
        return value instanceof a ? ((a) value).e : null;
    }

    public static final class a implements Serializable {

        public final Throwable e;

        public a(Throwable exception) {
            Intrinsics.checkNotNullParameter(exception, "exception");
            this.e = exception;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof a && Intrinsics.areEqual(this.e, ((a)other).e);
        }

        @Override
        public int hashCode() {
            // Hashing delegates to the Throwable, which is consistent with equals comparing the
            // Throwable.
            return this.e.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("Failure(");
            sb.append(this.e);
            sb.append(')');
            return sb.toString();
        }
    }
}
