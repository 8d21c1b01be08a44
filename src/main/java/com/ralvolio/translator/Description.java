/*
 * Documented method annotation kept at runtime, carrying an optional text value that is empty by
 * default.
 */
package com.ralvolio.translator;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Description {

    String value() default "";
}
