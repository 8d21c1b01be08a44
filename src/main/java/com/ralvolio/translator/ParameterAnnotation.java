/*
 * Runtime-retained marker annotation allowed only on parameters, so reflection can read it;
 * @Documented puts it in generated Javadoc.
 */
package com.ralvolio.translator;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value= {ElementType.PARAMETER})
@Retention(value=RetentionPolicy.RUNTIME)
@Documented
public @interface ParameterAnnotation {
}
