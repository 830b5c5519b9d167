/*
 * Declares one binding id, zero, which the mapper names "_all".
 */
package com.app.ahlan;

public class BR {
  public static final int _all = 0;
}
