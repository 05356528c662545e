/*
 * Runtime-retained marker for methods and parameters, carrying an optional name string that
 * defaults to empty.
 */
package com.calvono.yfds.comm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.PARAMETER})
public @interface FDS {

	String name() default "";
	
}
