/*
 * Declares an empty class with no members.
 */
package com.allefen.friendship._Core.respons.Moshavere;

public class ticket_item {
}
