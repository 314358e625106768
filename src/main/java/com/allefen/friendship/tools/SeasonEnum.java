/*
 * The four seasons as constants, declared in the order spring, summer, fall, winter.
 */
package com.allefen.friendship.tools;

public enum SeasonEnum  {SPRING, SUMMER, FALL, WINTER}
