// Stand-in for lazysodium's old-package native binding handle (not served by any registry under
// this package): holds nothing; LazySodiumAndroid does the work with Bouncy Castle.
package com.goterl.lazycode.lazysodium;

public class SodiumAndroid {

    public SodiumAndroid() {
    }
}
