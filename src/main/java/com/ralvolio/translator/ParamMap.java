/*
 * Runtime-retained annotation for method parameters carrying an encoded flag, false by default,
 * readable through reflection.
 */
package com.ralvolio.translator;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface ParamMap {

    boolean encoded() default false;

}
