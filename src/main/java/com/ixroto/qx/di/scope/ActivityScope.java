/*
 * JSR-330 scope annotation kept at runtime, so a component marked with it holds one instance of
 * each binding marked the same way.
 */
package com.ixroto.qx.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
