/*
 * Byte sizes of Java primitive types, each found by dividing the wrapper's bit SIZE by 8; for
 * example, Integer.SIZE 32 gives 4.
 */
package com.solvato.util;

/**
 * Constants used to get the size of primitive datatypes in bytes.
 */
interface SizeOfPrimitive {
  int SIZEOF_BYTE = Byte.SIZE / 8;
  /** The number of bytes required to represent a primitive {@code char}
   * value.
   */
  int SIZEOF_CHAR   = Character.SIZE / 8;
  int SIZEOF_SHORT  = Short.SIZE     / 8;
  int SIZEOF_INT    = Integer.SIZE   / 8;
  int SIZEOF_LONG   = Long.SIZE      / 8;
  int SIZEOF_FLOAT  = Float.SIZE     / 8;
  int SIZEOF_DOUBLE = Double.SIZE    / 8;
}
