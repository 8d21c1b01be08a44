/*
 * Runtime-retained parameter annotation naming a request part through value, empty by default,
 * with an encoding that defaults to "binary".
 */
package com.ralvolio.translator;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 请求参数
 */
@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface RequestPart {

    String value() default "";

    String encoding() default "binary";
}
