/*
 * Class-level annotation kept at runtime so CustomView can read value() reflectively as the layout
 * resource to inflate.
 */
package com.obledor.com.bt.components;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ContentView {
    int value() default 0;

    String resName() default "";
}
