/*
 * Exposes the application singleton's fd() result as a static call, unchanged.
 */
package com.obledor.com.bt.utils;

import com.obledor.com.bt.MobileApplicationClass;

public class PublishingEnvironmentUtils {

    public static String getBTPayPublishingStoreURL() {
        return MobileApplicationClass.getInstance().fd();
    }

}
