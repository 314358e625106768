/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.allefen.friendship._Core._Network._free;

public class ref {
}
