/*
 * Runtime-visible class annotation that gives an action button its label string resource and icon
 * drawable resource.
 */
package com.obledor.com.bt.components.actionbuttons;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = ElementType.TYPE)
@Retention(value = RetentionPolicy.RUNTIME)
public @interface ActionButtonResources {
    /**
     * With the default of 0, the button gets no usable string resource.
     */
    @StringRes int textRes() default 0;
    @DrawableRes int imgRes() default 2131231134;
}
