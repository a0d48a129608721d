/*
 * Runtime-retained method annotation that labels a method with an operation name, readable by
 * reflection.
 */
package io.arenadata.common.tools;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface LongRunningOperationMonitoring {
  String operation();
}
