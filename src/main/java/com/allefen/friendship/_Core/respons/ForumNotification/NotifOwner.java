/*
 * An empty class with no fields or methods.
 */
package com.allefen.friendship._Core.respons.ForumNotification;

public class NotifOwner {
}
