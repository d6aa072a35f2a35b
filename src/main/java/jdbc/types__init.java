/*
 * Loads the jdbc.types namespace during class initialization: the constants are set, the namespace
 * is entered, and then its function objects run in a fixed order.
 */
package jdbc;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.LockingTransaction;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.concurrent.Callable;

public class types__init {

    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;

    static {
        try {
            // Must run first, because load() reads these constants.
            __init0();
            // The finally block below pops these thread bindings even if load throws.
            clojure.lang.Compiler.pushNSandLoader(Class.forName("jdbc.types__init").getClassLoader());
            try {
                load();
            } finally {
                Var.popThreadBindings();
            }
        } catch (Throwable e) {
            // Rethrows the original throwable unchanged, not wrapped.
            throw rethrow(e);
        }
    }

    public static void load() throws Exception {
        ((IFn) const__0.getRawRoot()).invoke(const__1);
        new types$loading__4910__auto__().invoke();
        // The transactional step is skipped only when the namespace being loaded is clojure.core
        // itself.
        if (!const__1.equals(const__2)) {
            LockingTransaction.runInTransaction((Callable) new types$fn__16());
        }
        new types$fn__19().invoke();
        new types$fn__40().invoke();
    }

    public static void __init0() {
        const__0 = (Var) RT.var("clojure.core", "in-ns");
        const__1 = (AFn) Symbol.intern((String) null, "jdbc.types");
        const__2 = (AFn) Symbol.intern((String) null, "clojure.core");
    }

    // Throws any throwable, checked or not, without declaring it.
    private static <T extends java.lang.Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
