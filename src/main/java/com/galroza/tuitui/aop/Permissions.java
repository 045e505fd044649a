/*
 * Carries the permission names for PermissionsAspect to request. Runtime retention lets the aspect
 * read them.
 */
package com.galroza.tuitui.aop;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The method runs once every named permission is granted (PermissionsAspect). */
@Retention(RetentionPolicy.RUNTIME)
public @interface Permissions {
    String[] value();
}
