/*
 * Exposes a single permission name as a string constant for other code.
 */
package com.brametra.kjvbible;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.hangtt.biblialatinoamericana.permission.C2D_MESSAGE";
    }
}
