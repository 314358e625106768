/*
 * An empty class that declares no members.
 */
package com.allefen.friendship._Core.respons.Messanger;

public class AddMessageResult {
}
