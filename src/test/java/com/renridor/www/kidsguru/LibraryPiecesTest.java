/*
 * Exercises bundled library code through its public calls: the g.f context classes, the g.b.a
 * wrapper, the collection-to-array helpers, and the call in c.a.o1.c_2 that returns a Handler. The
 * context test reads a context back as its element names in fold order, so order, replacement and
 * removal show in one string. The array test compares the helpers with toArray on collections
 * whose size() disagrees with their iterator.
 */
package com.renridor.www.kidsguru;

import static org.junit.Assert.*;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import g.f.e_2;
import g.f.f_2;
import g.f.h;

import java.lang.reflect.Field;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.android.HandlerDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import util.arrays.CollectionToArrayKtKt;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    /** A caller's own context element, built on the element helpers of f_2.a. */
    static class Element implements f_2.a {
        final f_2.b<?> key;
        final String name;

        Element(f_2.b<?> key, String name) {
            this.key = key;
            this.name = name;
        }

        @Override public f_2.b<?> getKey() { return key; }
        @Override public <E extends f_2.a> E get(f_2.b<E> k) { return f_2.a.a_2.b(this, k); }
        @Override public <R> R fold(R initial, Function2<? super R, ? super f_2.a, ? extends R> operation) {
            return f_2.a.a_2.a(this, initial, operation);
        }
        @Override public f_2 minusKey(f_2.b<?> k) { return f_2.a.a_2.c(this, k); }
        @Override public f_2 plus(f_2 context) { return f_2.a.a_2.d(this, context); }
    }

    /**
     * Uses the key e_2.a.a; its other two methods do nothing and return null, because the test
     * only looks at where this element lands in a context.
     */
    static final class Interceptor extends Element implements e_2 {
        Interceptor() { super(e_2.a.a, "i"); }
        @Override public void b(g.f.d_2<?> continuation) { }
        @Override public <T> g.f.d_2<T> c(g.f.d_2<? super T> continuation) { return null; }
    }

    private static String names(f_2 context) {
        // The cast holds because every element these tests put in a context is an Element.
        return context.fold("", (Function2<String, f_2.a, String>) (acc, e) -> acc + ((Element) e).name);
    }

    @Test
    public void contextsAddReplaceRemoveAndFoldElements() {
        // Each anonymous subclass is a distinct key object, so keyA and keyB differ while a and a2
        // share keyA.
        f_2.b<Element> keyA = new f_2.b<Element>() { };
        f_2.b<Element> keyB = new f_2.b<Element>() { };
        Element a = new Element(keyA, "a");
        Element b = new Element(keyB, "b");
        Element a2 = new Element(keyA, "A");
        Interceptor i = new Interceptor();

        assertNull(h.e.get(keyA));
        assertEquals("x", h.e.fold("x", (Function2<String, f_2.a, String>) (acc, e) -> acc + "!"));
        assertSame(a, h.e.plus(a));
        assertSame(h.e, h.e.minusKey(keyA));
        assertSame(a, a.plus(h.e));

        f_2 ab = a.plus(b);
        assertEquals("ab", names(ab));
        assertSame(a, ab.get(keyA));
        assertSame(b, ab.get(keyB));
        assertSame(ab, ab.plus(h.e));
        assertSame(a2, a.plus(a2));
        // Adding a2 drops a, the element with the same key, and puts A after b.
        assertEquals("bA", names(ab.plus(a2)));

        // The element with key e_2.a.a is folded last even when added first, and stays last after
        // later additions and replacements.
        assertEquals("ai", names(i.plus(a)));
        f_2 abi = i.plus(a).plus(b);
        assertEquals("abi", names(abi));
        assertSame(i, abi.get(e_2.a.a));
        assertEquals("bAi", names(abi.plus(a2)));

        assertEquals("bi", names(abi.minusKey(keyA)));
        assertEquals("ab", names(abi.minusKey(e_2.a.a)));
        // No element answers a fresh key, so every level returns itself and the same instance
        // comes back.
        assertSame(abi, abi.minusKey(new f_2.b<Element>() { }));
        assertSame(b, ab.minusKey(keyA));
        assertSame(h.e, ab.minusKey(keyA).minusKey(keyB));
    }

    @Test
    public void failureHoldsItsException() {
        RuntimeException boom = new RuntimeException("boom");
        assertSame(boom, g.b.a(new g.b.a(boom)));
        assertNull(g.b.a("value"));
        assertNull(g.b.a(null));
        // Equality goes by the held exception, and two RuntimeExceptions with the same message are
        // still different objects.
        assertEquals(new g.b.a(boom), new g.b.a(boom));
        assertNotEquals(new g.b.a(boom), new g.b.a(new RuntimeException("boom")));
        assertEquals("Failure(java.lang.RuntimeException: boom)", new g.b.a(boom).toString());
    }

    /** A collection whose size() reports a count other than what its iterator yields. */
    private static Collection<Object> reporting(int size, Object... items) {
        return new AbstractCollection<Object>() {
            @Override public Iterator<Object> iterator() { return Arrays.asList(items).iterator(); }
            @Override public int size() { return size; }
        };
    }

    @Test
    public void collectionsBecomeArraysAsToArrayGivesThem() {
        // Reported sizes 0, 2, 1, 5 and 3 against 0, 2, 3, 2 and 0 items cover an exact count,
        // more items than reported, and fewer.
        for (Collection<Object> c : Arrays.asList(reporting(0), reporting(2, "x", "y"), reporting(1, "x", "y", "z"),
                reporting(5, "x", "y"), reporting(3))) {
            assertArrayEquals(c.toArray(), CollectionToArrayKtKt.collectionToArray(c));
            assertArrayEquals(c.toArray(new String[0]), CollectionToArrayKtKt.collectionToTypedArray(c, new String[0]));
        }
        assertEquals(String[].class, CollectionToArrayKtKt.collectionToTypedArray(reporting(1, "x"), new String[0]).getClass());

        String[] large = {"a", "b", "c", "d"};
        // An array at least as long as the reported size is filled in place and returned, with
        // null written right after the last item.
        assertSame(large, CollectionToArrayKtKt.collectionToTypedArray(reporting(2, "x", "y"), large));
        assertArrayEquals(new String[] {"x", "y", null, "d"}, large);
        // With one item against a reported two, index 1 is set to null to mark the end; index 2 is
        // still null from the previous call and "d" is untouched.
        assertArrayEquals(new String[] {"x", null, null, "d"},
                CollectionToArrayKtKt.collectionToTypedArray(reporting(2, "x"), large));
    }

    @Test
    public void handlersAreAsyncOnRequest() throws Exception {
        for (boolean async : new boolean[] {true, false}) {
            Handler handler = c.a.o1.c_2.a(Looper.getMainLooper(), async);
            Message message = Message.obtain(handler, () -> { });
            handler.sendMessage(message);
            assertEquals(async, message.isAsynchronous());
        }
        Field dispatcher = c.a.o1.c_2.class.getDeclaredField("mainDispatcher");
        dispatcher.setAccessible(true);
        assertTrue(dispatcher.get(null) instanceof HandlerDispatcher);
    }
}
