/*
 * Stand-in: part of a small replacement for the message runtime, written from the project's calls.
 */

package com.io7m.cedarbridge.runtime.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a method that deserializes a value.
 */

@Target(ElementType.METHOD)
public @interface CBDeserializerMethod
{

}
