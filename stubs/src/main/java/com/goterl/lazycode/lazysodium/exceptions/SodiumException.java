// Stand-in for lazysodium's old-package exception (not served by any registry under this package).
package com.goterl.lazycode.lazysodium.exceptions;

public class SodiumException extends Exception {

    private static final long serialVersionUID = 1L;

    public SodiumException(String message) {
        super(message);
    }
}
