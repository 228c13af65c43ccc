/*
 * Picks one accessor for opening reflective members and shares it as a process-wide singleton.
 */
package com.google.gson.internal.reflect;

import com.google.gson.internal.JavaVersion;

import java.lang.reflect.AccessibleObject;

/**
 * Reflection Accessor.
 */
public abstract class ReflectionAccessor {
  /**
   * Decided once at class initialization: a major version below 9, such as 8, gets
   * PreJava9ReflectionAccessor, and 9 or later gets UnsafeReflectionAccessor.
   */
  private static final ReflectionAccessor accessor = JavaVersion.getMajorJavaVersion() < 9 ? new PreJava9ReflectionAccessor() : new UnsafeReflectionAccessor();

  /** Returns singleton {@link ReflectionAccessor} instance for this JRE. **/
  public static ReflectionAccessor getInstance() {
    return accessor;
  }

  public abstract void makeAccessible(AccessibleObject ao);
}
