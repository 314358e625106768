/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.allefen.friendship._Core.requset.Steps;

public class pathItem {
}
