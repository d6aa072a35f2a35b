/*
 * Requires jdbc.types through the Clojure Java API. It then checks that the loaded-libs set holds
 * the symbol and that map resolves in the namespace to clojure.core's own var.
 */
package jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import clojure.lang.IPersistentSet;
import org.junit.Test;

// Loading the namespace: require marks it loaded and refers clojure.core into it.
public class TypesInitTest {

    @Test
    public void requireLoadsTheNamespace() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("jdbc.types"));
        IFn loadedLibs = Clojure.var("clojure.core", "loaded-libs");
        assertTrue(((IPersistentSet) loadedLibs.invoke()).contains(Clojure.read("jdbc.types")));
        Object map = Clojure.var("clojure.core", "ns-resolve").invoke(Clojure.read("jdbc.types"), Clojure.read("map"));
        // ns-resolve returns the interned var, so the test compares it against the same
        // clojure.core/map var.
        assertEquals(Clojure.var("clojure.core", "map"), map);
    }
}
