/*
 * Function for an empty top-level form: invoking it does nothing and returns null.
 */
package jdbc;

import clojure.lang.AFunction;

public final class types$fn__40 extends AFunction {

    public Object invoke() {
        // A top-level form of jdbc.types whose content the project doesn't hold.
        return null;
    }
}
