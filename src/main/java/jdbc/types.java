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
            Var clone__var = types.cloneVar;
            Object o = clone__var.isBound() ? clone__var.get() : null;
            // Without a bound -clone this falls to Object.clone; any checked exception passes
            // through rethrow unwrapped.
            return o != null ? ((IFn) o).invoke(this) : super.clone();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public int hashCode() {
        Var hashCode__var = types.hashCodeVar;
        Object o = hashCode__var.isBound() ? hashCode__var.get() : null;
        // The function must return a Number; a long is truncated, so 4294967297 hashes to 1.
        return o != null ? ((Number) ((IFn) o).invoke(this)).intValue() : super.hashCode();
    }

    @Override
    public String toString() {
        Var toString__var = types.toStringVar;
        Object o = toString__var.isBound() ? toString__var.get() : null;
        return o != null ? (String) ((IFn) o).invoke(this) : super.toString();
    }

    @Override
    public boolean equals(Object o) {
        Var equals__var = types.equalsVar;
        Object o1 = equals__var.isBound() ? equals__var.get() : null;
        // The function must return a Boolean; a nil result fails on unboxing.
        return o1 != null ? ((Boolean) ((IFn) o1).invoke(this, o)).booleanValue() : super.equals(o);
    }

    public static void main(String[] args) {
        Var main__var = types.mainVar;
        Object o = main__var.isBound() ? main__var.get() : null;
        if (o != null) {
            ((IFn) o).applyTo(RT.seq(args));
        } else {
            // Unlike the Object methods, main has no fallback.
            throw new UnsupportedOperationException("jdbc.types/-main not defined");
        }
    }

    // Throws any throwable, checked or not, without declaring it.
    private static <T extends java.lang.Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
