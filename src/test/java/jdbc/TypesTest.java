/*
 * Exercises types by binding jdbc.types function vars at run time and calling the Java methods,
 * checking both forwarding and the fallbacks. The @After method unbinds every var after each test,
 * so each test starts with all of them unbound.
 */
package jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import clojure.java.api.Clojure;
import clojure.lang.AFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import java.util.Arrays;
import org.junit.After;
import org.junit.Test;

// The gen-class jdbc.types: its Object methods and main forward to the namespace's functions.
public class TypesTest {

    // Binds the function name of jdbc.types to the value of the form src.
    private static void define(String name, String src) {
        // eval turns the read form into a function object, and bindRoot installs it as the var's
        // root, which types reads on its next call.
        RT.var("jdbc.types", name).bindRoot(Clojure.var("clojure.core", "eval").invoke(Clojure.read(src)));
    }

    @After
    public void unbind() {
        for (String name : new String[] {"-toString", "-hashCode", "-equals", "-clone", "-main"}) {
            RT.var("jdbc.types", name).unbindRoot();
        }
    }

    @Test
    public void objectMethodsFallBackToObjectOrForward() {
        types t = new types();
        assertTrue(t.toString().startsWith("jdbc.types@"));
        // With -clone unbound, Object.clone throws CloneNotSupportedException because types does
        // not implement Cloneable, and rethrow passes it out unwrapped.
        assertThrows(CloneNotSupportedException.class, t::clone);
        define("-toString", "(fn [_] \"forwarded\")");
        assertEquals("forwarded", t.toString());
        define("-hashCode", "(fn [_] 4294967297)");
        // 4294967297 is 2^32 + 1; intValue keeps its low 32 bits, which equal 1.
        assertEquals(1, t.hashCode());
        define("-equals", "(fn [_ _] nil)");
        assertThrows(NullPointerException.class, () -> t.equals(t));
    }

    @Test
    public void mainNeedsMainAndPassesItsArguments() {
        UnsupportedOperationException e = assertThrows(UnsupportedOperationException.class, () -> types.main(new String[0]));
        assertEquals("jdbc.types/-main not defined", e.getMessage());
        final ISeq[] got = new ISeq[1];
        // This AFn overrides only applyTo and records the seq it receives, so the test sees
        // exactly what main passes.
        RT.var("jdbc.types", "-main").bindRoot(new AFn() {
            public Object applyTo(ISeq args) {
                got[0] = args;
                return null;
            }
        });
        types.main(new String[] {"a", "b"});
        // Clojure seqs implement java.util.List, so the list's equals compares the two element by
        // element.
        assertEquals(Arrays.asList("a", "b"), got[0]);
    }
}
