/*
 * An empty class that declares no fields or methods.
 */
package com.allefen.friendship._Core.respons.Dialog;

public class DialogContent {
}
