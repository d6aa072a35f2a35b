/*
 * Ties a Java class to the jdbc.types namespace. The static initializer loads the namespace's
 * resource. Each Object override and main then looks up its var on every call. When that var is
 * bound, it calls the var's function with this, plus the argument for equals; otherwise it takes
 * Object's behavior. Because the lookup happens per call, binding or unbinding a var later changes
 * how existing instances behave.
 */
package jdbc;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

// Forwards the Object methods and main to the matching functions in the jdbc.types namespace, when defined.
public class types {

    /**
     * Interned when the class initializes, before the namespace loads; each stays unbound until
     * the namespace defines its function.
     */
    private static final Var mainVar = Var.internPrivate("jdbc.types", "-main");
    private static final Var equalsVar = Var.internPrivate("jdbc.types", "-equals");
    private static final Var toStringVar = Var.internPrivate("jdbc.types", "-toString");
    private static final Var hashCodeVar = Var.internPrivate("jdbc.types", "-hashCode");
    private static final Var cloneVar = Var.internPrivate("jdbc.types", "-clone");

    static {
        ((IFn) RT.var("clojure.core", "load")).invoke("/jdbc/types");
    }

    public types() {
    }

    @Override
    public Object clone() {
        try {
            // Checking isBound first means an unbound var yields null and so the fallback, instead
            // of reaching get.
            Object fn = cloneVar.isBound() ? cloneVar.get() : null;
            // Without a bound -clone this falls to Object.clone; any checked exception passes
            // through rethrow unwrapped.
            return fn != null ? ((IFn) fn).invoke(this) : super.clone();
        } catch (Throwable e) {
            // rethrow never returns; writing throw here only satisfies the compiler that the
            // method ends abruptly.
            throw rethrow(e);
        }
    }

    @Override
    public int hashCode() {
        Object fn = hashCodeVar.isBound() ? hashCodeVar.get() : null;
        // The function must return a Number; a long is truncated, so 4294967297 hashes to 1.
        return fn != null ? ((Number) ((IFn) fn).invoke(this)).intValue() : super.hashCode();
    }

    @Override
    public String toString() {
        Object fn = toStringVar.isBound() ? toStringVar.get() : null;
        // The result is cast to String: a nil result returns null, and any other type throws
        // ClassCastException.
        return fn != null ? (String) ((IFn) fn).invoke(this) : super.toString();
    }

    @Override
    public boolean equals(Object o) {
        Object fn = equalsVar.isBound() ? equalsVar.get() : null;
        // The function must return a Boolean; a nil result fails on unboxing.
        return fn != null ? ((Boolean) ((IFn) fn).invoke(this, o)).booleanValue() : super.equals(o);
    }

    public static void main(String[] args) {
        // RT.seq turns the array into a seq, and applyTo spreads it as separate arguments, so
        // {"a","b"} calls -main with "a" and "b". An empty array gives a null seq and a call with
        // no arguments.
        Object fn = mainVar.isBound() ? mainVar.get() : null;
        if (fn != null) {
            ((IFn) fn).applyTo(RT.seq(args));
        } else {
            // Unlike the Object methods, main has no fallback.
            throw new UnsupportedOperationException("jdbc.types/-main not defined");
        }
    }

    // Throws any throwable, checked or not, without declaring it.
    private static <T extends java.lang.Throwable> RuntimeException rethrow(Throwable x) throws T {
        // The cast to T is unchecked and erased, so checked-exception analysis is bypassed and x
        // is thrown unchanged.
        throw (T) x;
    }
}
