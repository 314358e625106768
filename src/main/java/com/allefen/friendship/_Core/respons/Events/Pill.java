/*
 * Declares an empty class without any members.
 */
package com.allefen.friendship._Core.respons.Events;

public class Pill {
}
